/*
 * Sends start-off and end-off requests to the api host and keeps the result in the shared home
 * state. errno 0 sets online to the requested value. Any other answer goes to a new intercept
 * strategy, with the requested value passed as isStartOff. isOnline reads that shared state, so it
 * changes only after a successful answer, and no callback reaches the caller.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.core.carstatus.InterceptHandleStrategy
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.EndOffParams
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * The driver's online state: going online (start-off) and offline (end-off) through the
 * server; the state is what the last answer set. A refused answer goes to the intercept
 * strategy, which shows its dialog.
 */
class OnlineStateBusinessService private constructor() {

    val isOnline: Boolean
        get() = DriverInfo.instance().homeState.isOnline

    fun getOnlineState(): Boolean = isOnline

    fun startOff() = setOnline("dStartOff", true)

    fun submitEndOff(params: EndOffParams) = setOnline("dEndOff", false)

    private fun setOnline(path: String, online: Boolean) {
        // The request carries no parameters, only the path on the api host.
        val param = NetParam.Builder().setUrl(HostConfig.getInstance().apiHost).setPath(path).build()
        NetRequestManager.getInstance().request(param, object : NetRequestCallback<SetOnlineStatusResponse> {
            override fun onReceiveResponse(id: String?, response: SetOnlineStatusResponse?) {
                // A null response also fails the errno check and goes to the strategy, which
                // returns false for it because it has no data.
                if (response?.errno == 0) DriverInfo.instance().homeState.isOnline = online
                else InterceptHandleStrategy().handleSetOnlineResult(online, response, null)
            }

            // Network errors leave the state unchanged and show nothing.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
    }

    companion object {
        private val INSTANCE = OnlineStateBusinessService()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
