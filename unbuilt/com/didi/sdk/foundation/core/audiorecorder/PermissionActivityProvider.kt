/*
 * Provides the activity used for permission requests as a no-argument function that reads it from
 * the implementation's service config each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

/**
 * Providing the permission activity.
 */
internal class PermissionActivityProvider(private val impl: AudioRecordServiceProviderImpl) :
    () -> FragmentActivity? {

    override operator fun invoke(): FragmentActivity? {
        val serviceConfig: AudioRecordServiceConfig? = (impl).getServiceConfig()
        // Read straight from the config, not from its business managers; null if there is no
        // config.
        return serviceConfig?.activity
    }
}
