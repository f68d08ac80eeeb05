/*
 * Tests a link's addresses. No link, or a link with no addresses, gives false, and one IPv6
 * address among IPv4 ones also gives false.
 */
package net.selsadex

import android.net.LinkProperties
import java.net.Inet4Address

/**
 * Whether a link has IPv4 addresses and no others.
 */
class Ipv4Checker private constructor() {

    fun isIpv4Only(linkProperties: LinkProperties?): Boolean {
        val addresses = linkProperties?.linkAddresses?.map { it.address } ?: return false
        return addresses.isNotEmpty() && addresses.all { it is Inet4Address }
    }

    companion object {
        @JvmField
        val instance = Ipv4Checker()
    }
}
