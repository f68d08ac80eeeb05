/*
 * Refreshes the stored timestamp in the background. The first call to start() schedules a task
 * that writes the current time in seconds right away and then once per interval. The interval
 * comes from the config but is never less than 15 seconds. Later calls only log.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

object RecoverTimer {

    private val initFlag = AtomicBoolean(false)

    private val runnable: Runnable = object : Runnable {
        override fun run() {
            val time = System.currentTimeMillis() / 1000
            ServingRecoverStore.setLastkillTimestamp(time)
            LogProvider.l().info(RecoverReportManager.TAG, "更新本地时间戳（轮询）：lastTime = $time")
        }
    }

    fun start() {
        if (initFlag.get()) {
            LogProvider.l().info(RecoverReportManager.TAG, "already init")
            return
        }
        initFlag.set(true)
        LogProvider.l().info(RecoverReportManager.TAG, "startTimer")
        // For example, a configured value of 5 becomes 15, and 60 stays 60, giving a 60000 ms
        // period.
        val intervalSecond = Math.max(15, RecoverReportConfig.getTimerIntervalSeconds())
        Schedulers.scheduleAtFixedRate(runnable, 0L, 1000L * intervalSecond)
    }
}
