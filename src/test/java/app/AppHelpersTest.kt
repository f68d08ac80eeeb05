/*
 * Robolectric unit tests that fix the exact behaviour of small helpers: a log-space moving
 * estimator with a warm-up phase, stream reading and copying, error-code formatting and parsing,
 * conversion between JSONObject and plain maps, preference storage, and query splitting. Each test
 * builds its input inline and asserts exact outputs, so the expected values also serve as worked
 * examples of each helper's rules. The preference test's empty-default assertions hold only if it
 * starts with an empty preference store.
 */
package app

import app.bandwidth.EwmaEstimator
import app.download.storage.StreamUtils
import app.errors.ErrorFormat
import app.feedback.support.JsonConverter
import app.report.ReportPreferences
import app.url.splitQuery
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.exp
import kotlin.math.ln

@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {

    @Test
    fun ewmaWeighsWarmUpThenFixedAlphaAndResets() {
        val ewma = EwmaEstimator(0.5)
        // The first sample becomes the estimate directly, with nothing to blend it with.
        ewma.addSample(4.0)
        assertEquals(4.0, ewma.estimate, 1e-9)
        ewma.addSample(16.0)
        // warm-up: the old estimate weighs 1 * 0.5 / 2
        assertEquals(exp(0.25 * ln(4.0) + 0.75 * ln(16.0)), ewma.estimate, 1e-9)
        ewma.addSample(2.0)
        val warm = ewma.estimate
        ewma.addSample(8.0)
        // past the two warm-up samples the new one weighs alpha
        assertEquals(exp(0.5 * ln(warm) + 0.5 * ln(8.0)), ewma.estimate, 1e-9)
        // Reset must return both the sentinel estimate of -1 and a zero sample count, so the next
        // sample starts a new warm-up.
        ewma.reset()
        assertEquals(-1.0, ewma.estimate, 0.0)
        assertEquals(0, ewma.sampleCount)
    }

    @Test
    fun streamUtilsReadsAndCopies() {
        // "héllo " is 7 bytes in UTF-8, so this is 21000 bytes with a two-byte character in every
        // word, checking that decoding spans many reads.
        val text = "héllo ".repeat(3000)
        assertEquals(text, StreamUtils.readText(ByteArrayInputStream(text.toByteArray())))
        // A zero second argument must still yield the whole text.
        assertEquals(text, StreamUtils.readText(ByteArrayInputStream(text.toByteArray()), 0))
        // toByte wraps past 127, so the array cycles through all 256 byte values, negatives
        // included.
        val bytes = ByteArray(20000) { it.toByte() }
        assertArrayEquals(bytes, StreamUtils.readBytes(ByteArrayInputStream(bytes)))
        val out = ByteArrayOutputStream()
        // 20000 is not a multiple of 7 (2857 * 7 + 1), so the final one-byte chunk must also be
        // written.
        StreamUtils.copyTo(ByteArrayInputStream(bytes), out, 7)
        assertArrayEquals(bytes, out.toByteArray())
    }

    @Test
    fun errorFormatWrapsAndParsesCodes() {
        // formatDefault prefixes '#' and appends "..,"; parseCode reads back the digits before the
        // first comma.
        val formatted = ErrorFormat.formatDefault(ErrorFormat.ErrorMessages.invalidSampleRate)
        assertEquals("#1012, invalid sample rate..,", formatted)
        assertEquals("1012", ErrorFormat.parseCode(formatted))
        // The '%' in the message passes through literally.
        assertEquals("#9917, 100% of the request failed..,", ErrorFormat.formatDefault("9917, 100% of the request failed"))
        // A leading minus sign is not kept in the parsed code, and text with no code gives "-1".
        assertEquals("5", ErrorFormat.parseCode("-5,x"))
        assertEquals("-1", ErrorFormat.parseCode("no code here"))
    }

    @Test
    fun jsonConverterRoundTripsKeptTypes() {
        val json = JSONObject("""{"s":"a","i":1,"d":2.5,"b":true,"o":{"l":[1,"x",null,[2]]}}""")
        val map = JsonConverter.toMap(json)
        // The null inside the list is dropped, nested objects and arrays become Map and List, and
        // 1 stays an Int rather than widening.
        assertEquals(mapOf("s" to "a", "i" to 1, "d" to 2.5, "b" to true, "o" to mapOf("l" to listOf(1, "x", listOf(2)))), map)
        val back = JSONObject(JsonConverter.toJsonString(map))
        assertEquals(JsonConverter.toMap(back), map)
        // Booleans inside lists are written as JSON booleans, not strings.
        assertEquals("""{"f":[false]}""", JsonConverter.toJsonString(mapOf("f" to listOf(false))))
        // Null gives an empty string, whereas an empty map still gives "{}".
        assertEquals("", JsonConverter.toJsonString(null))
        assertEquals("{}", JsonConverter.toJsonString(emptyMap()))
    }

    @Test
    fun reportPreferencesStoreValues() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("", ReportPreferences.getFetchConfigLastModify(context))
        assertEquals(0L, ReportPreferences.getFirstTimeRequestCamPer(context))
        ReportPreferences.setFetchConfigLastModify(context, "Tue, 01 Dec 2026")
        ReportPreferences.setFirstTimeRequestCamPer(context, 42L)
        // Reading the raw store by its constant name and key confirms that the setter writes under
        // exactly those constants.
        val prefs = context.getSharedPreferences(ReportPreferences.PREFS_NAME, 0)
        assertEquals("Tue, 01 Dec 2026", prefs.getString(ReportPreferences.KEY_FETCH_CONFIG_LAST_MODIFY, null))
        assertEquals(42L, ReportPreferences.getFirstTimeRequestCamPer(context))
    }

    @Test
    fun splitQueryDecodesKeysAndValues() {
        // Keys and values are percent-decoded and joined into two '&'-wrapped strings; "skip="
        // with an empty value and "bare" with no '=' are both left out.
        assertArrayEquals(arrayOf("&x&y z&", "&1&a/b&"), splitQuery("http://h/p?x=1&y%20z=a%2Fb&skip=&bare"))
        // A URL without a query still gives the '&' wrappers, while an empty input gives two empty
        // strings.
        assertArrayEquals(arrayOf("&", "&"), splitQuery("http://h/p"))
        assertArrayEquals(arrayOf("", ""), splitQuery(""))
    }
}
