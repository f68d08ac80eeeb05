/*
 * Creates an empty thread-safe set for online state change listeners. The object holds nothing, so
 * sets from separate calls are independent of each other.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import util.callback.ValueProvider
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OnlineStateListenersProvider :
    ValueProvider<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>> {
    /**
     * The set is backed by ConcurrentHashMap, so other threads may add or remove listeners while a
     * notification loop runs.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
