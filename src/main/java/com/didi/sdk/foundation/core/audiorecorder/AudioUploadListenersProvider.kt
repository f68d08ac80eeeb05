/*
 * Hands out a new, empty, thread-safe set for audio upload listeners on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import util.callback.ValueProvider
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object AudioUploadListenersProvider : ValueProvider<MutableSet<AudioRecordUploadListener>> {
    /**
     * Adding a null listener throws, since the backing ConcurrentHashMap rejects null keys.
     */
    override fun invoke(): MutableSet<AudioRecordUploadListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
}
