package com.didi.sdk.business.api

import android.app.Dialog

/**
 * The app's dialog services.
 */
interface DialogServiceProvider {

    interface LoadingDialog {
        fun dismiss()
        fun getInstance(): Dialog?
        fun isShowing(): Boolean
        fun show(): Dialog?
        fun showWithMessage(msg: String?): Dialog?
        fun showWithTimeout(timeout: Long): Dialog?
    }
}
