/*
 * Lazily supplies two shared dispatchers, "Log" and "Ordinary", each reused from the manager or
 * created there, and each set to log exceptions its tasks throw.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

// LOG handler
val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    // Held across lookup and creation so the check-then-create runs as one step against other
    // holders of this lock.
    DLocationThreadDispatcherManager.lock.writeLock().lock()
    try {
        (DLocationThreadDispatcherManager.getDispatcher("Log") as? DLocationThreadDispatcher)
            ?: (DLocationThreadDispatcherManager.createDispatcher("Log") as DLocationThreadDispatcher)
    } finally {
        // Releasing in finally means a failed cast or creation still frees the lock.
        DLocationThreadDispatcherManager.lock.writeLock().unlock()
    }.apply {
        // Set after unlocking, on a found or new dispatcher alike, replacing any earlier handler.
        exceptionHandler = { _, e ->
            LogHelper.logException(e)
        }
    }
}

// Ordinary work handler
val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    DLocationThreadDispatcherManager.lock.writeLock().lock()
    try {
        (DLocationThreadDispatcherManager.getDispatcher("Ordinary") as? DLocationThreadDispatcher)
            ?: (DLocationThreadDispatcherManager.createDispatcher("Ordinary") as DLocationThreadDispatcher)
    } finally {
        DLocationThreadDispatcherManager.lock.writeLock().unlock()
    }.apply {
        exceptionHandler = { _, e ->
            LogHelper.logException(e)
        }
    }
}
