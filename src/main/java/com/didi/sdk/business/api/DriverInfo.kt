/*
 * Reads the signed-in driver's ids on demand from the driver's preferences and the sign-in store,
 * and keeps the shared home-page state. Nothing is cached: getUid reads the preferences on every
 * call.
 */
package com.didi.sdk.business.api

import app.prefs.ImPrefs
import com.didi.unifylogin.api.OneLoginFacade

/**
 * The signed-in driver: ids from the driver's preferences, and the home page's state.
 */
class DriverInfo private constructor() {

    class HomeState {
        /**
         * Volatile, so a write from one thread is seen by reads on other threads.
         */
        @Volatile
        var isOnline = false
    }

    val homeState = HomeState()

    /**
     * A copy-on-write set ignores a listener added twice and allows adding while others iterate.
     */
    private val requestListeners = java.util.concurrent.CopyOnWriteArraySet<Listeners.RequestListener>()

    /** Keeps the listener of the driver's info requests; the contract has no callback yet. */
    fun addListener(listener: Listeners.RequestListener) {
        requestListeners.add(listener)
    }

    fun getUid(): Long = ImPrefs.getInstance(AppContextProvider.getInstance().appContext).uid

    /** The sign-in token; null while nobody is signed in. */
    val token: String?
        get() = OneLoginFacade.getStore().getToken()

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
