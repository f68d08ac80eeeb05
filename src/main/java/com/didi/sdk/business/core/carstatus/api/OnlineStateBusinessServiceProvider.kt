/*
 * Declares the server's answer to going online or offline, and the end-off parameters. An answer
 * carries either an intercept, with its dialog type, text and buttons, or the older pair of button
 * pages; the intercept strategy reads both shapes.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The online-state service's models.
 */
interface OnlineStateBusinessServiceProvider {

    /**
     * The answer to going online or offline; an intercept carries a dialog to show, an older
     * answer only the pages (left_url, right_url) of its two buttons.
     */
    class SetOnlineStatusResponse : BaseNetResponse() {
        var data: SetOnlineStatusData? = null

        class SetOnlineStatusData {
            var left_url: String? = null
            var right_url: String? = null
            var intercept: InterceptData? = null
        }

        /**
         * type 1: confirming an end-off intercept submits the end-off; dialog_type says which
         * dialog shows it (DIALOG_ALERT or DIALOG_SYSTEM).
         */
        class InterceptData {
            /**
             * Stays 0 when the server sends no type.
             */
            var type = 0
            /**
             * Defaults to the alert dialog when the server gives no dialog type.
             */
            var dialog_type = DIALOG_ALERT
            var content: String? = null
            var confirm_button: DialogServiceProvider.DialogInfo.DialogButtonInfo? = null
            var cancel_button: DialogServiceProvider.DialogInfo.DialogButtonInfo? = null
        }

        companion object {
            const val DIALOG_ALERT = 1
            const val DIALOG_SYSTEM = 2
        }
    }

    /** Going offline. */
    class EndOffParams private constructor() {
        /**
         * The private constructor leaves create as the only way to make one, and the object holds
         * no fields.
         */
        companion object {
            @JvmStatic
            fun create() = EndOffParams()
        }
    }
}
