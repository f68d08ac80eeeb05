/*
 * Wraps either a Callable or a Kotlin lambda and runs whichever one was supplied when call() is
 * invoked.
 */
package app.executor

import java.util.concurrent.Callable
import tasklog.TaskLog

/**
 * 自定义封装实现，这里认为任务对象本身就是有返回值的
 */
class JobCallable<T> {

    private val task: (() -> T)?
    private val job: Callable<T>?

    constructor(job: Callable<T>) {
        this.job = job
        this.task = null
    }

    constructor(job: () -> T) {
        this.task = job
        this.job = null
    }

    /**
     * Each constructor sets exactly one field, and the else branch logs and returns null when
     * neither or both are set.
     */
    fun call(): T? {
        return if (job == null && task != null) {
            task()
        } else if (task == null && job != null) {
            job.call()
        } else {
            TaskLog.logger.logMessage("you must set job or task on Call.")
            null
        }
    }
}
