/*
 * Each method passes the tag and message straight to the matching Log level and returns Log's int;
 * JvmStatic lets Java call the methods without INSTANCE.
 */
package app.metrics

import android.util.Log

/**
 * Where the app's tagged logs go: android.util.Log.
 */
object LogSink {
    @JvmStatic
    fun debug(tag: String, msg: String) = Log.d(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = Log.i(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String) = Log.w(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String) = Log.e(tag, msg)
}
