/*
 * Exposes the text-to-speech service as a no-argument function that looks it up in the
 * implementation's service config whenever it is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Providing the tts service.
 */
internal class TtsServiceProvider(private val impl: AudioRecordServiceProviderImpl) :
    () -> AudioRecordServiceConfig.AudioRecordBizManagers.TtsService? {

    override operator fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.TtsService? {
        val serviceConfig: AudioRecordServiceConfig? = (impl).getServiceConfig()
        // Both the config and its business managers may be null, and either one makes the result
        // null.
        return serviceConfig?.bizManagers?.ttsService
    }
}
