/*
 * One shared instance reads two toggles and turns their parameters into plain config objects, with
 * a default for every value.
 */
package com.didi.flp.utils

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IExperiment

/**
 * The location module's remote config, from the toggles "flp_vdr_config" and
 * "locsdk_network_check".
 */
class ApolloProxy private constructor() {

    class Config(val isUseGnss: Boolean, val fusionVersion: Int, val is84: Boolean)

    class NetworkCheckConfig(@JvmField val enabled: Boolean, @JvmField val checkInterval: Long)

    private fun experiment(name: String): IExperiment? =
        Apollo.getToggle(name).let { if (it.nrefdehdeftinuapklyq()) it.nrefdehdeftinutdrvkjfs() else null }

    fun getConfig(): Config = experiment("flp_vdr_config").let {
        // With no experiment this gives isUseGnss true, fusionVersion 3 and is84 false.
        Config(it?.getParam("use_gnss", 1) == 1, it?.getParam("fusion_version", 3) ?: 3, it?.getParam("is84", 0) == 1)
    }

    fun getNetworkCheckConfig(): NetworkCheckConfig = experiment("locsdk_network_check").let {
        // enabled is true only when the experiment exists; the interval defaults to 60,000.
        NetworkCheckConfig(it != null, it?.getParam("check_interval", 60_000L) ?: 60_000L)
    }

    companion object {
        private val INSTANCE = ApolloProxy()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
