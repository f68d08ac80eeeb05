/*
 * Shares one Handler on the main looper; postDelayed drops a null runnable and posts nothing.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/**
 * Posts to the main thread through the one Handler that Schedulers cancels on.
 */
object HandlerUtils {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(runnable: Runnable?, delayMillis: Long) {
        runnable?.let { mainHandler.postDelayed(it, delayMillis) }
    }
}
