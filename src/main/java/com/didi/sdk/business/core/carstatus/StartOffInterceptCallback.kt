/*
 * Callback for the start-off intercept dialog: confirming starts off through
 * OnlineStateBusinessService, and cancel keeps SimpleCallback's handling.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

/**
 * 上班拦截弹窗的回调
  */
internal class StartOffInterceptCallback() : DialogServiceProvider.SimpleCallback<Any>() {

    override fun onConfirmed(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateBusinessService.getInstance().startOff()
    }

}
