package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

val mainThread by lazy {
    Handler(Looper.getMainLooper())
}

inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    return apply(block)
}

/**
 * Unlike dsl, block runs later inside a posted task, not immediately.
 */
inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
    post {
        block.invoke(this)
    }
}

/**
 * A named worker that runs its tasks one at a time, in the order they were posted.
 */
interface IThreadDispatcher {
    fun post(task: () -> Unit)

    fun dispatch(task: Runnable) = post { task.run() }

    fun stop()
}

/**
 * A single-thread worker. A task that throws goes to exceptionHandler (or the log) and the
 * worker carries on with the next.
 */
class DLocationThreadDispatcher(val name: String) : IThreadDispatcher {

    var exceptionHandler: ((Thread, Throwable) -> Unit)? = null

    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor { Thread(it, name) }

    override fun post(task: () -> Unit) {
        executor.execute {
            try {
                task()
            } catch (e: Throwable) {
                exceptionHandler?.invoke(Thread.currentThread(), e) ?: LogHelper.logException(e)
            }
        }
    }

    override fun stop() {
        executor.shutdown()
    }
}
