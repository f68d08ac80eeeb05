/*
 * Robolectric tests over assorted app and SDK utilities: context unwrapping, JSON mapping, job
 * wrappers, feedback size and host checks, preference stores, colour, date and pinyin helpers,
 * file I/O, and view extensions. Most checks are pure calls on inline input. The preference,
 * WebView and view tests go through the Robolectric application returned by context. A
 * TemporaryFolder rule gives the file test a fresh directory that is removed afterwards, so
 * deleting by age cannot reach real files.
 */
package app

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.webkit.WebView
import android.widget.TextView
import app.config.ProcessType
import app.context.unwrapContext
import app.events.JsonUtils
import app.executor.JobCallable
import app.executor.JobRunnable
import app.feedback.support.FeedbackUtils
import app.model2.PageType
import app.prefs.DriverPrefs
import app.prefs.ImPrefs
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.tools.utils.ColorUtil
import com.didi.sdk.tools.utils.DateUtil
import com.didi.sdk.tools.utils.IOUtil
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil
import com.didi.sdk.tools.utils.ktx.setLeftDrawableSize
import com.didi.sdk.tools.utils.ktx.setRightDrawableRes
import com.didi.sdk.tools.utils.ktx.setRightDrawableSize
import com.didi.sdk.tools.utils.ktx.toPinyin
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.button.setHighlightStyle
import ui.button.setNormalStyle
import valredex.ValreDexLists
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class HubUtilitiesTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A getter rather than a stored value, so each use returns the runner's current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * A plain class with no default constructor, used as the target for mapping JSON by field
     * name.
     */
    class Car(val name: String, val seats: Int)

    @Test
    fun processTypeAndContextUnwrap() {
        assertEquals("1", ProcessType.getProcessType(context))
        // unwrapContext strips both the platform and AppCompat ContextThemeWrapper to reach the
        // application, but returns an Activity or a plain ContextWrapper unchanged.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertSame(activity, activity.unwrapContext())
        assertSame(context, android.view.ContextThemeWrapper(context, 0).unwrapContext())
        assertSame(context, androidx.appcompat.view.ContextThemeWrapper(context, 0).unwrapContext())
        val plain = ContextWrapper(context)
        assertSame(plain, plain.unwrapContext())
    }

    @Test
    fun jsonAndJobs() {
        val car = JsonUtils.fromJson("""{"name":"A","seats":4}""", Car::class.java)
        assertEquals("A/4", "${car.name}/${car.seats}")
        // Mapping into an untyped map turns the JSON number 60 into the Double 60.0.
        assertEquals(mapOf("ttl" to 60.0, "host" to "a.b"), httpdns.JsonUtils.fromJsonMap<Any>("""{"ttl":60,"host":"a.b"}"""))
        // Both wrappers accept either a Kotlin lambda or a Java Callable or Runnable, and run the
        // work on the calling thread, so ran is already "lr" in call order.
        assertEquals(3, JobCallable { 3 }.call())
        assertEquals("c", JobCallable(Callable { "c" }).call())
        var ran = ""
        JobRunnable { ran += "l" }.execute()
        JobRunnable(Runnable { ran += "r" }).execute()
        assertEquals("lr", ran)
    }

    @Test
    fun feedbackSizesAndHosts() {
        // Below 1024 the size is shown in whole bytes; above it, binary units with two decimals
        // are used, e.g. 1536 / 1024 = 1.50KB.
        assertEquals("512B", FeedbackUtils.formatSize(512))
        assertEquals("1.50KB", FeedbackUtils.formatSize(1536))
        assertEquals("2.00MB", FeedbackUtils.formatSize(2L * 1024 * 1024))
        assertEquals("1.00GB", FeedbackUtils.formatSize(1024L * 1024 * 1024))
        // The host check ignores case and accepts input without a scheme, but rejects a host that
        // merely ends in the same letters without a dot boundary, as well as unparseable input.
        assertTrue(FeedbackUtils.isAllowedHost("https://m.Ride.example/x"))
        assertTrue(FeedbackUtils.isAllowedHost("ride.example/path"))
        assertFalse(FeedbackUtils.isAllowedHost("https://evilride.example"))
        assertFalse(FeedbackUtils.isAllowedHost("::not a url"))
        val web = WebView(context)
        web.loadUrl("https://ride.example/help")
        // validateWebViewUrl checks the WebView's currently loaded URL against the same rule, and
        // a null WebView is rejected.
        assertTrue(FeedbackUtils.validateWebViewUrl(web))
        web.loadUrl("https://other.example/")
        assertFalse(FeedbackUtils.validateWebViewUrl(web))
        assertFalse(FeedbackUtils.validateWebViewUrl(null))
    }

    @Test
    fun prefsReadTheirStores() {
        // The value is written straight into the "driverInfo" file, so DriverPrefs must read that
        // same store.
        context.getSharedPreferences("driverInfo", 0).edit().putString(DriverPrefs.KEY_CAR_TYPE, "suv").commit()
        val driver = DriverPrefs(context)
        assertEquals(DriverPrefs.ROLE_DEFAULT, driver.role)
        assertEquals("suv", driver.getCarType())
        assertTrue(driver.contains(DriverPrefs.KEY_CAR_TYPE))
        // reset clears the file itself, so a new instance does not see the key either.
        driver.reset()
        assertEquals("", driver.getCarType())
        assertFalse(DriverPrefs(context).contains(DriverPrefs.KEY_CAR_TYPE))
        context.getSharedPreferences("imconfig", 0).edit().putString("new_driver_id", "42").putString("driver_phone", "138").commit()
        // ImPrefs keeps static caches; clearing them forces the values to be read from the
        // "imconfig" file written above.
        ImPrefs.cachedUid = 0
        ImPrefs.cachedPhone = null
        val im = ImPrefs(context)
        // The uid is stored as the string "42" and read back as a Long.
        assertEquals(42L, im.uid)
        assertEquals("138", im.driverPhone)
        assertNull(im.token)
    }

    @Test
    fun colorsDatesAndPinyin() {
        // 255 * 0.5 = 127.5, truncated to 127 = 0x7F for the alpha byte.
        assertEquals(0x7F123456, ColorUtil.withAlpha(0xFF123456.toInt(), 0.5f))
        // An alpha above 255 is clamped to 0xFF.
        assertEquals(0xFF123456.toInt(), ColorUtil.withAlphaValue(0x00123456, 300))
        // 3600000 ms is 60 minutes, which shows as "00:00", so the minutes wrap at 60; 125000 ms
        // is 2 minutes 5 seconds.
        assertEquals("00:00", DateUtil.formatMinuteSecond(3600_000))
        assertEquals("02:05", DateUtil.formatMinuteSecond(125_000))
        // The day boundary falls between 15 and 16 hours after the epoch in the time zone the test
        // runs with.
        assertTrue(DateUtil.isSameDay(0L, 15L * 3600_000))
        assertFalse(DateUtil.isSameDay(0L, 16L * 3600_000))
        assertEquals("", DateUtil.formatTime(0, null))
        // Passing true converts every character, false only the first; blank input gives null.
        assertEquals("zhongguo", "中国".toPinyin(true))
        assertEquals("zhong", "中国".toPinyin(false))
        assertEquals("lv", "绿".toPinyin(true))
        assertNull(" ".toPinyin(true))
    }

    @Test
    fun ioUtilCopiesSavesAndDeletes() {
        val bytes = ByteArray(10000) { it.toByte() }
        val out = ByteArrayOutputStream()
        // copy returns the number of bytes it transferred.
        assertEquals(10000, IOUtil.copy(ByteArrayInputStream(bytes), out))
        val file = File(tmp.root, "a/b.txt").apply { parentFile!!.mkdirs() }
        assertTrue(IOUtil.FileOps.saveBytes("  text \n".toByteArray(), file.path))
        // readFileText trims surrounding whitespace and returns null for a missing file.
        assertEquals("text", IOUtil.readFileText(file.path))
        assertNull(IOUtil.readFileText(File(tmp.root, "none").path))
        val old = File(tmp.root, "a/old.txt").apply { writeText("x"); setLastModified(1000) }
        // The predicate receives each file's last-modified time; old.txt (1000) is deleted from
        // inside the subdirectory, while b.txt, written just now, is kept.
        IOUtil.FileOps.deleteFiles(tmp.root) { it < 5000 }
        assertFalse(old.exists())
        assertTrue(file.exists())
    }

    @Test
    fun viewHelpers() {
        with(ExtFunctionUtil()) {
            // dpToPx multiplies by density and truncates to Int.
            assertEquals((10 * android.content.res.Resources.getSystem().displayMetrics.density).toInt(), 10.dpToPx())
            assertEquals(Color.RED, "#FF0000".parseColor())
            // An unparseable colour string returns the supplied fallback.
            assertEquals(7, "bad".parseColor(7))
            assertEquals("Driver", com.peltelin.driver.R.string.app_name.getString())
        }
        val text = TextView(context)
        // The drawable goes into the right slot (index 2), and the second argument becomes the
        // compound padding.
        text.setRightDrawableRes(com.didi.sdk.business.view.R.drawable.hh_shape_bg_btn_normal, 5)
        assertTrue(text.compoundDrawables[2] is GradientDrawable)
        assertEquals(5, text.compoundDrawablePadding)
        // The size is given in dp and sets the drawable's bounds, so the width equals the dp value
        // converted to pixels.
        text.setRightDrawableSize(6f)
        assertEquals((6 * android.content.res.Resources.getSystem().displayMetrics.density).toInt(), text.compoundDrawables[2].bounds.width())
        text.setCompoundDrawables(ColorDrawable(Color.RED), null, null, null)
        text.setLeftDrawableSize(8f)
        assertEquals((8 * android.content.res.Resources.getSystem().displayMetrics.density).toInt(), text.compoundDrawables[0].bounds.width())
        // The highlight style sets white text and the highlight shape as background, and the
        // normal style switches the text back to black.
        text.setHighlightStyle()
        assertEquals(Color.WHITE, text.currentTextColor)
        assertEquals(com.didi.sdk.business.view.R.drawable.hh_shape_bg_btn_highlight, shadowOf(text.background).createdFromResId)
        text.setNormalStyle()
        assertEquals(Color.BLACK, text.currentTextColor)
    }

    @Test
    fun dialogStepsAndPageLabels() {
        // select(1) gives the four-step sequence and select(0) the three-step one, each starting
        // with CHECK_INTERCEPT_STATUS.
        assertArrayEquals(arrayOf(GrabDialogRes.CHECK_INTERCEPT_STATUS, GrabDialogRes.GRAB_NUTUAL_SELECTION, GrabDialogRes.ASK_IF_PSG_AGREE, GrabDialogRes.QUERY_IF_PSG_AGREE),
            ValreDexLists.select(1).toTypedArray())
        assertEquals(listOf(GrabDialogRes.CHECK_INTERCEPT_STATUS, GrabDialogRes.GRAB_NORMAL, GrabDialogRes.PK), ValreDexLists.select(0))
        assertEquals("homepage", PageType.toPageLabel(PageType.MAIN_PAGE))
        // An unrecognised page type maps to "none".
        assertEquals("none", PageType.toPageLabel("unknown"))
    }
}
