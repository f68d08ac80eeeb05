/*
 * Robolectric tests that check app services reach their sinks: the analytics SDK's in-memory
 * Omega.events list, Android logging captured by ShadowLog, and a local BackendServer acting as
 * the upload host. Toggles and native-load settings are read from system properties, so the
 * @Before hook empties recorded events and logs, and the @After hook clears every property key the
 * tests set. This keeps the tests independent of their run order. tracked() flattens recorded
 * events into id/attribute pairs so a whole sequence can be checked with one assertEquals.
 */
package app

import app.abi.shouldLoadNative
import app.analytics.OperationTimer
import app.apollo.ApolloLogBridge
import app.config.LogUtils
import app.log.CacheLogger
import app.log3.ApolloLogger
import app.log3.RiskLog
import app.metrics.MapMetrics
import app.omega.OmegaInitializer
import backend.BackendServer
import app.toggle.ApolloToggles
import assistant.window.dock.DockTracker
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.EventReporter
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.tracklib.AppSource
import com.didichuxing.tracklib.ITrackerContext
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import kotlin.io.path.createTempDirectory
import app.analytics.OmegaTracker as JavaOmegaTracker
import app.toggle.OmegaTracker as KotlinOmegaTracker

@RunWith(RobolectricTestRunner::class)
class HubServicesTest {

    @Before
    fun clear() {
        Omega.events.clear()
        ShadowLog.clear()
    }

    @After
    fun clearSettings() {
        // Any of these keys left set would turn toggles or native loading on for whichever test
        // runs next.
        listOf("apollo.switch", "nativeload.enabled", "nativeload.excludedAbis").forEach { System.clearProperty(it) }
    }

    /**
     * Pairs compare by value, so expected lists can be written as plain literals in call order.
     */
    private fun tracked() = Omega.events.map { it.eventId to it.attrs }

