/*
 * Creates a concurrent set to hold login state change listeners. Each call makes a new set, and
 * the object itself keeps no state.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import util.callback.ValueProvider
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object LoginStateListenersProvider :
    ValueProvider<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>> {
    /**
     * Iterating the set never throws ConcurrentModificationException while listeners are added or
     * removed.
     */
    override fun invoke(): MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
