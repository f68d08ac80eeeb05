/*
 * Relays one synthesis task's engine callbacks, tagged with its task id, to an optional lifecycle
 * callback and then an optional player listener; pause, resume, raw data and synthesis-finish
 * events are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import tts.TaskLifecycleCallback
import tts.log.TtsLog.TtsLogger

/**
 * Either target may be null, in which case its forward is skipped.
 */
internal class TtsSpeechListener(private val taskId : Int, private val listener: TtsPlayer.TtsListener?, private var lifecycleCallback: TaskLifecycleCallback?) : SpeechSynthesizerListener {

    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        lifecycleCallback?.cancel(taskId)
        // The listener has no cancel hook here, so a cancel reaches it as an error.
        listener?.onError(taskId)
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        // Only errors are logged, with the task id and engine error.
        TtsLogger.logError("DSpeechSynthesizer->onError: $taskId~ $speechError")
        lifecycleCallback?.onError(taskId)
        listener?.onError(taskId)
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, flag: Boolean) {

    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        lifecycleCallback?.onFinish(taskId)
        listener?.onDone(taskId)
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {

    }

    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        // Progress goes only to the lifecycle callback; the listener never sees it.
        lifecycleCallback?.onProgress(taskId, bytes, len)
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {

    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        // Start is reported to the lifecycle callback, then the listener.
        lifecycleCallback?.onStart(taskId)
        listener?.onStart(taskId)
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {

    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {

    }
}
