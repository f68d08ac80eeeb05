/*
 * Both fields are volatile, so a write on one thread is visible to reads on another; pcmBytes
 * counts raw PCM bytes, from which whole seconds are derived.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

/**
 * A recording's state and its audio so far.
 */
class RecordFlags {
    @Volatile
    var state = STATE_IDLE

    @Volatile
    var pcmBytes = 0L

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RECORDING = 1
        const val STATE_PAUSED = 2
        const val STATE_STOPPED = 3
    }
}
