package com.didi.sdk.business.api

import android.util.Log

/**
 * The app's log, written to android.util.Log.
 */
class LogProvider private constructor() {

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    companion object {
        private const val TAG = "driver"
        private val INSTANCE = LogProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
