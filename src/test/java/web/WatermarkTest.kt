package web

import android.app.Activity
import android.net.Uri
import android.provider.MediaStore
import com.didichuxing.omega.sdk.Omega
import com.didiglobal.watermark.model.WatermarkResponse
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import watermark.WatermarkAdapter
import watermark.config.ConfigHolder

@RunWith(RobolectricTestRunner::class)
class WatermarkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchOn() {
            System.setProperty("apollo." + WatermarkInitializer.WATERMARK_SWITCH_KEY, """{"allow":true}""")
        }
    }

    @Test
    fun startInitialisesTheWatermarkWhichReportsScreenshotsAndRedirects() {
        assertTrue(WatermarkAdapter.isEnable())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        WatermarkViewManager.setResponse(WatermarkResponse().apply { data = WatermarkResponse.Data().apply { shortCode = "W7" } })
        Omega.events.clear()
        val shot = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42")
        RuntimeEnvironment.getApplication().contentResolver.notifyChange(shot, null)
        RuntimeEnvironment.getApplication().contentResolver.notifyChange(shot, null)
        ShadowLooper.idleMainLooper()
        val events = Omega.events.filter { it.eventId == "tech_watermark_takescreen_en" }
        assertEquals("one report per screenshot", 1, events.size)
        assertEquals("W7" to activity.javaClass.simpleName, events[0].attrs["short_code"] to events[0].attrs["page_id"])

        // the image requests go to the configured URL
        assertEquals(WatermarkInitializer.API_URL, ConfigHolder.trackConfig!!.newUrl)
        var sentTo: String? = null
        val client = OkHttpClient.Builder().addInterceptor(WatermarkInterceptor()).addInterceptor(Interceptor { chain ->
            sentTo = chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }).build()
        client.newCall(Request.Builder().url("http://localhost/ssp/guard/driver/getWatermarkImage").build()).execute().close()
        assertEquals(WatermarkInitializer.API_URL, sentTo)
    }
}
