/*
 * Wraps either a Runnable or a no-result lambda and runs whichever one was supplied when execute()
 * is invoked.
 */
package app.executor

import tasklog.TaskLog

/**
 * 自定义封装实现，这里由于本质上Runnable不关心结果任务，区别于JobCallable
 */
class JobRunnable {

    private val task: (() -> Unit)?
    private val job: Runnable?

    constructor(job: () -> Unit) {
        this.task = job
        this.job = null
    }

    constructor(job: Runnable) {
        this.job = job
        this.task = null
    }

    /**
     * When neither or both fields are set, the task only logs a message and does nothing else.
     */
    fun execute() {
        if (job == null && task != null) {
            task.invoke()
        } else if (task == null && job != null) {
            job.run()
        } else {
            TaskLog.logger.logMessage("you must set job or task.")
        }
    }
}
