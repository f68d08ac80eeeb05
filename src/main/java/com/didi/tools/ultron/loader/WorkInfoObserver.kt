/*
 * Bridges WorkManager LiveData to a suspended coroutine: each update inspects the first WorkInfo,
 * resumes or cancels the continuation on a terminal state, and detaches itself once the work
 * finishes or no WorkInfo exists.
 */
package com.didi.tools.ultron.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlin.Result
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class WorkInfoObserver(
        private val continuation: CancellableContinuation<Result<Boolean>>,
        private val liveData: LiveData<List<WorkInfo>>
) : Observer<List<WorkInfo>> {
    override fun onChanged(workInfos: List<WorkInfo>) {
        // Only the first WorkInfo counts; running or enqueued states leave the coroutine
        // suspended.
        workInfos.firstOrNull()?.apply {
            if (this.state == WorkInfo.State.SUCCEEDED) {
                continuation.resume(Result.success(true))
            }
            if (this.state == WorkInfo.State.FAILED) {
                val err = outputData.getString("err")
                continuation.resumeWithException(RuntimeException("Download err $err"))
            }
            if (this.state == WorkInfo.State.CANCELLED) {
                continuation.cancel()
            }
            // Detaching after a terminal state keeps later emissions from resuming the
            // continuation twice.
            if (this.state.isFinished) {
                liveData.removeObserver(this@WorkInfoObserver)
            }
        } ?: run {
            liveData.removeObserver(this)
            continuation.resumeWithException(RuntimeException("Download err: can't find workInfo"))
        }
    }
}
