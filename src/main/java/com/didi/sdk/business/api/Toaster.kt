/*
 * Shows a string resource as a short toast on the app context. Errors and successes look the same,
 * because both go through show.
 */
package com.didi.sdk.business.api

import android.widget.Toast

class Toaster private constructor() {

    fun showError(resId: Int) = show(resId)

    fun showSuccess(resId: Int) = show(resId)

    private fun show(resId: Int) {
        Toast.makeText(AppContextProvider.getInstance().appContext, resId, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val INSTANCE = Toaster()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
