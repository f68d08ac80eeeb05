/*
 * Sends one request to dSubmitListenCard on the configured API host, with refresh as 1 or 0, and
 * turns the answer into the callback's success or failure.
 */
package card

import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * Submits the listen cards' state to the server.
 */
class CardRequestApi private constructor() {

    fun submit(callback: CardOperation.Callback, refresh: Boolean) {
        val param = NetParam.Builder().setUrl(HostConfig.getInstance().apiHost).setPath("dSubmitListenCard")
            .addParam("refresh", if (refresh) 1 else 0).build()
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                // Only errno 0 counts as success. A null response fails with errno -1 and no
                // message, and errno 3 gives onFailure(3, errmsg).
                if (response?.errno == 0) callback.onSuccess() else callback.onFailure(response?.errno ?: -1, response?.errmsg)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                // A network error reports the response's errno when one is present, and -1
                // otherwise.
                callback.onFailure(response?.errno ?: -1, response?.errmsg)
            }
        })
    }

    companion object {
        private val INSTANCE = CardRequestApi()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
