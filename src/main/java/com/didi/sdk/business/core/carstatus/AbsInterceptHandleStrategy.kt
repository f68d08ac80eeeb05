/*
 * Defines the abstract hook that takes the start-off flag, a possibly null set-online response and
 * a callback, and returns a Boolean.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

abstract class AbsInterceptHandleStrategy {
    abstract fun handleSetOnlineResult(
        isStartOff: Boolean, 
        result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?, 
        callback: Callback?
    ): Boolean
}
