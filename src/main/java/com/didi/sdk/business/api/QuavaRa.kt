/*
 * Stores string items in the private preferences file "quavara". The file is opened lazily on
 * first use, so the app context is read only then.
 */
package com.didi.sdk.business.api

import android.content.Context

/**
 * The app's key-value items, kept in private preferences.
 */
class QuavaRa private constructor() {

    private val preferences by lazy {
        AppContextProvider.getInstance().appContext.getSharedPreferences("quavara", Context.MODE_PRIVATE)
    }

    /**
     * A missing item gives null.
     */
    fun getItem(name: String): String? = preferences.getString(name, null)

    fun setItem(name: String, value: String?) {
        // apply writes in the background, and a null value removes the item.
        preferences.edit().putString(name, value).apply()
    }

    companion object {
        private val INSTANCE = QuavaRa()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
