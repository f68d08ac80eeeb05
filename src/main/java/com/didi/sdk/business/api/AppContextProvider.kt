package com.didi.sdk.business.api

import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext as globalAppContext

/**
 * Hands out the app context that the Application's start sets.
 */
class AppContextProvider private constructor() {

    val appContext: Context
        get() = globalAppContext

    companion object {
        private val INSTANCE = AppContextProvider()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun get() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
