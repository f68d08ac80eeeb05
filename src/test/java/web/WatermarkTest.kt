/*
 * Runs the watermark feature under Robolectric against a local BackendServer. Class setup turns
 * the switch on through a system property, stores a reply with short code W7 at the path of
 * WatermarkInitializer.API_URL, and points host "watermark" at the server. The test waits for the
 * fetched response, then sends image-change notifications and checks for one report per screenshot
 * carrying the current page id. Last, it sends a request through WatermarkInterceptor to see where
 * it ends up.
 */
package web

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import com.didichuxing.omega.sdk.Omega
import backend.BackendServer
import com.didiglobal.watermark.net.WatermarkInterceptor
import com.didiglobal.watermark.view.WatermarkViewManager
import driver.watermark.WatermarkInitializer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import watermark.WatermarkAdapter
import ra.HybridView
import watermark.config.ConfigHolder
import java.io.File
import java.net.URI
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
class WatermarkTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun switchOnAndServe() {
            System.setProperty("apollo." + WatermarkInitializer.WATERMARK_SWITCH_KEY, """{"allow":true}""")
            val dir = createTempDirectory().toFile()
            // The server answers path p with p.json, so the file is the URL's path plus ".json"
            // (path /x/y becomes dir/x/y.json). The parent folders come first because writeText
            // does not create them.
            File(dir, URI(WatermarkInitializer.API_URL).path + ".json").apply { parentFile!!.mkdirs() }
                .writeText("""{"data":{"shortCode":"W7"}}""")
            backend = BackendServer(dir).serveHosts("watermark")
        }

        @AfterClass
        @JvmStatic
        fun stopServing() {
            backend.close()
            System.clearProperty("host.watermark")
        }
    }

    @Test
    fun startFetchesTheWatermarkWhichReportsScreenshotsAndRedirects() {
        assertTrue(WatermarkAdapter.isEnable())
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for at most 10 s; on timeout the !! below throws instead of hanging.
        while (WatermarkViewManager.getResponse() == null && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("W7", WatermarkViewManager.getResponse()!!.data.shortCode)
        // single() fails on zero or several requests, so exactly one fetch must have reached the
        // server.
        assertEquals("POST", backend.requests.single().method)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Cleared so that only the screenshots below count.
        Omega.events.clear()
        fun screenshot(id: String) {
            RuntimeEnvironment.getApplication().contentResolver.notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null)
            ShadowLooper.idleMainLooper()
        }
        screenshot("42")
        // Same id again; the expected list holds one event for it.
        screenshot("42")
        // Once this view is shown, the expected page id becomes "orders-page" instead of the
        // activity's simple name.
        activity.setContentView(HybridView(activity).apply { hybridModel = HybridView.HybridModel("orders-page") })
        screenshot("43")
        val events = Omega.events.filter { it.eventId == "tech_watermark_takescreen_en" }
        assertEquals("one report per screenshot", listOf("W7" to activity.javaClass.simpleName, "W7" to "orders-page"),
            events.map { it.attrs["short_code"] to it.attrs["page_id"] })

        // the image requests go to the configured URL
        assertEquals(backend.url() + URI(WatermarkInitializer.API_URL).path, ConfigHolder.trackConfig!!.newUrl)
        var sentTo: String? = null
        // OkHttp runs interceptors in the order added, so this one sees the request after
        // WatermarkInterceptor. It answers 200 itself without calling proceed, so nothing goes
        // over the network.
        val client = OkHttpClient.Builder().addInterceptor(WatermarkInterceptor()).addInterceptor(Interceptor { chain ->
            sentTo = chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }).build()
        client.newCall(Request.Builder().url("http://localhost/ssp/guard/driver/getWatermarkImage").build()).execute().close()
        // The localhost URL must have been replaced by the configured newUrl.
        assertEquals(ConfigHolder.trackConfig!!.newUrl, sentTo)
    }
}
