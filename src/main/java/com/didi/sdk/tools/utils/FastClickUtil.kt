/*
 * Keeps the time of the last accepted tap on the monotonic clock; a rejected tap does not move it.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

/**
 * Tells a tap that comes within half a second of the last accepted one.
 */
object FastClickUtil {
    private const val INTERVAL_MS = 500L
    /**
     * Starting at minus the interval makes the first call pass: at now = 0, 0 - (-500) = 500,
     * which is not below 500.
     */
    private var last = -INTERVAL_MS

    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - last < INTERVAL_MS) return true
        last = now
        return false
    }
}
