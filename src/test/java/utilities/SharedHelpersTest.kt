/*
 * Checks small shared helpers, one behavior per test: event tracking through an optional delegate,
 * quiet closing, class lookup by name, a properties-file store, network error detection, ground
 * distance, JSON merging, model file paths, an unsigned byte reader, a level-filtered logger,
 * password masking, a forwarding client-certificate request and a lambda runnable. Several helpers
 * keep static state (the track delegate, the log level, the model base directory), so tests set it
 * first and restore the log level at the end. File tests write under a TemporaryFolder that JUnit
 * creates and deletes around each test.
 */
package utilities

import android.util.Log
import com.didi.sdk.business.core.msg.api.config.MsgTrackManager
import com.didi.sdk.tools.utils.closeQuietly
import com.didichuxing.bigdata.dp.locsdk.common.ext.isClassExists
import com.didiglobal.teemo.FunctionRunnable
import com.peltelin.driver.util.PropertiesUtils
import com.sdk.address.util.NetworkErrorUtil
import geo.GeoMath
import hybrid.util.JsonUtil
import locsdk.vdr.ModelFileUtil
import net.zalrorix.ByteReader
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import tracking.core.DebugLog
import ui.password.PasswordMask
import web.hybrid.ClientCertRequest
import web.hybrid.ForwardingClientCertRequest
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun msgTrackDropsEventsUntilADelegateIsSet() {
        val got = mutableListOf<String>()
        // The delegate is static. Clearing it first means the early event goes nowhere, and it is
        // not replayed once a delegate is set.
        MsgTrackManager.trackDelegate = null
        MsgTrackManager.track("early", null)
        MsgTrackManager.trackDelegate = object : MsgTrackManager.TrackDelegate {
            override fun track(name: String, params: MutableMap<String, Any?>?) {
                // Concatenating the map uses its toString, so the recorded entry reads late{k=1}.
                got += name + params
            }
        }
        MsgTrackManager.track("late", mutableMapOf("k" to 1))
        assertEquals(listOf("late{k=1}"), got)
    }

    @Test
    fun closeQuietlySwallowsFailures() {
        var closed = false
        // close sets the flag and then throws. closeQuietly must swallow the IOException and
        // return the receiver itself, and return null for a null receiver.
        val failing = Closeable { closed = true; throw IOException("x") }
        assertSame(failing, failing.closeQuietly())
        assertTrue(closed)
        assertNull((null as Closeable?).closeQuietly())
    }

    @Test
    fun classExistsByName() {
        assertTrue("java.lang.String".isClassExists())
        assertFalse("no.such.Clazz".isClassExists())
    }

    @Test
    fun propertiesWrittenThenRead() {
        val path = File(tmp.root, "a.properties").path
        // Reading a key from a file that does not exist yet gives null rather than throwing.
        assertNull(PropertiesUtils.getProperty(path, "k"))
        // A non-ASCII value must survive the save and load round trip.
        PropertiesUtils.saveProperty(path, "k", "值1")
        // Each save adds to the existing file rather than replacing it, so both keys appear in the
        // loaded map.
        PropertiesUtils.saveProperty(path, "other", "v")
        assertEquals(mapOf("k" to "值1", "other" to "v"), PropertiesUtils.loadPropertiesMap(path))
        // A path under a missing directory loads as an empty set instead of failing.
        assertEquals(0, PropertiesUtils.loadProperties(File(tmp.root, "none/a").path).size)
        val broken = File(tmp.root, "b.properties").apply { writeText("kept=1\nbad=\\uZZZZ\n") }
        PropertiesUtils.saveProperty(broken.path, "k", "v")
        assertEquals("a file that does not load is left as it is", "kept=1\nbad=\\uZZZZ\n", broken.readText())
    }

    @Test
    fun networkErrorFromTheDirectCause() {
        // Only the direct cause is checked. A ConnectException wrapped once counts; the bare
        // exception and a non-network cause do not.
        assertTrue(NetworkErrorUtil.isNetworkError(RuntimeException(ConnectException("refused"))))
        assertFalse(NetworkErrorUtil.isNetworkError(ConnectException("refused")))
        assertFalse(NetworkErrorUtil.isNetworkError(RuntimeException(IllegalStateException())))
    }

    @Test
    fun groundDistanceAtSixtyDegrees() {
        // The first argument is a Float, so the result is compared with a 1e-4 tolerance.
        assertEquals(1.0, GeoMath.groundDistance(55659.75f, 1.0, 60.0), 1e-4)
    }

    @Test
    fun jsonMergeCopiesAndOverrides() {
        val src = JSONObject("""{"a":1,"b":2}""")
        // merge returns a new object. b is overridden there while src keeps its 2, and a null
        // source starts from an empty object.
        val merged = JsonUtil.merge(src, "b" to "x")!!
        assertEquals("""{"a":1,"b":"x"}""", merged.toString())
        assertEquals(2, src.get("b"))
        assertEquals("""{"c":3}""", JsonUtil.merge(null, "c" to 3).toString())
    }

    @Test
    fun modelPathsFollowTheBaseDir() {
        val context = RuntimeEnvironment.getApplication()
        // initBaseDir must run before the path getters. It creates the VDRSDK directory under
        // filesDir, and both model paths resolve inside it.
        ModelFileUtil.initBaseDir(context)
        val dir = File(context.filesDir, "VDRSDK")
        assertTrue(dir.isDirectory)
        assertEquals(File(dir, "tcn_dnn_v1.model").path, ModelFileUtil.getDnnModelPath())
        assertEquals(File(dir, "train_model4.model").path, ModelFileUtil.getTrainModelPath())
    }

    @Test
    fun byteReaderReadsUnsignedValues() {
        val reader = ByteReader(byteArrayOf(0x01, 0xC0.toByte(), 0xFF.toByte(), 0xFE.toByte()))
        // After seek(1), the byte 0xC0 reads as 192 rather than -64. The next two bytes form
        // 0xFFFE with the high byte first, which leaves the position at 4.
        reader.seek(1)
        assertEquals(192, reader.readUnsignedByte())
        assertEquals(0xFFFE, reader.readUnsignedShort())
        assertEquals(4, reader.position)
    }

    @Test
    fun debugLogDropsCallsBelowTheLevel() {
        // ShadowLog keeps entries from earlier tests, so it is cleared before the check.
        ShadowLog.clear()
        // The level is static. Calls below WARN are dropped before reaching the log, and the level
        // is reset to VERBOSE so later tests are not filtered.
        DebugLog.setLogLevel(Log.WARN)
        DebugLog.debug("t", "dropped")
        DebugLog.info("t", "dropped")
        DebugLog.warn("t", "kept")
        DebugLog.error("t", "kept too")
        DebugLog.setLogLevel(Log.VERBOSE)
        assertEquals(listOf("kept", "kept too"), ShadowLog.getLogsForTag("t").map { it.msg })
    }

    @Test
    fun passwordMaskKeepsLength() {
        // Reads the text char by char so the check does not rely on toString.
        fun shown(text: CharSequence) = (0 until text.length).map { text[it] }.joinToString("")
        // Each of the six chars of "secret" is expected to show as *, so only the first char of
        // the mask string is used.
        val masked = PasswordMask("*x").getTransformation("secret", null)
        assertEquals("******", shown(masked))
        // subSequence(2, 5) spans three positions and must stay masked instead of exposing the
        // source chars.
        assertEquals("a part stays masked", "***", shown(masked.subSequence(2, 5)))
        assertEquals("******", masked.toString())
    }

    @Test
    fun clientCertRequestIsForwarded() {
        val calls = mutableListOf<String>()
        val delegate = object : ClientCertRequest {
            override fun cancel() { calls += "cancel" }
            override fun ignore() { calls += "ignore" }
            override fun proceed(privateKey: PrivateKey?, certificateChain: Array<X509Certificate?>?) { calls += "proceed" }
            override fun getPrincipals(): Array<Principal?>? = null
            override fun getHost(): String = "h"
            override fun getPort(): Int = 443
            override fun getKeyTypes(): Array<String?> = arrayOf("RSA")
            override fun getExtra(): Any = "extra"
        }
        // Every call must pass straight to the delegate; the context argument plays no part in
        // these checks.
        val request = ForwardingClientCertRequest(delegate, RuntimeEnvironment.getApplication())
        request.cancel(); request.ignore(); request.proceed(null, null)
        assertEquals(listOf("cancel", "ignore", "proceed"), calls)
        // The getters return the delegate's values unchanged.
        assertEquals("h:443 RSA extra", "${request.getHost()}:${request.getPort()} ${request.getKeyTypes()!![0]} ${request.getExtra()}")
    }

    @Test
    fun functionRunnableRunsTheLambda() {
        var ran = 0
        // The lambda must run exactly once per run call.
        FunctionRunnable { ran++ }.run()
        assertEquals(1, ran)
    }
}