    @Test
    fun applicationStartConfiguresTheEventReporter() {
        // The test never configures the factory itself, so it must already have been set during
        // application startup under Robolectric; the !! fails the test at once if startup skipped
        // this.
        val factory = EventReporter.getInstance().getFactory()!!
        assertEquals(RuntimeEnvironment.getApplication(), factory.application)
        assertEquals("http://localhost:8080", factory.omegaHost)
        assertEquals("com.peltelin.driver", factory.appInfoProvider!!.getPackageName())
        // The provider reads companyId from AccountManager when it is asked, so a value set after
        // startup is still reported.
        AccountManager.getInstance().companyId = "c1"
        assertEquals("c1", factory.appInfoProvider!!.getCompanyId())
        // The host.mas property overrides HostConfig's host, and the finally block removes it so
        // later tests see the default.
        System.setProperty("host.mas", "http://127.0.0.1:1")
        try {
            assertEquals("http://127.0.0.1:1", com.didi.sdk.business.api.HostConfig.getInstance().masHost)
        } finally {
            System.clearProperty("host.mas")
        }

        // events go to the Omega host that the start configured, with the app's identity
        BackendServer(createTempDirectory().toFile()).serveHosts("omega").use { backend ->
            try {
                OmegaInitializer.initOmega(RuntimeEnvironment.getApplication())
                EventReporter.getInstance().track("e1", mapOf("k" to "v"))
                val end = System.currentTimeMillis() + 10_000
                // Upload is asynchronous, so this polls for up to 10 s until two requests arrive:
                // the source_type event that is sent alongside e1, and e1 itself.
                while (backend.requests.size < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
                val sent = backend.requests.filter { it.path == EventReporter.UPLOAD_PATH }.map { JSONObject(it.body) }
                assertEquals(setOf("source_type", "e1"), sent.map { it.getString("event_id") }.toSet())
                val e1 = sent.single { it.getString("event_id") == "e1" }
                assertEquals("v", e1.getJSONObject("attrs").getString("k"))
                // Every uploaded event carries the app id, package name and the company id set
                // above.
                assertEquals(listOf("YOUR_OMEGA_APP_ID", "com.peltelin.driver", "c1"),
                    listOf("app_id", "package_name", "company_id").map { e1.getString(it) })
            } finally {
                // host.omega is cleared here so the local backend's address does not leak into
                // later tests.
                System.clearProperty("host.omega")
            }
        }
    }

    @Test
    fun trackersReachTheAnalyticsSdk() {
        // The two OmegaTracker classes are imported under aliases because they share a simple
        // name; both, along with DockTracker, must record into the same event list in call order.
        JavaOmegaTracker.trackKeyValue("e1", "k", "v")
        KotlinOmegaTracker.trackEvent("e2", mapOf("n" to 1))
        // The three dock arguments map in order to page, dock_status and dock_status_sub.
        DockTracker.reportDockCheck("home", "on", "left")
        DockTracker.reportDockSwitch("home", "off", "right")
        assertEquals(listOf(
            "e1" to mapOf("k" to "v"),
            "e2" to mapOf("n" to 1),
            "hh_dri_dock_ck" to mapOf("page" to "home", "dock_status" to "on", "dock_status_sub" to "left"),
            "hh_dri_dock_sw" to mapOf("page" to "home", "dock_status" to "off", "dock_status_sub" to "right")), tracked())
    }

    @Test
    fun apolloRecordsBecomeEvents() {
        // An error log with a null service is dropped entirely, whereas a log with a null map
        // still produces an apollo_log event with empty attributes.
        ApolloLogBridge.reportError(ApolloErrorLog("svc", "boom"))
        ApolloLogBridge.reportError(ApolloErrorLog(null, "dropped"))
        ApolloLogBridge.reportLog(ApolloLog(mapOf("a" to 1)))
        ApolloLogBridge.reportLog(ApolloLog(null))
        assertEquals(listOf("apollo_error" to mapOf("svc" to "boom"), "apollo_log" to mapOf("a" to 1), "apollo_log" to emptyMap<String, Any>()), tracked())
    }

    @Test
    fun mapMetricsKeepsFirstTimingsAndReportsOnce() {
        val metrics = MapMetrics.getInstance()
        // MapMetrics is a singleton, so it is reset first so that state from other tests cannot
        // suppress or alter the event.
        metrics.reset()
        metrics.recordProductId(7)
        // Only the first product id and the first annotation update are kept, and the event is
        // reported once; map_create_time was never recorded, so it is reported as -1.
        metrics.recordProductId(8)
        metrics.recordAnnotationUpdate(116.1, 39.9, 1234L)
        metrics.recordAnnotationUpdate(0.0, 0.0, 99L)
        val events = Omega.events.filter { it.eventId == "map_element_show_time" }
        assertEquals(1, events.size)
        val attrs = events[0].attrs
        assertEquals(7, attrs["productid"])
        assertEquals(1234L, attrs["annotation_update_time"])
        assertEquals(-1, attrs["map_create_time"])
        assertTrue(attrs.containsKey("net_type"))
    }

    @Test
    fun logsGoToTheirLoggers() {
        val timer = OperationTimer("op")
        timer.start()
        timer.stop()
        // Each {} placeholder is replaced in order by the following arguments.
        LogUtils.info("fix {} of {}", 1, 2)
        CacheLogger.create("c").logWithDateAndPath("{} at {}", java.util.Date(0), "/p")
        // init installs an ApolloLogger as the delegate, and logFeature joins its three parts with
        // "&&" under the track-track tag.
        RiskLog.init(object : ITrackerContext {
            override fun getAppSource() = AppSource.DIDI_DRIVER
        })
        RiskLog.logFeature("fea", "fun", "content")
        // A single start/stop pair counts as one operation, followed by the elapsed time.
        assertTrue(ShadowLog.getLogsForTag("TimeStat")[0].msg.startsWith("op: total operation: 1, process time: "))
        assertEquals("fix 1 of 2", ShadowLog.getLogsForTag("locbusiness")[0].msg)
        assertEquals("${java.util.Date(0)} at /p", ShadowLog.getLogsForTag("视频缓存-c")[0].msg)
        assertTrue(RiskLog.delegate is ApolloLogger)
        assertEquals("fea&&fun&&content", ShadowLog.getLogsForTag("track-track")[0].msg)
    }

    @Test
    fun togglesAnswerFromSettingsAndDefaultOff() {
        // Without the property the switch is off and getParam returns the caller's default.
        assertFalse(ApolloToggles.isSwitchOn("switch"))
        assertEquals(3, ApolloToggles.getParam("switch", "n", 3))
        // The property holds JSON with an "allow" flag and a "params" object; a key missing from
        // params still falls back to the default.
        System.setProperty("apollo.switch", """{"allow":true,"params":{"n":5,"s":"x"}}""")
        assertTrue(ApolloToggles.isSwitchOn("switch"))
        assertEquals(5, ApolloToggles.getParam("switch", "n", 3))
        assertEquals("d", ApolloToggles.getParam("switch", "missing", "d"))
        assertEquals("x", ApolloToggles.getParams("switch")!!.getString("s"))
    }

    @Test
    fun nativeLoadNeedsSdkAbiAndConfig() {
        val context = RuntimeEnvironment.getApplication()
        val abi = android.os.Build.SUPPORTED_ABIS[0]
        // Native loading is off unless nativeload.enabled is true; even then, lowering the second
        // argument from 99 to 20 or passing "mips" as the ABI gives false.
        assertFalse(shouldLoadNative(1, 99, abi, context))
        System.setProperty("nativeload.enabled", "true")
        assertTrue(shouldLoadNative(1, 99, abi, context))
        assertFalse(shouldLoadNative(1, 20, abi, context))
        assertFalse(shouldLoadNative(1, 99, "mips", context))
        // excludedAbis is a comma-separated list, and the device ABI's presence in it vetoes
        // loading even when enabled.
        System.setProperty("nativeload.excludedAbis", "x,$abi")
        assertFalse(shouldLoadNative(1, 99, abi, context))
    }
}
