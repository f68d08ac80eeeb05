/*
 * While a remote toggle is on, reports app and system memory figures plus the current activity's
 * class name as one tracking event per interval. startPolling drops any earlier timer, then starts
 * a countdown that reports and restarts itself when it finishes, so it repeats until cancelTimer
 * is called. The toggle and the interval are each read once, on first use.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.EventReporter
import com.didi.sdk.business.api.Toggle
import com.didi.sdk.tools.utils.SimpleCountDownTimer

object MemoryDetectManager {

    /**
     * 内存监控轮询器
     */
    private var pollTimer: SimpleCountDownTimer? = null

    /**
     * 开关
     */
    private val apolloToggle by lazy {
        Toggle.getInstance()["hhdriver_memory_detect_toggle"]
    }

    /**
     * 轮询间隔时间
     */
    private val intervalTime: Int by lazy {
        // The interval is in seconds and defaults to 60. Because it is lazy, a later change to the
        // experiment has no effect in the same process.
        apolloToggle.getExperiment().getParam("polling_interval_time", 60)
    }

    @JvmStatic
    fun cancelTimer() {
        pollTimer?.cancel()
        pollTimer = null
    }

    @JvmStatic
    fun startPolling() {
        // Cancelling first means that repeated calls never leave two timers reporting side by
        // side.
        cancelTimer()
        if (apolloToggle.isEnabled() && intervalTime > 0) {
            // Seconds become milliseconds here (60 gives 60000). The one-second tick does nothing.
            pollTimer = object : SimpleCountDownTimer(intervalTime * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    reportMemoryState()
                    // Restarting the finished countdown turns it into a repeating loop: with 60,
                    // one report goes out about every 60 seconds.
                    start()
                }
            }.also { it.start() }
        }
    }

    /**
     * 上传当前系统内存状态
     */
    private fun reportMemoryState() {
        val params: MutableMap<String, Any?> = HashMap()
        params["consume_mem"] = MemoryInfoUtil.getAppUsedMemory() / 1024.0
        params["avail_mem"] = MemoryInfoUtil.getAvailMemory() / 1024.0 / 1024.0
        params["total_mem"] = MemoryInfoUtil.getTotalMemory() / 1024.0 / 1024.0
        // This is null when no activity is current.
        params["current_page_name"] = AppContextProvider.getInstance().getCurrentActivity()?.javaClass?.canonicalName
        EventReporter.getInstance().trackEvent("tech_hh_app_memory_state_bt", params)
    }
}
