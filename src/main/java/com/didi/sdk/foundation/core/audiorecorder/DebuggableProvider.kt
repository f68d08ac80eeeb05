/*
 * Exposes the service config's debuggable flag as a no-argument function that reads the flag on
 * every call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Providing if it's debuggable.
 */
internal class DebuggableProvider(private val serviceConfig: AudioRecordServiceConfig) :
    () -> Boolean {

    override operator fun invoke(): Boolean {
        return serviceConfig.isDebuggable
    }
}
