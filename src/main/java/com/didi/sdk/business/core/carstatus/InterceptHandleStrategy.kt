/*
 * Turns a refused online or offline answer into a dialog over the front activity and reports
 * whether it handled it. With no data or no activity it returns false. An answer without an
 * intercept uses the old dialog only when one of its button pages is set. An intercept picks its
 * callback by direction and its listener by dialog_type.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.business.view.dialog.KfDialogView

/**
 * Shows a refused start-off or end-off over the page in front: an intercept in the dialog of its
 * type, whose buttons go to the start-off or end-off intercept callback; an older answer with
 * only its buttons' pages in the old dialog. An end-off intercept shows one at a time.
 */
internal class InterceptHandleStrategy : AbsInterceptHandleStrategy() {

    override fun handleSetOnlineResult(isStartOff: Boolean, result: SetOnlineStatusResponse?, callback: Callback?): Boolean {
        val data = result?.data ?: return false
        val activity = AppContextProvider.getInstance().currentActivity ?: return false
        // The platform's OK and Cancel texts are the fallback for buttons that have no text.
        val ok = activity.getString(android.R.string.ok)
        val cancel = activity.getString(android.R.string.cancel)
        val intercept = data.intercept
        val dialog: KfDialogView
        if (intercept == null) {
            // With neither page set there is nothing to offer, so the caller is told the answer
            // was not handled.
            if (data.left_url == null && data.right_url == null) return false
            dialog = KfDialogView(activity, result.errmsg.orEmpty(), ok, cancel)
            dialog.listener = OldInterceptDialogListener(data, dialog, activity)
        } else {
            if (!isStartOff) {
                // Returning true while one is showing drops this intercept but reports it handled,
                // so at most one end-off dialog shows at a time.
                if (EndOffInterveneDialog.isShowing()) return true
                EndOffInterveneDialog.setShowing(true)
            }
            val dialogCallback = if (isStartOff) StartOffInterceptCallback() else EndOffInterceptCallback(intercept)
            dialog = KfDialogView(activity, intercept.content.orEmpty(), intercept.confirm_button?.text ?: ok,
                intercept.cancel_button?.text ?: cancel)
            // Any dialog_type other than DIALOG_SYSTEM, unknown values included, gets the alert
            // listener, which also receives the cancel button.
            dialog.listener = if (intercept.dialog_type == SetOnlineStatusResponse.DIALOG_SYSTEM) {
                SystemInterceptDialogListener(intercept.confirm_button, dialogCallback, activity, dialog)
            } else {
                AlertInterceptDialogListener(intercept.confirm_button, dialogCallback, activity, dialog, intercept.cancel_button)
            }
        }
        dialog.show()
        return true
    }
}
