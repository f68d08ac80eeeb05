/*
 * Checks the transports of the currently active network through ConnectivityManager, reading the
 * capabilities again on every call.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkUtils {
    object NetworkState {
        private fun capabilities(context: Context): NetworkCapabilities? {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the capabilities are null, and the `== true` comparisons turn
            // that into false.
            return manager.getNetworkCapabilities(manager.activeNetwork)
        }

        @JvmStatic
        fun isWifiConnected(context: Context) =
            capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

        @JvmStatic
        fun isVpnActive(context: Context) =
            capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }
}
