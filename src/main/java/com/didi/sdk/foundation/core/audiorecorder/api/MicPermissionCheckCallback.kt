/*
 * Given true only when RECORD_AUDIO is granted, and false when there is no activity to ask from.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * The microphone permission's answer.
 */
interface MicPermissionCheckCallback {
    fun onResult(granted: Boolean)
}
