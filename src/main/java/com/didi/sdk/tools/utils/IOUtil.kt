package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * Swallows any failure from close and returns the receiver either way, so null stays null.
 */
fun Closeable?.closeQuietly(): Closeable?{
    this?.run{
        runCatching {
            this.close()
        }.onFailure {
            return this
        }
    }
    return this
}
