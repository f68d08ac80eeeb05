/*
 * Provides a new concurrent set for recording error listeners on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import util.callback.ValueProvider
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordErrorListenersProvider : ValueProvider<MutableSet<AudioRecordErrorListener>> {
    /**
     * Duplicates collapse to one entry, and the backing map refuses null entries.
     */
    override fun invoke(): MutableSet<AudioRecordErrorListener> {
        return Collections.newSetFromMap(ConcurrentHashMap())
    }

}
