package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The online-state service's models.
 */
interface OnlineStateBusinessServiceProvider {

    /** The answer to going online or offline; an intercept carries a dialog to show. */
    class SetOnlineStatusResponse : BaseNetResponse() {
        var data: SetOnlineStatusData? = null

        class SetOnlineStatusData {
            var left_url: String? = null
            var right_url: String? = null
            var intercept: InterceptData? = null
        }

        class InterceptData {
            var type = 0
        }
    }

    /** Going offline. */
    class EndOffParams private constructor() {
        companion object {
            @JvmStatic
            fun create() = EndOffParams()
        }
    }
}
