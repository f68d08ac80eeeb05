/*
 * Wraps android.util.Log behind three accessors of one shared instance. Methods without a tag use
 * "driver", and the others pass the caller's tag through. Several methods differ only in name and
 * level, so choose by the Log level each one calls.
 */
package com.didi.sdk.business.api

import android.util.Log

/**
 * The app's log, written to android.util.Log.
 */
class LogProvider private constructor() {

    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun error(tag: String, msg: String, throwable: Throwable?) {
        Log.e(tag, msg, throwable)
    }

    fun w(msg: String) {
        Log.w(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }

    fun debug(msg: String?) {
        // A null message becomes empty here.
        Log.d(TAG, msg.orEmpty())
    }

    fun error(msg: String?, throwable: Throwable?) {
        // The message and throwable go to Log as given; with a null throwable only the message
        // shows.
        Log.e(TAG, msg, throwable)
    }

    fun i(msg: String?, throwable: Throwable?) {
        Log.i(TAG, msg, throwable)
    }

    fun d(msg: String?, throwable: Throwable?) {
        Log.d(TAG, msg, throwable)
    }

    fun w(msg: String?, throwable: Throwable?) {
        Log.w(TAG, msg, throwable)
    }

    fun e(msg: String?, throwable: Throwable?) {
        Log.e(TAG, msg, throwable)
    }

    companion object {
        private const val TAG = "driver"
        private val INSTANCE = LogProvider()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun logger() = INSTANCE

        @JvmStatic
        fun l() = INSTANCE
    }
}
