/*
 * Supplies a fresh thread-safe set for recording state listeners on every call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import util.callback.ValueProvider
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordStateListenersProvider : ValueProvider<MutableSet<AudioRecordStateListener>> {
    /**
     * Listeners may be added or removed while another thread iterates, without
     * ConcurrentModificationException.
     */
    override fun invoke(): MutableSet<AudioRecordStateListener> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
