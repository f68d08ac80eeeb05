package com.didi.sdk.business.api

import app.prefs.ImPrefs

/**
 * The signed-in driver: ids from the driver's preferences, and the home page's state.
 */
class DriverInfo private constructor() {

    class HomeState {
        @Volatile
        var isOnline = false
    }

    val homeState = HomeState()

    fun getUid(): Long = ImPrefs.getInstance(AppContextProvider.getInstance().appContext).uid

    val driverId: String
        get() = getUid().toString()

    companion object {
        private val INSTANCE = DriverInfo()

        @JvmStatic
        fun instance() = INSTANCE

        @JvmStatic
        fun current() = INSTANCE

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
