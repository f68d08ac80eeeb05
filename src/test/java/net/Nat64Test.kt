/*
 * Tests the NAT64 address mapping. The system property set in @BeforeClass switches the toggle on
 * before Robolectric creates the application for each test. The first test drives the network
 * callback the application registered at start. The second calls NetworkStateUpdater directly and
 * switches to other toggles through ConfigSwitches. Both read the result from AddressMapper's
 * shared state.
 */
package net

import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import com.didi.sdk.foundation.net.NetRequestManager
import com.peltelin.driver.DriverApplication
import net.selsadex.AddressMapper
import net.selsadex.ConfigSwitches
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class Nat64Test {

    companion object {
        @BeforeClass
        @JvmStatic
        fun toggleOn() {
            System.setProperty("apollo." + DriverApplication.NAT64_TOGGLE, """{"allow":true,"params":{"nat64":1}}""")
        }
    }

    private val ipv4 = listOf(InetAddress.getByName("1.2.3.4"))

    @Test
    fun linkChangesFromTheStartDriveTheMapping() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // single() requires that exactly one network callback was registered while the application
        // started.
        val callback = shadowOf(manager).networkCallbacks.single()
        val link = LinkProperties().apply { nat64Prefix = IpPrefix("64:ff9b::/96") }
        callback.onLinkPropertiesChanged(manager.activeNetwork!!, link)
        assertEquals("64:ff9b::", AddressMapper.result.prefix)
        assertEquals(listOf(InetAddress.getByName("64:ff9b::102:304")), AddressMapper.mapAddresses(ipv4))
        // Entry 0 is "yes:" followed by the prefix; entry 2 lists the mapped addresses in full
        // form.
        val debug = AddressMapper.getDebugInfo()
        assertEquals("yes:64:ff9b::", debug[0])
        assertEquals("[64:ff9b:0:0:0:0:102:304]", debug[2])
        assertTrue("the app's requests look up through the mapping",
            InetAddress.getByName("64:ff9b::7f00:1") in NetRequestManager.getInstance().client.dns.lookup("localhost"))

        // Link properties without a prefix clear the mapping, and addresses pass through
        // unchanged.
        callback.onLinkPropertiesChanged(manager.activeNetwork!!, LinkProperties())
        assertFalse(AddressMapper.result.ready)
        assertEquals(ipv4, AddressMapper.mapAddresses(ipv4))
    }

    @Test
    fun switchOffLeavesAddresses() {
        // The link has a NAT64 prefix and only an IPv6 address, so it is IPv6-only and gets a
        // mapping.
        val link = LinkProperties().apply {
            nat64Prefix = IpPrefix("64:ff9b::/96")
            addLinkAddress(LinkAddress("2001:db8::1/64"))
        }
        // A second toggle name that has both ipv6 and nat64 set to 1.
        System.setProperty("apollo.nat64_test", """{"allow":true,"params":{"ipv6":1,"nat64":1}}""")
        ConfigSwitches.initialize("nat64_test")
        net.selsadex.NetworkStateUpdater.onLinkPropertiesChanged(link)
        assertEquals(listOf(InetAddress.getByName("64:ff9b::102:304")), AddressMapper.mapAddresses(ipv4))
        link.addLinkAddress(LinkAddress("10.0.0.2/24"))
        net.selsadex.NetworkStateUpdater.onLinkPropertiesChanged(link)
        assertEquals("a link that is not IPv6-only gets no mapping", ipv4, AddressMapper.mapAddresses(ipv4))
        // Switching to a toggle that does not exist turns the mapping off and empties all three
        // debug entries.
        ConfigSwitches.initialize("no_such_toggle")
        assertEquals(ipv4, AddressMapper.mapAddresses(ipv4))
        assertEquals(listOf("", "", ""), AddressMapper.getDebugInfo())
    }
}
