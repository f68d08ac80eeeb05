/*
 * Tells whether a network link has only IPv6 addresses, checking each link address in turn.
 */
package net.selsadex

import android.net.LinkProperties
import com.peltelin.driver.util.NetUtils
import java.net.Inet6Address

object Ipv6OnlyChecker : LinkChecker {

    override fun isIpv6Only(linkProperties: LinkProperties?): Boolean {
        if (linkProperties == null) {
            return false
        }
        val addresses =
            linkProperties.linkAddresses.map { it.address }
        var hasIpv6 = false
        for (inetAddress in addresses) {
            // 跳过没有主机地址的项，只要存在非 IPv6 地址就不是纯 IPv6
            if (NetUtils.hostAddress(inetAddress).isNullOrEmpty()) {
                continue
            } else if (inetAddress is Inet6Address) {
                hasIpv6 = true
            } else {
                return false
            }
        }
        // False when no address is usable, such as an empty list or only blank hosts; true needs
        // at least one IPv6 address.
        return hasIpv6
    }
}
