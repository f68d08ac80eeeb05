/*
 * Routes the push module's error logs to the app logger, with no throwable.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LogProvider

/**
 * What the push module takes from the app.
 */
object SpiDepsApi {
    @JvmStatic
    fun error(tag: String, msg: String) {
        LogProvider.logger().error(tag, msg, null)
    }
}
