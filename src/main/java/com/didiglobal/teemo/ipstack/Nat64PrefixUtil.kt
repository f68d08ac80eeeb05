/*
 * Each lookup overwrites the stored prefix text and debug line, and the two getters return them
 * until the next lookup.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import android.os.Build

/**
 * Reads the NAT64 prefix that the system discovered for a link.
 */
class Nat64PrefixUtil {

    private var prefix = ""
    private var debug = ""

    /** Whether the link has a NAT64 prefix. */
    fun nrefdehdeftinuapklyq(linkProperties: LinkProperties?): Boolean {
        // LinkProperties.getNat64Prefix exists from Android R (API 30); older systems report no
        // prefix, as a null link does.
        val found = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) linkProperties?.nat64Prefix else null
        prefix = found?.let { prefixText(it.rawAddress, it.prefixLength) }.orEmpty()
        debug = "nat64Prefix=$found"
        return found != null
    }

    /**
     * The prefix's 16-bit groups as text that the IPv4 hex groups are appended to:
     * "64:ff9b::/96" gives "64:ff9b::", trailing zero groups folded into "::".
     */
    private fun prefixText(bytes: ByteArray, length: Int): String {
        // Joins each pair of bytes into one 16-bit group, and only whole groups within the prefix
        // length count.
        val groups = (0 until length / 16).map { ((bytes[2 * it].toInt() and 0xff) shl 8) or (bytes[2 * it + 1].toInt() and 0xff) }
        val kept = groups.dropLastWhile { it == 0 }
        // With no trailing zero groups, a single colon ends the text: 2001:db8:1:2:3:4::/96 gives
        // "2001:db8:1:2:3:4:"; an all-zero prefix gives "::".
        return kept.joinToString(":") { Integer.toHexString(it) } + if (kept.size < groups.size) "::" else ":"
    }

    /** The prefix found. */
    fun nrefdehdeftinutdrvkjfs(): String = prefix

    /** What the lookup saw. */
    fun nrefdehdeftinuihsaxhzj(): String = debug
}
