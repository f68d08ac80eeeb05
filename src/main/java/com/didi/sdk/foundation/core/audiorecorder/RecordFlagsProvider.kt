/*
 * Builds a new RecordFlags instance on every call rather than returning one held by the object.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags
import util.callback.ValueProvider

internal object RecordFlagsProvider : ValueProvider<RecordFlags> {
    override fun invoke(): RecordFlags {
        return RecordFlags()
    }
}
