package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.DriverInfo

/**
 * The driver's online state, as the home page last read it.
 */
class OnlineStateBusinessService private constructor() {

    val isOnline: Boolean
        get() = DriverInfo.instance().homeState.isOnline

    fun getOnlineState(): Boolean = isOnline

    companion object {
        private val INSTANCE = OnlineStateBusinessService()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
