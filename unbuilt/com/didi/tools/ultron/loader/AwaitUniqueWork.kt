package com.didi.tools.ultron.loader

import kotlin.Result
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the unique work finishes; throws if it fails or cannot be found.
internal suspend fun awaitUniqueWork(uniqueWorkName: String): Result<Boolean> = suspendCancellableCoroutine { continuation ->
    SoInstaller.workManager.getWorkInfosForUniqueWorkLiveData(uniqueWorkName).run {
        // observeForever must run on the main thread and has no lifecycle, so the observer removes
        // itself.
        observeForever(WorkInfoObserver(continuation, this))
    }
}
