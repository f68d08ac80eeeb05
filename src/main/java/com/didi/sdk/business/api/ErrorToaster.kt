/*
 * Forwards a non-empty message to the app's message display; null and empty messages are dropped.
 */
package com.didi.sdk.business.api

/**
 * Shows the server's error message; an empty one shows nothing.
 */
class ErrorToaster private constructor() {

    fun showError(msg: String?) {
        if (!msg.isNullOrEmpty()) MessageProvider.getInstance().showMessage(msg)
    }

    companion object {
        private val INSTANCE = ErrorToaster()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
