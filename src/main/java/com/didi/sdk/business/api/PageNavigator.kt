/*
 * Opens a page URL through the scheme router from the app context. A null or empty URL does
 * nothing there.
 */
package com.didi.sdk.business.api

/**
 * Opens the app's pages; a mini program opens by its URL.
 */
class PageNavigator private constructor() {

    fun openMiniProgram(url: String?) {
        // The app context is not an activity, so the router adds the new-task flag.
        SchemeRouter.instance().open(AppContextProvider.getInstance().appContext, url)
    }

    companion object {
        private val INSTANCE = PageNavigator()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
