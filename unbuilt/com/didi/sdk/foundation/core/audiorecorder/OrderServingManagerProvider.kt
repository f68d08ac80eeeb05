/*
 * Gives the order-serving manager as a no-argument function that reads it from the
 * implementation's current service config each time it is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Providing the OrderServingManager.
 */
internal class OrderServingManagerProvider(private val impl: AudioRecordServiceProviderImpl) :
    () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager? {

    override operator fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager? {
        val serviceConfig: AudioRecordServiceConfig? = (impl).getServiceConfig()
        // A null config or null business managers short-circuit to a null result instead of
        // throwing.
        return serviceConfig?.bizManagers?.bizOrderServingManager
    }
}
