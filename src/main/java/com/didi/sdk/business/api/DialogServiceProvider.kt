/*
 * Groups the dialog contracts: button data, confirm and cancel callbacks, button clicks, the
 * controller of a showing dialog and the loading dialog's operations.
 */
package com.didi.sdk.business.api

import android.app.Dialog

/**
 * The app's dialog services.
 */
interface DialogServiceProvider {

    /**
     * DialogButtonInfo describes one button: its text, what a click fires and a page URL. The
     * intercept dialogs read their buttons from it.
     */
    class DialogInfo {
        class DialogButtonInfo {
            var text: String? = null
            var clickEvent: Any? = null
            var url: String? = null
        }
    }

    interface Callback<T> {
        fun onConfirmed(dialogOrderId: String?, response: T?, key: String?)
        fun onCancelled(dialogOrderId: String?, response: T?, key: String?)
    }

    /**
     * The empty bodies let a caller override only the outcome it needs.
     */
    open class SimpleCallback<T> : Callback<T> {
        override fun onConfirmed(dialogOrderId: String?, response: T?, key: String?) {}
        override fun onCancelled(dialogOrderId: String?, response: T?, key: String?) {}
    }

    interface ButtonClickListener {
        fun onButtonClick(buttonType: Int, schemeType: Int, key: String?)
    }

    /** A dialog that is showing. */
    fun interface DialogController {
        /**
         * The single abstract method lets a Kotlin lambda serve as the controller.
         */
        fun dismiss()
    }

    interface LoadingDialog {
        fun dismiss()
        fun getInstance(): Dialog?
        fun isShowing(): Boolean
        fun show(): Dialog?
        fun showWithMessage(msg: String?): Dialog?
        fun showWithTimeout(timeout: Long): Dialog?
    }
}
