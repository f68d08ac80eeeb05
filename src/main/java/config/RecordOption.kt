package config

import android.media.AudioFormat

/**
 * How to record: 16 kHz mono 16-bit PCM by default.
 */
class RecordOption(
    val sampleRate: Int = 16000,
    val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
    val encoding: Int = AudioFormat.ENCODING_PCM_16BIT
)
