package keyreport.api

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

/**
 * 我来投票rpc
 */
interface EventVoteService {

    /**
     * 拉取调研信息接口
     */
    fun fetchVoteDetail(params: HashMap<String, Any>,
                        callBack: RpcService.Callback<EventVoteDetail>)
}
