/*
 * Carries the app context the recorder uses for its files directory and permission checks, a
 * debuggable flag and optional business managers. The nested interfaces only declare manager and
 * listener types and have no members.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context

/**
 * What the recorder service takes from the app: its context, whether it is debuggable and the
 * business managers whose state the recording follows.
 */
class AudioRecordServiceConfig(
    val appContext: Context,
    val isDebuggable: Boolean,
    val bizManagers: AudioRecordBizManagers? = null
) {
    class AudioRecordBizManagers(val bizOnlineStateManager: BizOnlineStateManager? = null) {
        interface BizOnlineStateManager {
            interface OnlineStateChangedListener
        }

        interface BizOrderServingManager {
            interface OrderOrStateChangedListener
            interface TravelServingStateChangedListener
        }

        interface TtsService {
            interface TtsListener
        }

        interface BizPassportManager {
            interface LoginStateChangedListener
        }
    }
}
