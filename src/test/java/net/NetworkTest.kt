/*
 * Tests the network layer against servers on this machine. It covers CNAME lookups answered by a
 * small UDP DNS responder, certificate pinning against a MockWebServer on HTTPS, and the sorted,
 * salted query signature. It also checks the bandwidth class and its hysteresis, and the request
 * metrics and interceptors of NetRequestManager. The metric events come from Omega.events, which
 * is cleared before the request test, and the OkHttp EventListener wrapper must forward every
 * event to its delegate.
 */
package net

import app.bandwidth.BandwidthMonitor
import app.network.NetworkHooks
import app.network.ReportingEventListener
import com.didi.sdk.business.api.QuavaRa
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.omega.sdk.Omega
import connectionclass.ConnectionQuality
import net.selladex.PinnedSslFactory
import net.zalrorix.CnameResolver
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import request.sign.SignedRequest
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.security.MessageDigest
import javax.net.ssl.SSLHandshakeException

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /** A DNS stand-in on this machine: answers CNAME queries for the names it knows. */
    private fun dnsStandIn(address: String, cnames: Map<String, String>): Thread {
        val socket = DatagramSocket(InetSocketAddress(address, 53))
        return Thread {
            socket.use {
                // Four queries: one for each resolvable URL in cnameLookupAgainstALocalServer.
                repeat(4) {
                    val query = DatagramPacket(ByteArray(512), 512).also { socket.receive(it) }
                    val q = query.data.copyOf(query.length)
                    // The question name starts after the 12-byte header; each label is a length
                    // byte followed by its bytes, and a zero byte ends the name. The offset of
                    // each label is kept for the compression pointer.
                    var at = 12
                    val labels = ArrayList<Pair<Int, String>>()
                    while (q[at].toInt() != 0) {
                        labels += at to String(q, at + 1, q[at].toInt())
                        at += q[at] + 1
                    }
                    val name = labels.joinToString(".") { it.second }
                    // The question runs from the name, through its final zero byte, to the 2-byte
                    // type and 2-byte class: up to at + 5.
                    val question = q.copyOfRange(12, at + 5)
                    val cname = cnames[name]
                    // The reply copies the query id. 0x81 marks a response with recursion desired;
                    // 0x80 adds recursion available, and 0x83 also sets RCODE 3 (name error) for
                    // unknown names. There is one question and one answer, or none.
                    val header = byteArrayOf(q[0], q[1], 0x81.toByte(), if (cname == null) 0x83.toByte() else 0x80.toByte(),
                        0, 1, 0, if (cname == null) 0 else 1, 0, 0, 0, 0)
                    // the CNAME's first label, then a pointer to the question's labels that end it
                    val answer = cname?.let {
                        val first = it.substringBefore('.')
                        val suffix = labels.indices.first { i -> labels.drop(i).joinToString(".") { l -> l.second } == it.substringAfter('.') }
                        val rdata = byteArrayOf(first.length.toByte()) + first.toByteArray() + byteArrayOf(0xC0.toByte(), labels[suffix].first.toByte())
                        // The answer's name is the pointer 0xC0 0x0C to the question name at
                        // offset 12, followed by type 5 (CNAME), class 1 (IN), a TTL of 60 seconds
                        // and the data length.
                        byteArrayOf(0xC0.toByte(), 12, 0, 5, 0, 1, 0, 0, 0, 60, 0, rdata.size.toByte()) + rdata
                    } ?: ByteArray(0)
                    val reply = header + question + answer
                    socket.send(DatagramPacket(reply, reply.size, query.socketAddress))
                }
            }
        }.apply { start() }
    }

    @Test
    fun cnameLookupAgainstALocalServer() {
        val long = "a-rather-long-service-name.in-a-far-away-region.of-the-example.com"
        val server = dnsStandIn("127.0.0.7", mapOf("www.example.com" to "edge.com", "api.example.com" to "edge.example.com", long to "edge.com"))
        assertEquals("edge.com", CnameResolver.resolveCname("https://www.example.com/a", "127.0.0.7,127.0.0.8"))
        assertEquals("edge.example.com", CnameResolver.resolveCname("https://api.example.com/", "127.0.0.7"))
        assertEquals("edge.com", CnameResolver.resolveCname("https://$long/", "127.0.0.7"))
        // An unknown name gets the name-error reply and resolves to ""; text that is not a URL
        // also gives "".
        assertEquals("", CnameResolver.resolveCname("https://nothing.example.com/", "127.0.0.7"))
        assertEquals("", CnameResolver.resolveCname("not a url", "127.0.0.7"))
        // Waits up to five seconds for the responder to finish its four replies.
        server.join(5000)
    }

    @Test
    fun pinnedFactoryTrustsOnlyItsCertificate() {
        // Two unrelated self-signed certificates for the same host; the server presents only
        // "served".
        val served = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        val other = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        MockWebServer().use { server ->
            server.useHttps(HandshakeCertificates.Builder().heldCertificate(served).build().sslSocketFactory(), false)
            server.enqueue(MockResponse().setBody("ok"))
            fun get(pem: String): String {
                // The client trusts only the certificate in the given PEM, so pinning "other" must
                // fail the handshake with SSLHandshakeException.
                val pinned = PinnedSslFactory(pem)
                val client = OkHttpClient.Builder().sslSocketFactory(pinned.getSocketFactory(), pinned.trustManager).build()
                return client.newCall(Request.Builder().url(server.url("/")).build()).execute().use { it.body!!.string() }
            }
            assertEquals("ok", get(served.certificatePem()))
            try {
                get(other.certificatePem())
                fail("a server without the pinned certificate is trusted")
            } catch (expected: SSLHandshakeException) {
            }
        }
    }

    @Test
    fun signedQueryIsSortedSaltedAndEncoded() {
        QuavaRa.getInstance().setItem("sign_salt", "S")
        val request = SignedRequest()
        request.addParam("b", "2")
        request.addParam("a", "x y")
        request.addParam("e", null)
        request.addBodyParam("c", "3")
        // The signature is SHA-256 in lowercase hex over the salt, then each sorted key followed
        // by its value, then the salt again: "S" + "ax y" + "b2" + "c3" + "e-1" + "S". A null
        // value counts as -1, and the body param c is signed too.
        val sign = MessageDigest.getInstance("SHA-256").digest("Sax yb2c3e-1S".toByteArray())
            .joinToString("") { "%02x".format(it) }
        // The query holds only the URL params, sorted and URL-encoded ("x y" becomes "x+y"), with
        // sign last; c is left out.
        val query = "a=${URLEncoder.encode("x y", "UTF-8")}&b=2&e=-1&sign=$sign"
        assertEquals(query, request.buildQuery())
        // Building a second time gives the same text, so buildQuery must not change the stored
        // params.
        assertEquals("a retry signs the same params", query, request.buildQuery())
        assertEquals("", SignedRequest().buildQuery())
    }

    @Test
    fun bandwidthClassChangesOncePastTheHysteresis() {
        // The monitor is a shared singleton, and the listener added here is never removed.
        val monitor = BandwidthMonitor.getInstance()
        val seen = ArrayList<ConnectionQuality>()
        monitor.addListener { seen += it }
        // Each sample moves kbps × 1000 / 8 bytes in 1000 ms; 1000 kbps is 125000 bytes a second.
        fun feed(kbps: Long, times: Int) = repeat(times) { monitor.recordTransfer(kbps * 1000 / 8, 1000) }
        feed(1000, 6)
        assertEquals(listOf(ConnectionQuality.GOOD), seen)
        feed(500, 40)
        // 40 samples at 500 kbps stay inside the margin around GOOD, so no change is reported.
        assertEquals("inside the band's margin the class stays", listOf(ConnectionQuality.GOOD), seen)
        feed(100, 60)
        assertEquals(ConnectionQuality.GOOD, seen[0])
        // After 60 samples at 100 kbps, at least one more change has been reported, and the last
        // one is POOR.
        assertTrue(seen.size >= 2 && seen.last() == ConnectionQuality.POOR)
        feed(0, 5)
        monitor.reset()
        // reset() puts the estimate back to UNKNOWN.
        assertEquals(ConnectionQuality.UNKNOWN, monitor.getEstimatedQuality())
    }

    @Test
    fun appRequestsAreMeasuredAndInterceptable() {
        Omega.events.clear()
        MockWebServer().use { server ->
            repeat(2) { server.enqueue(MockResponse().setBody("""{"errno":0}""")) }
            val manager = NetRequestManager.getInstance()
            val headers = ArrayList<String>()
            val interceptor = Interceptor { chain ->
                headers += chain.request().url.encodedPath
                chain.proceed(chain.request())
            }
            NetworkHooks.addInterceptor(interceptor, manager.networkClient)
            val answers = ArrayList<Int>()
            val callback = object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) { answers += response!!.errno }
                override fun onReceiveError(id: String?, response: BaseNetResponse?) { answers += -100 }
            }
            // Waits up to five seconds, running the main looper, until there are as many answers
            // as intercepted paths, and at least one. For "b" there is already one answer for the
            // one intercepted path, so the loop ends at once; the sleep and idle after it cover
            // that request.
            fun send(path: String) {
                manager.request(NetParam.Builder().setUrl(server.url("/").toString()).setPath(path).build(), callback)
                val end = System.currentTimeMillis() + 5000
                while (answers.size < headers.size.coerceAtLeast(1) && System.currentTimeMillis() < end) {
                    Thread.sleep(20)
                    ShadowLooper.idleMainLooper()
                }
            }
            send("a")
            // Removing the interceptor before "b" means only "/a" is recorded.
            NetworkHooks.resetInterceptors(interceptor, manager.networkClient)
            send("b")
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(0, 0), answers)
            assertEquals(listOf("/a"), headers)
            val metrics = Omega.events.filter { it.eventId == "tech_net_call" }.map { it.attrs }
            assertEquals(listOf(server.url("/a").toString(), server.url("/b").toString()), metrics.map { it["url"] })
            assertEquals(200, metrics[0]["code"])
            // 11 is the byte length of {"errno":0}.
            assertEquals(11L, metrics[0]["response_bytes"])
            assertTrue((metrics[0]["callEnd_ms"] as Long) >= (metrics[0]["responseHeadersEnd_ms"] as Long))
            answers.clear()
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.1.0"
            // A param with only a path reaches onReceiveError, which records −100.
            manager.request(NetParam.Builder().setPath("c").build(), callback)
            ShadowLooper.idleMainLooper()
            assertEquals("a param with no url is refused", listOf(-100), answers)
        }
    }

    @Test
    fun wrappingFactoryForwardsEveryEventToTheDelegate() {
        val events = ArrayList<String>()
        // Only three events are overridden; they must arrive in call order through the wrapping
        // factory.
        val delegate = object : EventListener() {
            override fun callStart(call: Call) { events += "callStart" }
            override fun responseHeadersEnd(call: Call, response: okhttp3.Response) { events += "responseHeadersEnd" }
            override fun callEnd(call: Call) { events += "callEnd" }
        }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("x"))
            val client = OkHttpClient.Builder().eventListenerFactory(ReportingEventListener.WrappingFactory { delegate }).build()
            client.newCall(Request.Builder().url(server.url("/")).build()).execute().use { it.body!!.string() }
        }
        assertEquals(listOf("callStart", "responseHeadersEnd", "callEnd"), events)
    }
}
