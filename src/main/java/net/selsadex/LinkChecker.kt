/*
 * A one-method check of whether a link is IPv6-only, and it accepts a null link.
 */
package net.selsadex

import android.net.LinkProperties

interface LinkChecker {
    fun isIpv6Only(linkProperties: LinkProperties?): Boolean
}
