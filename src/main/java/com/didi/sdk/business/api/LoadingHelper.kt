/*
 * Shows one loading dialog over the front activity and hides it on request.
 */
package com.didi.sdk.business.api

import app.loading.LoadingDialogProvider

/**
 * The loading dialog over the current activity.
 */
class LoadingHelper private constructor() {

    private var loading: LoadingDialogProvider? = null

    /** One dialog at a time: a second request while it shows keeps it. */
    fun showLoading() {
        if (loading != null) return
        // With no activity in front nothing shows and loading stays null, so a later call can try
        // again.
        val activity = AppContextProvider.getInstance().currentActivity ?: return
        loading = LoadingDialogProvider.create(activity, null, factory = null).also { it.show() }
    }

    fun hideLoading() {
        // Clearing the field lets the next showLoading create a new dialog; hiding when none shows
        // does nothing.
        loading?.dismiss()
        loading = null
    }

    companion object {
        private val INSTANCE = LoadingHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
