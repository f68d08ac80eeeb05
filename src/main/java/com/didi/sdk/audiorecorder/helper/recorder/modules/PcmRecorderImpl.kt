/*
 * performStart opens and starts an AudioRecord with the option's settings, then runs a thread that
 * reads into one buffer and passes each read to every feed. performStop clears reader, which ends
 * that loop, and waits for the thread. A failed start reports ERROR_START; a negative read reports
 * ERROR_READ and ends the loop.
 */
package com.didi.sdk.audiorecorder.helper.recorder.modules

import android.annotation.SuppressLint
import android.media.AudioRecord
import android.media.MediaRecorder
import config.RecordOption
import recorder.AudioModuleApi
import recorder.AudioProcessModule
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Android's AudioRecord on the microphone, read on a thread of its own.
 */
class PcmRecorderImpl @JvmOverloads constructor(private val option: RecordOption = RecordOption()) : AudioProcessModule(), PcmRecorder {

    /**
     * Copy-on-write, so feeds can change while the reader iterates; a feed added twice is kept
     * once.
     */
    private val feeds = CopyOnWriteArraySet<AudioModuleApi.PcmFeed>()

    @Volatile
    private var reader: Thread? = null

    override fun addPcmFeed(feed: AudioModuleApi.PcmFeed) {
        feeds.add(feed)
    }

    override fun removePcmFeed(feed: AudioModuleApi.PcmFeed) {
        feeds.remove(feed)
    }

    @SuppressLint("MissingPermission")
    override fun performStart(): Boolean {
        // Any minimum below 640, including a negative error code from getMinBufferSize, becomes
        // 640.
        val size = AudioRecord.getMinBufferSize(option.sampleRate, option.channelConfig, option.encoding).coerceAtLeast(640)
        val record = runCatching {
            AudioRecord(MediaRecorder.AudioSource.MIC, option.sampleRate, option.channelConfig, option.encoding, size)
        }.getOrNull()
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            notifyError(ERROR_START)
            return false
        }
        record.startRecording()
        // Assigned before it starts: the thread reads while it is the reader.
        val thread = Thread({
            val buffer = ByteArray(size)
            while (reader === Thread.currentThread()) {
                val read = record.read(buffer, 0, buffer.size)
                if (read < 0) {
                    notifyError(ERROR_READ)
                    break
                }
                // Every feed gets the same buffer and the count read; the next read reuses the
                // buffer.
                feeds.forEach { it.feedPcm(buffer, read) }
            }
            // Runs on the reader thread after the loop, so the join in performStop returns only
            // after release.
            record.stop()
            record.release()
        }, "pcm-recorder")
        reader = thread
        thread.start()
        return true
    }

    override fun performStop() {
        val thread = reader
        reader = null
        // On the reader thread itself, stop only clears reader, since a thread joining itself
        // would never return.
        if (thread !== Thread.currentThread()) thread?.join()
    }

    companion object {
        @JvmField
        var DEBUG = false

        /** "1001, audioRecord start failed" and "9914, mic recording error" of ErrorFormat. */
        const val ERROR_START = 1001
        const val ERROR_READ = 9914
    }
}
