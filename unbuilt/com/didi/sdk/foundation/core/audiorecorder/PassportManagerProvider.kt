/*
 * Resolves the passport manager as a no-argument function that fetches the implementation's
 * service config on every call and never keeps the manager itself.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Providing the Passport Manager from the service config.
 */
internal class PassportManagerProvider(private val impl: AudioRecordServiceProviderImpl) :
    () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager? {

    override operator fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager? {
        val serviceConfig: AudioRecordServiceConfig? = (impl).getServiceConfig()
        // Returns null whenever the config or its business managers are null, so callers must
        // check for null.
        return serviceConfig?.bizManagers?.bizPassportManager
    }
}
