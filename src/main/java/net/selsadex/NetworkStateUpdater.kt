/*
 * Probes the link properties into a new DefaultHandler and publishes a snapshot of it to
 * AddressMapper.result on every call.
 */
package net.selsadex

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

object NetworkStateUpdater {

    fun onLinkPropertiesChanged(linkProperties: LinkProperties?) {
        val handler = DefaultHandler()
        try {
            if (ConfigSwitches.isIpv6Enabled) {
                handler.ipv6Only = Ipv6Checker.instance.isIpv6Only(linkProperties)
                // An early return still runs the finally block, so a failed check publishes a
                // handler with no prefix set here.
                if (!handler.ipv6Only)
                    return
            }
            if (ConfigSwitches.isIpv4Enabled) {
                handler.ipv4Only = Ipv4Checker.instance.isIpv4Only(linkProperties)
                if (!handler.ipv4Only) return
            }
            val nat64Handler = Nat64PrefixUtil()
            handler.nat64Ready = nat64Handler.nrefdehdeftinuapklyq(linkProperties)
            // The switch overrides detection, but the prefix is still stored below.
            if (!ConfigSwitches.isNat64Enabled) {
                handler.nat64Ready = false
            }
            handler.prefix = nat64Handler.nrefdehdeftinutdrvkjfs()
            handler.addDebugInfo(nat64Handler.nrefdehdeftinuihsaxhzj())
        } catch (err: Throwable) {
            handler.addDebugInfo(err.message ?: "")
        }
        finally {
            AddressMapper.result = handler.snapshot()
        }
    }
}
