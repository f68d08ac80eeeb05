/*
 * Shared helpers that tag every log message with TAG, plus an uptime clock.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import lanranor.Logcat

internal const val TAG = "WeakNet"

internal fun logError(content: String, t: Throwable? = null) {

    Logcat.e(TAG, content, t)
}

internal fun logDebug(content: String) {

    Logcat.d(TAG, content)
}

/**
 * Uptime stops during deep sleep, so it suits measuring intervals.
 */
internal fun uptimeMillis() = SystemClock.uptimeMillis()
