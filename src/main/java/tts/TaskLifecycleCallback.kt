/*
 * Each callback carries the task id, which lets one listener follow several speech tasks.
 */
package tts

/**
 * A speech task's lifecycle, by task id.
 */
interface TaskLifecycleCallback {
    fun onStart(taskId: Int)
    fun onProgress(taskId: Int, bytes: ByteArray, len: Int)
    fun onFinish(taskId: Int)
    fun onError(taskId: Int)
    fun cancel(taskId: Int)
}
