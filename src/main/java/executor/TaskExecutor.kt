/*
 * A single shared instance that posts to a main-looper Handler, so tasks run on the main thread
 * whatever thread calls.
 */
package executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * Runs tasks later on the main thread.
 */
class TaskExecutor private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(task: () -> Unit, delay: Long, unit: TimeUnit) {
        // Example: delay 2 with TimeUnit.SECONDS is posted after 2000 ms.
        handler.postDelayed(task, unit.toMillis(delay))
    }

    companion object {
        @JvmField
        val instance = TaskExecutor()
    }
}
