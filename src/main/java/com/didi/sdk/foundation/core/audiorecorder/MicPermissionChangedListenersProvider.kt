/*
 * Supplies a fresh concurrent set for microphone permission callbacks on every call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import util.callback.ValueProvider
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionChangedListenersProvider :
    ValueProvider<MutableSet<MicPermissionCheckCallback>> {
    /**
     * Adding the same callback twice stores it once, as judged by equals and hashCode.
     */
    override fun invoke(): MutableSet<MicPermissionCheckCallback> =
        Collections.newSetFromMap(ConcurrentHashMap())

}
