/*
 * Logs under one tag at three levels: info through logger, debug through log, and errors with
 * their stack trace through logException.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

/**
 * The location module's log.
 */
object LogHelper {

    private const val TAG = "locsdk"

    @JvmField
    val logger = Logger()

    class Logger {
        fun info(msg: String) {
            Log.i(TAG, msg)
        }
    }

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun logException(e: Throwable) {
        Log.e(TAG, "task failed", e)
    }
}
