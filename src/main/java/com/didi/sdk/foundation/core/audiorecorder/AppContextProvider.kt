package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Providing the application context from the service config.
 */
internal class AppContextProvider(private val serviceConfig: AudioRecordServiceConfig) :
    () -> Context {

    /**
     * Uses the config given at construction, so this never returns null.
     */
    override operator fun invoke(): Context {
        return serviceConfig.appContext
    }
}
