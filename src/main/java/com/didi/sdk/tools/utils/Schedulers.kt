/*
 * Main-thread work is posted to HandlerUtils.mainHandler, so removeCallbacks can cancel a runnable
 * posted by post or by HandlerUtils.postDelayed.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.Executors

/**
 * Runs work on the main thread (through HandlerUtils' Handler) or in the background.
 */
object Schedulers {

    /**
     * A cached pool creates threads as needed and reuses idle ones.
     */
    private val background = Executors.newCachedThreadPool()

    @JvmStatic
    fun post(runnable: Runnable) {
        HandlerUtils.mainHandler.post(runnable)
    }

    @JvmStatic
    fun execute(task: () -> Unit) {
        background.execute(task)
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        HandlerUtils.mainHandler.removeCallbacks(runnable)
    }
}
