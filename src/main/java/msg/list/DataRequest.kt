/*
 * Requests one page of a message tab from the dMsgList path on the API host. It reports the result
 * to the single callback that is set when the answer arrives.
 */
package msg.list

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Loads a page of a message-center tab.
 */
class DataRequest {

    interface ResponseCallback {
        fun onDataLoaded(pagerInfo: PagerInfo?)
        fun onDataError()
    }

    /**
     * Only one callback is held, and setting another one, or null, replaces it.
     */
    private var callback: ResponseCallback? = null

    fun setCallback(callback: ResponseCallback?) {
        this.callback = callback
    }

    /**
     * Each call starts a new request and nothing cancels an earlier one, so two quick calls can
     * both answer, in either order.
     */
    fun updateParams(tabType: Int, pageNumber: Int) {
        val param = NetParam.Builder().setUrl(HostConfig.getInstance().apiHost).setPath("dMsgList")
            .addParam("tab_type", tabType).addParam("page", pageNumber).build()
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<PagerInfo> {
            override fun onReceiveResponse(id: String?, response: PagerInfo?) {
                // A null response is passed on as null, not reported as an error.
                callback?.onDataLoaded(response)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback?.onDataError()
            }
        })
    }
}
