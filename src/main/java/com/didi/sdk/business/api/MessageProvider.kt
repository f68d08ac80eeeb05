/*
 * Shows a message as a short toast built on the app context, so no activity is needed.
 */
package com.didi.sdk.business.api

import android.widget.Toast

class MessageProvider private constructor() {

    fun showMessage(msg: String) {
        Toast.makeText(AppContextProvider.getInstance().appContext, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val INSTANCE = MessageProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
