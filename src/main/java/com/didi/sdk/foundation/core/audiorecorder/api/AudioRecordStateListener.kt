/*
 * The recorder calls it after storing the new state, so isRecording and isPaused already agree
 * with it.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Told each state the recording enters (RecordFlags.STATE_*).
 */
interface AudioRecordStateListener {
    fun onRecordStateChanged(state: Int)
}
