/*
 * Returns a fresh thread-safe set for recording duration listeners each time it is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import util.callback.ValueProvider
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordDurationListenersProvider :
    ValueProvider<MutableSet<AudioRecordDurationListener>> {
    /**
     * Adding a null listener throws NullPointerException.
     */
    override fun invoke(): MutableSet<AudioRecordDurationListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
