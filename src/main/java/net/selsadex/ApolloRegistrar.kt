/*
 * Listens to the default network once and passes each of its link changes to NetworkStateUpdater.
 */
package net.selsadex

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers NetworkStateUpdater for the default network's link changes, once.
 */
class ApolloRegistrar private constructor() {

    private val registered = AtomicBoolean(false)

    fun register(context: Context) {
        // compareAndSet lets only the first call register, even when calls race. Later calls do
        // nothing whatever context they pass, so the first context's system service stays in use.
        if (!registered.compareAndSet(false, true)) return
        val manager = context.getSystemService(ConnectivityManager::class.java)
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                // The network argument is dropped, and only the new link properties are passed on.
                NetworkStateUpdater.onLinkPropertiesChanged(linkProperties)
            }
        })
    }

    companion object {
        @JvmField
        val instance = ApolloRegistrar()
    }
}
