/*
 * Methods named after OkHttp's EventListener callbacks record one call. callStart sets the base
 * time, and every later event stores its offset in milliseconds under its own name. The body and
 * header events also keep byte counts and the status code. callEnd, callFailed and canceled add
 * their own mark and send everything through the analytics reporter.
 */
package app.network

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import com.didi.sdk.business.api.EventReporter as Analytics

/**
 * One call's metrics: the time of each event since the call started, and the bytes sent and
 * received. When the call ends, fails or is canceled they go out as the event "tech_net_call".
 */
class EventReporter {

    private var start = 0L
    /**
     * Keeps events in the order they were first marked. A repeated event, such as a second
     * connectStart, overwrites the time but keeps its first position.
     */
    private val times = LinkedHashMap<String, Long>()
    private var requestBytes = 0L
    private var responseBytes = 0L
    /**
     * Stays -1 when no response headers arrive, for example when the call fails during DNS.
     */
    private var code = -1

    /**
     * Example: with callStart at 1,000 ms and dnsEnd at 1,045 ms, dnsEnd is stored as 45.
     */
    private fun mark(event: String) {
        times[event] = System.nanoTime() / 1_000_000 - start
    }

    /**
     * The result is marked first so its own time is included. Each stored event then becomes a key
     * ending in _ms; for example, dnsEnd becomes dnsEnd_ms. error stays null unless the call
     * failed.
     */
    private fun report(call: Call, result: String, error: IOException? = null) {
        mark(result)
        val params = HashMap<String, Any?>()
        params["url"] = call.request().url.toString()
        params["result"] = result
        params["code"] = code
        params["request_bytes"] = requestBytes
        params["response_bytes"] = responseBytes
        params["error"] = error?.toString()
        times.forEach { (event, ms) -> params["${event}_ms"] = ms }
        Analytics.getInstance().trackEvent("tech_net_call", params)
    }

    /**
     * Must come before every other event, since their times are measured from this moment.
     */
    fun callStart(call: Call, listener: EventListener) {
        start = System.nanoTime() / 1_000_000
    }

    fun callEnd(call: Call) = report(call, "callEnd")
    fun callFailed(call: Call, ioe: IOException) = report(call, "callFailed", ioe)
    fun canceled(call: Call) = report(call, "canceled")
    fun dnsStart(call: Call, domainName: String) = mark("dnsStart")
    fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) = mark("dnsEnd")
    fun proxySelectStart(call: Call, url: HttpUrl) = mark("proxySelectStart")
    fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) = mark("proxySelectEnd")
    fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) = mark("connectStart")
    fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) = mark("connectEnd")
    fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) = mark("connectFailed")
    fun secureConnectStart(call: Call) = mark("secureConnectStart")
    fun secureConnectEnd(call: Call, handshake: Handshake?) = mark("secureConnectEnd")
    fun connectionAcquired(call: Call, connection: Connection) = mark("connectionAcquired")
    fun requestHeadersStart(call: Call) = mark("requestHeadersStart")
    fun requestHeadersEnd(call: Call, request: Request) = mark("requestHeadersEnd")
    fun requestBodyStart(call: Call) = mark("requestBodyStart")

    /**
     * Overwrites rather than adds, so only the last body's size is reported; responseBodyEnd works
     * the same way.
     */
    fun requestBodyEnd(call: Call, byteCount: Long) {
        requestBytes = byteCount
        mark("requestBodyEnd")
    }

    fun requestFailed(call: Call, ioe: IOException) = mark("requestFailed")
    fun responseHeadersStart(call: Call) = mark("responseHeadersStart")

    fun responseHeadersEnd(call: Call, response: Response) {
        code = response.code
        mark("responseHeadersEnd")
    }

    fun responseBodyStart(call: Call) = mark("responseBodyStart")

    fun responseBodyEnd(call: Call, byteCount: Long) {
        responseBytes = byteCount
        mark("responseBodyEnd")
    }

    fun responseFailed(call: Call, ioe: IOException) = mark("responseFailed")
}
