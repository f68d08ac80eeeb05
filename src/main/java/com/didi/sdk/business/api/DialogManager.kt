/*
 * Holds the controller of the dialog showing now. dismissDialog closes it and forgets it, and does
 * nothing when none is set.
 */
package com.didi.sdk.business.api

/**
 * The dialog showing now, dismissed by dismissDialog.
 */
class DialogManager private constructor() {

    @Volatile
    var current: DialogServiceProvider.DialogController? = null

    fun dismissDialog() {
        current?.dismiss()
        current = null
    }

    companion object {
        private val INSTANCE = DialogManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
