package keyreport.api

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

/**
 * 点评页面rpc
 */
interface ExpCommentService {

    /**
     * 获取结果页信息接口
     */
    fun fetchExpCommentResult(params: HashMap<String, Any>,
                              callBack: RpcService.Callback<ExpCommentResult>)

    /**
     * 拉取点评表单接口
     */
    fun fetchExpCommentConfig(params: HashMap<String, Any>,
                              callBack: RpcService.Callback<ExpCommentConfig>)
}
