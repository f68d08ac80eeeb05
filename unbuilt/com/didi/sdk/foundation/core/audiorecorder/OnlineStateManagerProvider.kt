/*
 * Supplies the online-state manager as a no-argument function that looks it up through the
 * implementation's service config on each call instead of storing it.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Providing the OnlineStateManager.
 */
internal class OnlineStateManagerProvider(private val impl: AudioRecordServiceProviderImpl) :
    () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager? {

    override operator fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager? {
        val serviceConfig: AudioRecordServiceConfig? = (impl).getServiceConfig()
        // Yields null if the config or its business managers are null, so callers must handle a
        // missing manager.
        return serviceConfig?.bizManagers?.bizOnlineStateManager
    }
}
