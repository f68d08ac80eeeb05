/*
 * Callback for the end-off intercept dialog. On confirm it submits end-off with params from
 * EndOffParams.create(), but only when the intercept data's type is 1. Both confirm and cancel
 * clear the showing flag on EndOffInterveneDialog.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * 收车拦截弹窗的回调
  */
internal class EndOffInterceptCallback(private val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData) : DialogServiceProvider.SimpleCallback<Any>() {

    override fun onConfirmed(dialogOrderId: String?, response: Any?, key: String?) {

        if (interceptData.type == 1) {
            OnlineStateBusinessService.getInstance().submitEndOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }

        // This runs after the type check, so the flag is reset whatever the intercept type.
        EndOffInterveneDialog.setShowing(false)
    }

    override fun onCancelled(dialogOrderId: String?, response: Any?, key: String?) {
        EndOffInterveneDialog.setShowing(false)
    }
}
