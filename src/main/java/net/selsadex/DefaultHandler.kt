/*
 * Holds the findings about a link as plain mutable fields and turns them into short texts.
 */
package net.selsadex

/**
 * What NetworkStateUpdater found about the current link: the address families, whether NAT64
 * is ready and its prefix, and debug notes. AddressMapper maps with a published snapshot.
 */
class DefaultHandler {

    var ipv6Only = false
    var ipv4Only = false
    var nat64Ready = false
    var prefix: String = ""
    private val debugInfo = ArrayList<String>()

    val ready: Boolean
        get() = nat64Ready

    val status: String
        get() = if (nat64Ready) "yes:$prefix" else "no"

    val info: String
        get() = "ipv6Only=$ipv6Only ipv4Only=$ipv4Only ${debugInfo.joinToString(";")}"

    /**
     * Only the debug list and snapshot take this object's lock, and the plain fields are read and
     * written without it.
     */
    @Synchronized
    fun addDebugInfo(text: String) {
        debugInfo.add(text)
    }

    /**
     * The copy gets its own debug list, so notes added to this object later don't reach it.
     */
    @Synchronized
    fun snapshot(): DefaultHandler = DefaultHandler().also {
        it.ipv6Only = ipv6Only
        it.ipv4Only = ipv4Only
        it.nat64Ready = nat64Ready
        it.prefix = prefix
        it.debugInfo.addAll(debugInfo)
    }

    companion object {
        @JvmStatic
        fun defaultInstance() = DefaultHandler()
    }
}
