/*
 * Rewrites IPv4 addresses as IPv6 ones by placing them after the NAT64 prefix held in the shared
 * result handler, which NetworkStateUpdater replaces when link properties change. Each
 * mapAddresses call clears per-thread records, and mapAddress fills them with the mapped addresses
 * and the handler used. getDebugInfo, called on the same thread, reports that batch and clears the
 * records again. initApollo hands a listener to Apollo just once, and that listener initializes
 * ConfigSwitches when it fires.
 */
package net.selsadex

import android.content.Context
import androidx.annotation.RequiresApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.IpUtils
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

@RequiresApi(23)
object AddressMapper {

    /**
     * Makes initApollo act only on its first call, even when threads race.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Volatile so that a handler published by NetworkStateUpdater on one thread is seen by the
     * mapping threads.
     */
    @Volatile
    internal var result: DefaultHandler = DefaultHandler.defaultInstance()

    internal fun resetResult() {
        result = DefaultHandler.defaultInstance()
    }

    private val localList: ThreadLocal<MutableList<String>> = ThreadLocal()
    private val localResult: ThreadLocal<DefaultHandler> = ThreadLocal()

    fun getDebugInfo(): List<String> {
        return if (ConfigSwitches.isEnabled) {
            val nat64Info = localResult.get()?.status ?: "no"
            val alphaInfo = localResult.get()?.info ?: "no"
            val mappingInfo = localList.get()?.toString() ?: "[]"
            // Reading clears the per-thread records, so a second call without a new mapping
            // returns "no", "no" and "[]".
            localList.remove()
            localResult.remove()
            listOf(nat64Info, alphaInfo, mappingInfo)
        } else {
            listOf("", "", "")
        }
    }

    fun initApollo(context: Context, apolloName: String) {
        if (initialized.compareAndSet(false, true)) Apollo.nrefdehdeftinuapklyq(
            ApolloCacheListener(apolloName, context)
        )
    }

    fun mapAddresses(ipAddresses: List<InetAddress>): List<InetAddress> {
        // Clears records left by earlier calls on this thread, so debug info covers only this
        // batch.
        localList.remove()
        localResult.remove()
        val addresses = mutableListOf<InetAddress>()
        for (address in ipAddresses) {
            addresses.add(mapAddress(address))
        }
        return addresses
    }

    // Builds an IPv6 address from the NAT64 prefix followed by the hex form of the IPv4 octets.
    private fun mapAddress(address: InetAddress): InetAddress {
        // Addresses that are already IPv6, and every address while the switch is off, pass through
        // unchanged.
        if (!ConfigSwitches.isEnabled || address is Inet6Address) {
            return address
        }
        try {
            if (!result.ready || result.prefix.isEmpty()) {
                return address
            }
            val ip = IpUtils.toIpString(address)
            val splits = ip?.split(".")
            if (splits == null || splits.size != 4) {
                return address
            }
            val mappedIp = StringBuilder().apply {
                append(result.prefix)
                for (i in splits.indices) {
                    var hex = Integer.toString(splits[i].toInt(), 16)
                    if (hex.length == 1) {
                        append("0")
                    }
                    append(hex)
                    // Only index 1 adds a colon, which splits the four octets into two 16-bit
                    // groups.
                    if (i != splits.size - 1 && i % 2 == 1) {
                        append(":")
                    }
                }
            }
            val mappedAddress = InetAddress.getByName(mappedIp.toString())
            if (localList.get() == null) {
                localList.set(mutableListOf())
            }
            localList.get()!!.add(IpUtils.toIpString(mappedAddress)!!)
            // Keeps the first handler seen in this batch, even if result is replaced partway
            // through.
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return mappedAddress
        } catch (err: Throwable) {
            result.addDebugInfo("map error:${err.message}")
            if (localResult.get() == null) {
                localResult.set(result)
            }
            return address
        }
    }

    private class ApolloCacheListener(private val apolloToken: String, val context: Context) :
        OnCacheLoadedListener {
        override fun nrefdehdeftinutronxo() {
            Apollo.nrefdehdeftinunpggvxxfs(this)
            // ConfigSwitches is initialized with the stored token before isEnabled is read, so
            // registration depends on the loaded values.
            ConfigSwitches.initialize(apolloToken)
            if (ConfigSwitches.isEnabled) {
                ApolloRegistrar.instance.register(context)
            }
        }
    }
}
