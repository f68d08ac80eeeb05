/*
 * Records microphone PCM into files, moving between the idle, recording, paused and stopped states
 * kept in RecordFlags. initialize must come first, since startRecording needs the config it
 * stores. Each start or resume creates a PcmRecorder that feeds its buffers to feed. feed appends
 * each buffer to the open file and counts its bytes; whenever the whole-second count changes, it
 * posts the duration and the maximum-duration check to the main thread. stopRecording closes the
 * file and hands it to the upload listeners, while resetRecording deletes it instead.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorderImpl
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags
import config.RecordOption
import recorder.AudioModuleApi
import recorder.PcmRecorderFactory
import java.io.File
import java.io.FileOutputStream

/**
 * The recorder service: records the microphone's PCM into a file under files/audio_record,
 * tells the state, duration (whole seconds) and error listeners, stops at the maximum duration
 * (in seconds, 0 for none) and hands each finished file to the upload listeners.
 */
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    private val stateListeners = RecordStateListenersProvider()
    private val errorListeners = RecordErrorListenersProvider()
    private val durationListeners = RecordDurationListenersProvider()
    private val uploadListeners = AudioUploadListenersProvider()
    private val flags = RecordFlagsProvider()
    private val main = Handler(Looper.getMainLooper())
    private val option = RecordOption()

    @Volatile
    private var initialized = false

    @Volatile
    private var maxDuration = AudioRecordServiceProvider.DEFAULT_MAX_DURATION
    private var recordConfig: AudioRecordConfig? = null
    private var recorder: PcmRecorder? = null
    private var output: FileOutputStream? = null
    private var file: File? = null

    /**
     * Buffers that arrive while the state is not recording are dropped, so nothing is written or
     * counted once start has not yet set the state or a pause or stop has changed it.
     */
    private val feed = AudioModuleApi.PcmFeed { buffer, size ->
        if (flags.state != RecordFlags.STATE_RECORDING) return@PcmFeed
        output?.write(buffer, 0, size)
        // Seconds are compared before and after adding the buffer, so one post is made per second
        // boundary crossed. With a sample rate of 16000, a second is 32000 bytes; a buffer that
        // takes the count from 31000 to 33000 moves seconds from 0 to 1 and posts 1.
        val before = seconds()
        flags.pcmBytes += size
        val now = seconds()
        if (now != before) main.post {
            // The state is checked again on the main thread, because a pause or stop may have
            // happened between the post and this run.
            if (flags.state != RecordFlags.STATE_RECORDING) return@post
            durationListeners.forEach { it.onRecordDuration(now) }
            // A maximum of 0 or less never stops the recording; otherwise it stops at the first
            // posted second that reaches the maximum.
            if (maxDuration > 0 && now >= maxDuration) stopRecording()
        }
    }

    /**
     * Divides the bytes by the bytes per second, counting two bytes per sample; the cast
     * truncates, so a partial second does not count.
     */
    private fun seconds() = (flags.pcmBytes / (option.sampleRate * 2)).toInt()

    override fun initialize(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        this.recordConfig = recordConfig
        // The config lives in the companion, so every instance shares it and getServiceConfig can
        // read it.
        Companion.serviceConfig = serviceConfig
        initialized = true
    }

    override fun isInitialized() = initialized

    override fun setMaxDuration(maxDuration: Long) {
        this.maxDuration = maxDuration
    }

    override fun startRecording() {
        val config = serviceConfig ?: return
        // A start while recording is refused; a paused recording resumes into the same file.
        if (!initialized || flags.state == RecordFlags.STATE_RECORDING) return
        // A missing permission is reported as the recorder's start error, posted to the main
        // thread, and the state does not change.
        if (!hasMicPermission()) {
            notifyError(PcmRecorderImpl.ERROR_START)
            return
        }
        // A fresh start, from idle or stopped, names the file by the current time in milliseconds
        // and zeroes the byte count. Keeping the count on resume lets seconds() go on from where
        // the pause left it.
        if (flags.state != RecordFlags.STATE_PAUSED) {
            val dir = File(config.appContext.filesDir, "audio_record").apply { mkdirs() }
            file = File(dir, "${System.currentTimeMillis()}.pcm")
            output = FileOutputStream(file)
            flags.pcmBytes = 0
        }
        val pcm = PcmRecorderFactory().createRecorder(option)
        // A recorder error ends the recording that it belongs to.
        pcm.setErrorListener { code ->
            notifyError(code)
            // The identity check ignores errors from a recorder that stopReading has already
            // dropped or a later start has replaced.
            main.post { if (recorder === pcm) stopRecording() }
        }
        pcm.addPcmFeed(feed)
        // Recording before the reader starts, so that its first buffer is kept.
        val before = flags.state
        flags.state = RecordFlags.STATE_RECORDING
        recorder = pcm
        pcm.start()
        // If the recorder did not start, the state goes back to what it was and no state listener
        // is told.
        if (!pcm.isStarted) {
            recorder = null
            flags.state = before
            return
        }
        setState(RecordFlags.STATE_RECORDING)
    }

    override fun pauseRecording() {
        if (flags.state != RecordFlags.STATE_RECORDING) return
        stopReading()
        setState(RecordFlags.STATE_PAUSED)
    }

    override fun stopRecording() {
        // Calling stop when idle or already stopped does nothing, so the maximum-duration path and
        // the error path can both call it.
        if (flags.state != RecordFlags.STATE_RECORDING && flags.state != RecordFlags.STATE_PAUSED) return
        stopReading()
        output?.close()
        output = null
        setState(RecordFlags.STATE_STOPPED)
        file?.let { done -> uploadListeners.forEach { it.onRecordFile(done) } }
    }

    /**
     * Works from any state: it stops the recorder, closes and deletes the current file, zeroes the
     * count and returns to idle, always telling the state listeners.
     */
    override fun resetRecording() {
        stopReading()
        output?.close()
        output = null
        file?.delete()
        file = null
        flags.pcmBytes = 0
        setState(RecordFlags.STATE_IDLE)
    }

    /**
     * Resets first, so the idle state reaches the listeners before they are cleared; afterwards,
     * initialize must be called again before recording.
     */
    override fun release() {
        resetRecording()
        stateListeners.clear()
        errorListeners.clear()
        durationListeners.clear()
        uploadListeners.clear()
        initialized = false
    }

    override fun isRecording() = flags.state == RecordFlags.STATE_RECORDING

    override fun isPaused() = flags.state == RecordFlags.STATE_PAUSED

    /**
     * Stops the recorder and detaches feed, then clears the field, so later error callbacks from
     * that recorder fail the identity check.
     */
    private fun stopReading() {
        recorder?.let {
            it.stop()
            it.removePcmFeed(feed)
        }
        recorder = null
    }

    /**
     * Listeners are called on the calling thread, which is the main thread when the maximum
     * duration or a recorder error stops the recording.
     */
    private fun setState(state: Int) {
        flags.state = state
        stateListeners.forEach { it.onRecordStateChanged(state) }
    }

    private fun notifyError(code: Int) = main.post { errorListeners.forEach { it.onRecordError(code) } }

    private fun hasMicPermission() = serviceConfig?.appContext
        ?.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /**
     * The scene does not change the answer: the callback gets the current permission state at
     * once, without asking the user.
     */
    override fun checkMicPermissionForScene(scene: Int, fragmentActivity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        callback?.onResult(hasMicPermission())
    }

    override fun requestMicPermissionForScene(scene: Int, fragmentActivity: FragmentActivity?, callback: MicPermissionCheckCallback?) =
        requestMicPermission(fragmentActivity, callback)

    /** Asks the user when not granted yet (with no activity to ask from, the answer is no); the callback gets the answer. */
    override fun requestMicPermission(fragmentActivity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val granted = hasMicPermission()
        if (granted || fragmentActivity == null) {
            callback?.onResult(granted)
            return
        }
        // Declared before registering, so the result callback can unregister its own launcher; the
        // nanosecond time gives each request a new registry key.
        var launcher: ActivityResultLauncher<String>? = null
        launcher = fragmentActivity.activityResultRegistry.register(PERMISSION_KEY + System.nanoTime(),
            ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            callback?.onResult(granted)
        }
        launcher.launch(Manifest.permission.RECORD_AUDIO)
    }

    override fun addStateListener(listener: AudioRecordStateListener) {
        stateListeners.add(listener)
    }

    override fun removeStateListener(listener: AudioRecordStateListener) {
        stateListeners.remove(listener)
    }

    override fun addErrorListener(audioRecordErrorListener: AudioRecordErrorListener) {
        errorListeners.add(audioRecordErrorListener)
    }

    override fun removeErrorListener(audioRecordErrorListener: AudioRecordErrorListener) {
        errorListeners.remove(audioRecordErrorListener)
    }

    override fun addUploadListener(uploadListener: AudioRecordUploadListener) {
        uploadListeners.add(uploadListener)
    }

    override fun removeUploadListener(uploadListener: AudioRecordUploadListener) {
        uploadListeners.remove(uploadListener)
    }

    override fun addDurationListener(audioRecordDurationListener: AudioRecordDurationListener) {
        durationListeners.add(audioRecordDurationListener)
    }

    override fun removeDurationListener(audioRecordDurationListener: AudioRecordDurationListener) {
        durationListeners.remove(audioRecordDurationListener)
    }

    companion object {
        private const val PERMISSION_KEY = "audio_record_mic_permission_"

        @Volatile
        private var serviceConfig: AudioRecordServiceConfig? = null

        @JvmStatic
        fun getServiceConfig(): AudioRecordServiceConfig? = serviceConfig
    }
}
