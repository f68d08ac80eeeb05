/*
 * Runs work on one lazily created background thread. Any error thrown by the work sets a flag on
 * HttpDnsManager, is logged and is reported as an event, and is never rethrown to the caller.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import httpdns.AppLogger
import java.util.concurrent.Executors

private const val tag = "manager"
/**
 * With one thread, tasks run one at a time in the order they were submitted.
 */
private val dnsExecutor by lazy { Executors.newSingleThreadExecutor() }

// 在 DNS 线程中执行 run，异常会被记录并上报，不会向外抛出
internal fun submitSafely(run: () -> Unit) {
    dnsExecutor.submit(Runnable {
        try {
            run.invoke()
        } catch (e: Throwable) {
            HttpDnsManager.threadError = true
            try {
                AppLogger.error(tag, "thread error", e)
                Omega.trackEvent("tech_lolly_dns_thread_error", hashMapOf<String, Any?>().apply {
                    put("thread_error", e.message)
                    // The time since HttpDnsManager.initTime, in currentTimeMillis units.
                    put("after_init", System.currentTimeMillis() - HttpDnsManager.initTime)
                })
            } catch (e: Throwable) {
                // 忽略上报过程中的异常
            }
        }
    })
}
