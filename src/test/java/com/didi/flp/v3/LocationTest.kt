/*
 * Covers the location layer: the VDR plugin's filtering of engine fixes and its status callbacks,
 * network reachability from capabilities or an HTTP probe, named worker dispatchers, distance and
 * time formatting, location-off detection and walk-navigation events. Work on background
 * dispatchers is awaited by posting a latch behind it, which relies on each dispatcher running
 * tasks in posting order. The probe URL and the network-check switch are read from system
 * properties, and both are cleared after each test.
 */
package com.didi.flp.v3

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.didi.common.map.model.LatLng
import com.didi.flp.v3.jni.NativeUtils
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didichuxing.bigdata.dp.locsdk.DNetWorkUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didichuxing.omega.sdk.Omega
import geo.TimeFormat
import locsdk.vdr.LocationPermissionUtil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import walk.navigation.line.GeoDistance
import walk.navigation.line.NavigationStatusReporter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationTest {

    @After
    fun clearSettings() = listOf("locsdk.probeUrl", "apollo.locsdk_network_check").forEach { System.clearProperty(it) }

    /**
     * Posts a countdown behind any queued VDR work and waits up to 5 s, so start() or stop() has
     * taken effect before the next fix is fed in.
     */
    private fun waitForVdrWorker() {
        val done = CountDownLatch(1)
        vdrThreadDispatcher().post { done.countDown() }
        done.await(5, TimeUnit.SECONDS)
    }

    @Test
    fun pluginPutsOutOnlyGoodFixesWhileRunning() {
        // Loads the plugin the way callers do, through the service registry by its interface.
        // single() also fails if more than one implementation is registered.
        val plugin = service.ServiceFactory.load(DLocationPlugin::class.java).single() as VDRLocationPlugin
        val got = ArrayList<String>()
        plugin.setLocationListener(object : DLocationListener {
            override fun onLocationChanged(location: DLocation) { got += "fix ${location.latitude}" }
        })
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack {
            override fun onSlopeStatusChanged(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) { got += slopeStatus.name }
        })
        plugin.setLowConfidenceStatusCallBack(object : VDRLocationPlugin.LowConfidenceStatusCallBack {
            override fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: VDRLocationPlugin.LowConfidenceStatusEnum) { got += lowConfidenceStatusEnum.name }
        })
        plugin.setGnssCalResultCallBack(object : VDRLocationPlugin.GnssCalResultCallBack {
            override fun onGnssCalResult(info: DLocationExtraGNSSCalInfo) { got += "gnss ${info.result}" }
        })
        plugin.start()
        waitForVdrWorker()
        // The first fix carries VDR info (1, 0) and a GNSS result of 7. It produces, in order, the
        // fix, TUNNEL_IN, HIGH and gnss 7.
        NativeUtils.onSensorLocation(DLocation(30.0, 120.0).apply {
            putDLocationExtra(DLocationExtraVDRInfo(1, 0))
            putDLocationExtra(DLocationExtraGNSSCalInfo(7))
        })
        // A NaN speed, the 0,0 point and a latitude of -91 are all dropped, so none of them adds
        // an entry.
        NativeUtils.onSensorLocation(DLocation(31.0, 120.0, speed = Float.NaN))
        NativeUtils.onSensorLocation(DLocation(0.0, 0.0))
        NativeUtils.onSensorLocation(DLocation(-91.0, 120.0))
        // VDR info (0, 1) reverses both statuses: the fix, then TUNNEL_OUT and LOW.
        NativeUtils.onSensorLocation(DLocation(32.0, 120.0).apply { putDLocationExtra(DLocationExtraVDRInfo(0, 1)) })
        assertEquals(listOf("fix 30.0", "TUNNEL_IN", "HIGH", "gnss 7", "fix 32.0", "TUNNEL_OUT", "LOW"), got)
        plugin.stop()
        waitForVdrWorker()
        // After stop() a fix is refused, so onSensorLocation returns false and the list stays at
        // seven entries.
        assertFalse(NativeUtils.onSensorLocation(DLocation(33.0, 120.0)))
        assertEquals(7, got.size)
    }

    @Test
    fun reachabilityFromCapabilitiesElseTheProbe() {
        val context = RuntimeEnvironment.getApplication()
        val utils = DNetWorkUtils.getInstance()
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // A network with both INTERNET and VALIDATED counts as reachable without a probe.
        val validated = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, validated)
        assertTrue(utils.checkNetworkReachable(context))
        // Empty capabilities force the HTTP probe, whose URL comes from locsdk.probeUrl.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        MockWebServer().use { server ->
            System.setProperty("locsdk.probeUrl", server.url("/generate_204").toString())
            // Queued answers are used in order: 204 means reachable, 500 means unreachable.
            server.enqueue(MockResponse().setResponseCode(204))
            server.enqueue(MockResponse().setResponseCode(500))
            assertTrue(utils.checkNetworkReachable(context))
            assertFalse(utils.checkNetworkReachable(context))

            // the check runs when remote config turns it on, at most once a check_interval
            Omega.events.clear()
            server.enqueue(MockResponse().setResponseCode(503))
            // This refresh comes before the remote config exists, so it makes no request.
            utils.refreshNetworkStatus(context)
            System.setProperty("apollo.locsdk_network_check", """{"allow":true,"params":{"check_interval":600000}}""")
            // Posting a latch to the worker dispatcher waits until the queued check has run.
            fun waitForCheck() = CountDownLatch(1).also { done ->
                com.didichuxing.bigdata.dp.locsdk.common.utils.ordinaryWorkThreadDispatcher.post { done.countDown() }
            }.await(10, TimeUnit.SECONDS)
            // The first refresh after enabling the check probes and gets the 503. The second falls
            // inside the 600000 ms interval and is skipped, so the server sees 2 + 1 = 3 requests.
            utils.refreshNetworkStatus(context)
            waitForCheck()
            utils.refreshNetworkStatus(context)
            waitForCheck()
            assertEquals(3, server.requestCount)
            assertFalse(utils.networkOnline)
            // Only one online event is logged, with online set to 0 from the failed probe.
            assertEquals(listOf(0), Omega.events.filter { it.eventId == "locsdk_network_online" }.map { it.attrs["online"] })
        }
    }

    @Test
    fun namedDispatcherRunsInOrderAndSurvivesFailures() {
        // getOrCreateDispatcher returns the very instance that getDispatcher later finds by name.
        val dispatcher = DLocationThreadDispatcherManager.getOrCreateDispatcher<IThreadDispatcher>("test")
        assertTrue(dispatcher === DLocationThreadDispatcherManager.getDispatcher("test"))
        val ran = java.util.Collections.synchronizedList(ArrayList<Int>())
        val done = CountDownLatch(1)
        dispatcher.post { ran += 1 }
        // A throwing task does not stop the dispatcher: the tasks after it still run, in posting
        // order, giving [1, 2].
        dispatcher.post { throw IllegalStateException("task failed") }
        dispatcher.dispatch(Runnable { ran += 2 })
        dispatcher.post { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(1, 2), ran)
        // stopAll() also forgets named dispatchers, so the lookup returns null.
        DLocationThreadDispatcherManager.stopAll()
        assertEquals(null, DLocationThreadDispatcherManager.getDispatcher("test"))
    }

    @Test
    fun distancesAndDurations() {
        // one degree of latitude on a 6371 km sphere
        assertEquals(111194.9, GeoDistance.distanceBetween(LatLng(0.0, 0.0), LatLng(1.0, 0.0)), 0.1)
        // One degree of longitude at the equator spans the same 111194.9 m.
        assertEquals(111194.9, GeoDistance.distanceBetween(DoubleGeo(0.0, 0.0), DoubleGeo(0.0, 1.0)), 0.1)
        // A null point gives a distance of 0.
        assertEquals(0.0, GeoDistance.distanceBetween(null, LatLng(1.0, 1.0)), 0.0)
        // 125 s prints as 2 min 5 s. Minutes are never folded into hours, so 3725 s prints as 62
        // min 5 s, and negative input prints as zero.
        assertEquals("2 min 5 s", TimeFormat.formatSeconds(125))
        assertEquals("62 min 5 s", TimeFormat.formatSeconds(3725))
        assertEquals("0 min 0 s", TimeFormat.formatSeconds(-5))
    }

    @Test
    fun locationIsUnavailableWhenTurnedOff() {
        val app = RuntimeEnvironment.getApplication()
        // With coarse permission granted and high-accuracy mode on, location is available.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        assertFalse(LocationPermissionUtil.isLocationUnavailable(app))
        // Turning the mode off makes location unavailable even with the permission, and background
        // use reports false.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        assertTrue(LocationPermissionUtil.isLocationUnavailable(app))
        assertFalse(LocationPermissionUtil.isBackgroundLocationUsable(app))
    }

    @Test
    fun walkNavigationStatusEvent() {
        Omega.events.clear()
        // A non-blank order id with the curve result logs the drop-off event with orderId and
        // status 5. A blank id with no result logs the other event with status 6, and page_id
        // pickwait taken from wait_pick.
        NavigationStatusReporter.reportStatus("o1", NavigationStatusReporter.STATUS_RESULT_CURVE, "on_trip")
        NavigationStatusReporter.reportStatus(" ", NavigationStatusReporter.STATUS_NO_RESULT, "wait_pick")
        assertEquals(listOf(
            "map_dropoff_walk_navigation_sw" to mapOf("orderId" to "o1", "status" to 5),
            "map_walk_navigation_sw" to mapOf("status" to 6, "page_id" to "pickwait")),
            Omega.events.map { it.eventId to it.attrs })
    }
}
