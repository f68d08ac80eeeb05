/*
 * Only a holder, whose shared instance is the Ipv6OnlyChecker object itself.
 */
package net.selsadex

/**
 * The IPv6-only check NetworkStateUpdater uses: Ipv6OnlyChecker.
 */
class Ipv6Checker private constructor() {
    companion object {
        @JvmField
        val instance: LinkChecker = Ipv6OnlyChecker
    }
}
