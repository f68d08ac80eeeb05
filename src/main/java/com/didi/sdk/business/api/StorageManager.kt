/*
 * Returns a thin wrapper around the private preferences file of a given name. Each call makes a
 * new wrapper, but the same name always reaches the same file.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.SharedPreferences

/**
 * Named key-value stores kept in the app's private preferences.
 */
class StorageManager private constructor() {

    /** One store. */
    class Storage(private val preferences: SharedPreferences) {
        fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

        /**
         * apply saves in the background, yet a read right after already sees the new value.
         */
        fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

        /**
         * Reading with null as the default means a missing key gives defaultValue.
         */
        fun getString(key: String, defaultValue: String): String = preferences.getString(key, null) ?: defaultValue

        /**
         * A null value removes the key, so a later getString returns its default.
         */
        fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    }

    fun getStorage(name: String) =
        Storage(AppContextProvider.getInstance().appContext.getSharedPreferences(name, Context.MODE_PRIVATE))

    companion object {
        private val INSTANCE = StorageManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
