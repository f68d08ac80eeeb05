package com.didi.sdk.tools.utils

object Schedulers {

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        HandlerUtils.mainHandler.removeCallbacks(runnable)
    }
}
