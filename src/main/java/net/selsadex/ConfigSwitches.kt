/*
 * Reads the remote switches on each initialize and publishes them as volatile flags that other
 * threads can read.
 */
package net.selsadex

import com.didichuxing.apollo.sdk.Apollo

/**
 * The NAT64 mapping's switches, from the remote toggle named by the token: the toggle turns
 * the mapping on, and its params "ipv6", "ipv4" and "nat64" (1 for on) the checks.
 */
object ConfigSwitches {

    @Volatile
    var isEnabled = false
        private set

    @Volatile
    var isIpv6Enabled = false
        private set

    @Volatile
    var isIpv4Enabled = false
        private set

    @Volatile
    var isNat64Enabled = false
        private set

    fun initialize(token: String) {
        // experiment holds the second call's result only when the first call returns true.
        // Otherwise it is null, which turns all four switches off.
        val experiment = Apollo.getToggle(token).let { if (it.nrefdehdeftinuapklyq()) it.nrefdehdeftinutdrvkjfs() else null }
        isEnabled = experiment != null
        // A param counts only when its value is exactly 1, so 0, 2, or a missing param (default 0)
        // all mean off.
        isIpv6Enabled = experiment?.getParam("ipv6", 0) == 1
        isIpv4Enabled = experiment?.getParam("ipv4", 0) == 1
        isNat64Enabled = experiment?.getParam("nat64", 0) == 1
    }
}
