package com.didi.sdk.business.api

import app.loading.LoadingDialogProvider

/**
 * The loading dialog over the current activity.
 */
class LoadingHelper private constructor() {

    private var loading: LoadingDialogProvider? = null

    fun showLoading() {
        val activity = AppContextProvider.getInstance().currentActivity ?: return
        loading = LoadingDialogProvider.create(activity, null, factory = null).also { it.show() }
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    companion object {
        private val INSTANCE = LoadingHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
