/*
 * Hands out a new thread-safe set for TTS listeners each time it is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import util.callback.ValueProvider
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TtsListenersProvider :
    ValueProvider<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>> {
    /**
     * Weakly consistent iteration lets listeners change during a notification pass without
     * throwing.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
