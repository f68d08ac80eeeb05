/*
 * Plays speech bytes already in memory and keeps each player in a shared map under an increasing
 * id, so any holder of the id can stop the player with release. PCM is written whole into a static
 * AudioTrack and released on a timer set from its byte count. Any other format is written to a
 * cache temp file and played by a MediaPlayer, which is released on completion.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.AudioConstants
import com.didi.sdk.tools.utils.ktx.appContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Plays a message's speech audio: PCM through an AudioTrack, MP3 through a MediaPlayer. Each
 * playback has an id, released with release(id) and when its playback completes (the PCM's
 * length of 16 kHz mono 16-bit samples, the MediaPlayer's completion).
 */
class AudioPlaybackEngine {

    private var request: AudioRequest? = null

    fun setRequest(request: AudioRequest) {
        this.request = request
    }

    /** Returns the playback's id. */
    fun play(text: String, bytes: ByteArray, key: String, audioFormat: Int, sourceLanguage: String?): Int {
        val id = ids.incrementAndGet()
        // Any format other than PCM takes the MP3 branch.
        players[id] = if (audioFormat == AudioConstants.AudioFormat.PCM) {
            AudioTrack.Builder()
                .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANT).build())
                .setAudioFormat(AudioFormat.Builder().setSampleRate(16000).setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                .setBufferSizeInBytes(bytes.size).setTransferMode(AudioTrack.MODE_STATIC).build().apply {
                    write(bytes, 0, bytes.size)
                    play()
                    // The delay is the playback length in milliseconds: 16000 samples of 2 bytes
                    // make 32000 bytes a second, or 32 a millisecond, so 64000 bytes are released
                    // after 2000 ms.
                    main.postDelayed({ release(id) }, bytes.size / PCM_BYTES_PER_MS)
                }
        } else {
            val file = File.createTempFile("audio_$key", ".mp3", appContext.cacheDir).apply { writeBytes(bytes) }
            MediaPlayer().apply {
                setOnCompletionListener { release(id) }
                setDataSource(file.path)
                // prepare is synchronous, so this call blocks until the file is ready.
                prepare()
                start()
            }
        }
        return id
    }

    companion object {
        private const val PCM_BYTES_PER_MS = 32L
        private val main = Handler(Looper.getMainLooper())
        private val ids = AtomicInteger()
        private val players = ConcurrentHashMap<Int, Any>()

        @JvmStatic
        fun release(id: Int) {
            // remove makes a second release of the same id, such as the timer firing after a
            // manual release, find nothing and do nothing.
            when (val player = players.remove(id)) {
                is AudioTrack -> player.release()
                is MediaPlayer -> player.release()
            }
        }
    }
}
