/*
 * Drives one SpeechSynthesizer for numbered speech tasks and records each task's status in a map
 * that queryStatus reads. speak marks the task as waiting, cancels whatever is playing, then
 * installs a TtsSpeechListener that holds the task id, the caller's listener and the shared
 * lifecycle object. The lifecycle methods store the new status before they forward to the optional
 * TtsCallback set by setListener. Progress is forwarded without any change of status.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.speechsynthesizer.SpeechSynthesizer
import tts.TaskLifecycleCallback
import tts.log.TtsCallback
import java.util.concurrent.ConcurrentHashMap

/**
 * Speaks texts with the speech synthesizer, one task at a time, and keeps each task's status.
 */
internal class TextToSpeechSynthesizer(context: Context) {

    private val synthesizer = SpeechSynthesizer(context)
    /**
     * Maps a task id to a STATUS_ constant; entries are only overwritten and never removed, so a
     * finished task keeps its last status.
     */
    private val statuses = ConcurrentHashMap<Int, Int>()
    private var callback: TtsCallback? = null

    private val lifecycle = object : TaskLifecycleCallback {
        override fun onStart(taskId: Int) = update(taskId, STATUS_SPEAKING) { it.onStart(taskId) }
        override fun onProgress(taskId: Int, bytes: ByteArray, len: Int) { callback?.onProgress(taskId, bytes, len) }
        override fun onFinish(taskId: Int) = update(taskId, STATUS_DONE) { it.onFinish(taskId) }
        override fun onError(taskId: Int) = update(taskId, STATUS_ERROR) { it.onError(taskId) }
        override fun cancel(taskId: Int) = update(taskId, STATUS_CANCELLED) { it.cancel(taskId) }
    }

    private fun update(taskId: Int, status: Int, forward: (TtsCallback) -> Unit) {
        statuses[taskId] = status
        callback?.let(forward)
    }

    fun setListener(callback: TtsCallback?) {
        this.callback = callback
    }

    fun speak(text: String, taskId: Int, listener: TtsPlayer.TtsListener): Boolean {
        statuses[taskId] = STATUS_WAITING
        // The text being spoken is cut off while its own listener still hears the cancel.
        synthesizer.cancel()
        synthesizer.setListener(TtsSpeechListener(taskId, listener, lifecycle))
        // True only when the synthesizer returns 0 for the request; the WAITING status stays
        // either way until a lifecycle event changes it.
        return synthesizer.speak(text) == 0
    }

    fun stop() = synthesizer.cancel()

    /**
     * A task id that was never passed to speak reads as STATUS_NONE (0).
     */
    fun queryStatus(taskId: Int): Int = statuses[taskId] ?: STATUS_NONE

    companion object {
        const val STATUS_NONE = 0
        const val STATUS_WAITING = 1
        const val STATUS_SPEAKING = 2
        const val STATUS_DONE = 3
        const val STATUS_ERROR = 4
        const val STATUS_CANCELLED = 5
    }
}
