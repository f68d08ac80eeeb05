/*
 * Drives the hybrid web container under Robolectric by calling the WebView's installed clients and
 * JavaScript interfaces through shadows instead of loading real pages. A page event is followed
 * from the platform client through the container's WebViewClientChain links and progress
 * indicator. A bridge call is followed from the page to an exported native module and the caller's
 * BridgeSetting. A resource request is followed through memory cache, disk cache and a network
 * served by MockWebServer. Further tests cover the settings supervisor's precedence, pooled
 * WebView reuse, exported method lookup and captcha pages from assets; posted main-looper work is
 * idled before its effects are checked.
 */
package web

import android.app.Activity
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.fusion.settings.BridgeSetting
import app.fusion.settings.FusionBusinessSetting
import app.fusion.settings.FusionSettingSupervisor
import app.fusion.settings.ResourceSetting
import app.hybrid.webkit.WebResourceResponseWrapper
import app.resourcecache.ResourceCache
import app.webview.FusionWebViewFactory
import com.didi.norvitra.business.function.cache.resourceintercept.DiskCacheInterceptor
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.jsbridge.InvokeMessage
import com.didi.onehybrid.util.WhiteCheckUtil
import com.didichuxing.omega.sdk.Omega
import com.kf.universal.base.hybrid.PayHybridModule
import db.IWebResourceResponse
import delegate.WebDelegate
import dorvavan.slider.CaptchaResourceLoader
import jsbridge.ExportMethod
import jsbridge.ExportModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pool.WebViewPool
import ra.HybridView
import web.hybrid.WebResourceRequest2
import web.hybrid.WebResourceResponse2
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HybridContainerTest {

    /**
     * Minimal GET request for shouldInterceptRequest and onReceivedHttpError; only the URL varies
     * between calls.
     */
    private fun get(url: String): WebResourceRequest = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf("Accept" to "*/*")
    }

    /**
     * Builds a container from an activity alone; the bridge test passes a factory and settings
     * explicitly.
     */
    private fun container() = HybridView(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun pagesWalkTheChainAndErrorsAreReported() {
        val view = container()
        val seen = ArrayList<String>()
        // Chain links receive the container's own types (HybridView, WebResourceRequest2,
        // WebResourceResponse2) rather than platform ones, so the container converts each WebView
        // callback before passing it along the chain.
        view.addLink(object : WebViewClientChain() {
            override fun onReceivedHttpError(view: HybridView?, request: WebResourceRequest2, errorResponse: WebResourceResponse2) {
                seen += "http ${errorResponse.getStatusCode()}"
            }

            override fun onPageFinished(view: HybridView?, url: String?) {
                seen += "finished $url"
            }
        })
        // The white-screen checker is reachable both as extra data and as the whiteCheck
        // JavaScript interface. The test calls onDomContentLoaded itself, as the page's script
        // would.
        val checker = view.getExtraData("whiteChecker") as WhiteCheckUtil
        (shadowOf(view.webView).getJavascriptInterface("whiteCheck") as WhiteCheckUtil).onDomContentLoaded()
        val client = shadowOf(view.webView).webViewClient
        val chrome = shadowOf(view.webView).webChromeClient
        // The event list is global, so it is cleared before counting the events from this page.
        Omega.events.clear()
        client.onReceivedHttpError(view.webView, get("https://x.example/a.js"),
            WebResourceResponse("text/plain", "utf-8", 500, "Server Error", emptyMap(), null))
        chrome.onConsoleMessage(ConsoleMessage("boom", "page.js", 3, ConsoleMessage.MessageLevel.ERROR))
        chrome.onConsoleMessage(ConsoleMessage("fine", "page.js", 4, ConsoleMessage.MessageLevel.LOG))
        // The delegate is set after the error calls and before the progress changes, so its two
        // entries fall between the http error and the page finish.
        view.putExtraData("webDelegate", object : WebDelegate {
            override fun onLoadingProgress() { seen += "loading" }
            override fun onLoadFinished(view: HybridView?) { seen += "loaded" }
        })
        // At 40 the indicator is shown with that progress and the delegate gets onLoadingProgress.
        // At 100 it is hidden and the delegate gets onLoadFinished.
        chrome.onProgressChanged(view.webView, 40)
        assertEquals(View.VISIBLE to 40, view.indicator.visibility to view.indicator.progress)
        chrome.onProgressChanged(view.webView, 100)
        assertEquals(View.GONE, view.indicator.visibility)
        client.onPageFinished(view.webView, "https://x.example/")
        // The chain link receives the error and the page finish in the order the platform client
        // got them.
        assertEquals(listOf("http 500", "loading", "loaded", "finished https://x.example/"), seen)
        // Each event is mapped to the attribute it carries: status for the http error, line for
        // the console error.
        assertEquals(listOf("tech_hybrid_http_error" to 500, "tech_hybrid_console_error" to 3),
            Omega.events.map { it.eventId to (it.attrs["status"] ?: it.attrs["line"]) })
        // On page finish the container loads a javascript: URL that defines onExportPageLoaded.
        assertTrue(shadowOf(view.webView).lastLoadedUrl.startsWith("javascript:function onExportPageLoaded()"))
        assertEquals(listOf("DOM_CONTENT_LOADED"), checker.checks)
        // Advancing the main looper by one second runs the delayed second white-screen check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("the white-screen check runs a second after loading", 2, checker.checks.size)
    }

    @Test
    fun pageCallsReachTheExportedMethodsAndTheCallersSettings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handled = ArrayList<String>()
        val view = HybridView(activity, FusionWebViewFactory(), object : FusionBusinessSetting {
            override fun userAgent() = "Driver/2"
            override fun headers() = mapOf("X-Token" to "t")
            override fun resolveUrl(url: String) = url.replace("app:", "https://pay.example/")
        }, null, object : BridgeSetting {
            override fun handleInvoke(message: InvokeMessage) { handled += message.method }
            override fun handleInvokeCallback(message: InvokeMessage) {}
        })
        // The business user agent is placed after a FusionEngine prefix.
        assertEquals("FusionEngine Driver/2", view.webView.settings.userAgentString)
        // loadUrl resolves the app: prefix through the business setting and sends its headers with
        // the load.
        view.loadUrl("app:coupons")
        assertEquals("https://pay.example/coupons", shadowOf(view.webView).lastLoadedUrl)
        assertEquals(mapOf("X-Token" to "t"), shadowOf(view.webView).lastAdditionalHttpHeaders)

        // Calls arrive with module name, method, JSON args and callback id. Their handling is
        // posted to the main looper, hence the idle calls before the checks.
        val bridge = shadowOf(view.webView).getJavascriptInterface("hybridBridge") as HybridView.JsBridge
        bridge.invoke(PayHybridModule.HYBRID_MODULE_NAME, "selectedCoupon", """{"coupon_id":"c7"}""", "cb1")
        // An unknown method still reaches the BridgeSetting, as the handled list shows, but has no
        // effect on the activity.
        bridge.invoke(PayHybridModule.HYBRID_MODULE_NAME, "noSuchMethod", null, null)
        shadowOf(Looper.getMainLooper()).idle()
        // selectedCoupon puts the coupon_id into the result intent and finishes the activity.
        assertTrue(activity.isFinishing)
        assertEquals("c7", shadowOf(activity).resultIntent.getStringExtra("para_coupons_select"))
        bridge.invoke(PayHybridModule.HYBRID_MODULE_NAME, "selectDeduction", """{"amount":3}""", "cb2")
        shadowOf(Looper.getMainLooper()).idle()
        // selectDeduction passes its args string through unchanged as the extra.
        assertEquals("""{"amount":3}""", shadowOf(activity).resultIntent.getStringExtra("param_change_dachejin"))
        assertEquals(listOf("selectedCoupon", "noSuchMethod", "selectDeduction"), handled)
    }

    @Test
    fun responseSettersReachTheResponse() {
        val platform = WebResourceResponse("text/plain", "utf-8", 404, "Not Found", emptyMap(), null)
        // The setter passes through two wrappers and must land on the platform response object.
        web.hybrid.ForwardingWebResourceResponse(WebResourceResponseWrapper(platform)).setStatusCodeAndReasonPhrase(200, "OK")
        assertEquals(200 to "OK", platform.statusCode to platform.reasonPhrase)
        val cached = IWebResourceResponse("text/css", "utf-8", 200, "OK", null, ByteArray(0))
        // setData replaces the empty body with the stream's content.
        cached.setData("body{}".byteInputStream())
        assertEquals("body{}", String(cached.bytes))
    }

    @Test
    fun resourcesComeFromMemoryThenDiskAndMissesFromTheNetwork() {
        MockWebServer().use { server ->
            repeat(2) { server.enqueue(MockResponse().setHeader("Content-Type", "text/css; charset=utf-8").setBody("body{}")) }
            val view = container()
            val client = shadowOf(view.webView).webViewClient
            val url = server.url("/a.css").toString()
            // The first request goes to the server. The Content-Type header is split, so the mime
            // type comes back without its charset.
            val first = client.shouldInterceptRequest(view.webView, get(url))!!
            assertEquals("text/css" to "body{}", first.mimeType to first.data.reader().readText())
            // The repeat is answered without a second server request, and runtimeInfo.hits lists
            // the URL for both requests.
            val second = client.shouldInterceptRequest(view.webView, get(url))!!
            assertEquals("body{}", second.data.reader().readText())
            assertEquals(1, server.requestCount)
            assertEquals(listOf(url, url), view.runtimeInfo.hits)

            // A new ResourceCache holding only the disk interceptor finds the a.css body stored by
            // the first fetch. It records a hit in the request's CacheStats and makes no server
            // request.
            val disk = ResourceCache(listOf(DiskCacheInterceptor()))
            val request = ForwardRequest(url)
            val fromDisk = disk.intercept(null, request) as IWebResourceResponse
            assertEquals(2 to "body{}", fromDisk.cost to String(fromDisk.bytes))
            assertEquals(1, request.getCacheStats()!!.hitState)
            assertEquals(1, server.requestCount)

            // b.css has not been fetched before, so it becomes the server's second request.
            client.shouldInterceptRequest(view.webView, get(server.url("/b.css").toString()))
            assertEquals(2, server.requestCount)
            client.shouldInterceptRequest(view.webView, get(server.url("/c.css").toString()))
            // Only c.css is expected in the misses list.
            assertEquals(listOf(server.url("/c.css").toString()), view.runtimeInfo.misses)
        }
    }

    /**
     * Implements the container's WebResourceRequest2 so the disk cache can be called without a
     * WebView. It keeps its own CacheStats for the hit-state check.
     */
    private class ForwardRequest(private val url: String) : WebResourceRequest2 {
        private val stats = web.hybrid.CacheStats()
        override fun getMethod() = "GET"
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun hasGesture() = false
        override fun getRequestHeaders() = emptyMap<String, String>()
        override fun isRedirect() = false
        override fun getCacheStats() = stats
        override fun getRedirectUrl(): String? = null
        override fun getParams() = emptyMap<String, String>()
        override fun getExtra(): Any? = null
    }

    @Test
    fun supervisorPrefersTheSettingThenTheEngine() {
        val handled = ArrayList<String>()
        // The supervisor takes a resource setting, a business setting, a null slot and a bridge
        // setting. A value from a setting wins; where the setting gives none, the engine's value
        // applies.
        val supervisor = FusionSettingSupervisor(object : ResourceSetting {
            override fun shouldInterceptView(view: HybridView?, url: String?) = false
        }, object : FusionBusinessSetting {
            override fun userAgent() = "Biz/1"
            override fun headers() = mapOf("X-City" to "7")
            // Returns null for URLs without the app: prefix, and the supervisor then keeps the URL
            // as given.
            override fun resolveUrl(url: String) = if (url.startsWith("app:")) "https://x.example/" + url.removePrefix("app:") else null
        }, null, object : BridgeSetting {
            override fun handleInvoke(message: InvokeMessage) { handled += "business" }
            override fun handleInvokeCallback(message: InvokeMessage) {}
        })
        assertEquals(false, supervisor.shouldInterceptView(null, "https://x.example/"))
        assertEquals("FusionEngine Biz/1", supervisor.getUserAgent())
        assertEquals(mapOf("X-City" to "7"), supervisor.getHeaders())
        assertEquals("https://x.example/home", supervisor.resolveUrl("app:home"))
        assertEquals("https://y.example/", supervisor.resolveUrl("https://y.example/"))
        // No setting here decides bridge enabling or cache mime types, so the engine's answers are
        // used for both.
        assertTrue("the engine's value when the setting says nothing", supervisor.isBridgeEnabled())
        assertTrue(supervisor.isCacheMimeType("text/html") && supervisor.isCacheMimeType("text/css"))
        val message = InvokeMessage("m")
        // Both the engine's handler, recorded on the message, and the business BridgeSetting
        // receive the invoke.
        supervisor.dispatchInvoke(message)
        assertEquals(listOf("engine"), message.handled)
        assertEquals(listOf("business"), handled)
    }

    @Test
    fun pooledWebViewIsPointedAtTheCallersContext() {
        val app = RuntimeEnvironment.getApplication()
        // Built on a MutableContextWrapper around the application so its base context can later be
        // swapped.
        val pooled = FusionBaseWebView(MutableContextWrapper(app))
        // WebViewPool.pool is shared; releasing makes this view the next one handed out.
        WebViewPool.pool.release(pooled)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Taking from the pool rebases the wrapper onto the activity. The next acquire finds the
        // pool empty and builds a new view whose wrapper also points at the activity.
        val taken = FusionWebViewFactory().acquireWebView(activity)
        assertSame(pooled, taken)
        assertSame(activity, (pooled.context as MutableContextWrapper).baseContext)
        val fresh = FusionWebViewFactory().acquireWebView(activity)
        assertTrue(fresh !== pooled && (fresh.view!!.context as MutableContextWrapper).baseContext === activity)
    }

    class Bridge {
        /**
         * Both names map to this one method, so either finds it.
         */
        @ExportMethod("openPage", "open")
        fun open() = "opened"
    }

    @Test
    fun exportedBridgeMethodsAreFoundByName() {
        val module = ExportModule("page", setOf(Bridge::class.java))
        // getMethodNames returns a JSON array, read by index into a set so order does not matter.
        assertEquals(setOf("openPage", "open"), (0 until module.getMethodNames().length()).map { module.getMethodNames().getString(it) }.toSet())
        assertEquals("opened", module.getMethod("open")!!.invoke(Bridge()))
        // An unknown name gives null rather than throwing.
        assertNull(module.getMethod("close"))
    }

    @Test
    fun captchaPageComesFromAssets() {
        val loader = CaptchaResourceLoader()
        val context = RuntimeEnvironment.getApplication()
        // The captcha URL on the asset host is answered with an HTML page read from assets. A
        // missing file on that host, or any other host, returns null.
        val page = loader.interceptRequest(context, "https://verify-assets.cdn.example/captcha?sid=1")!!
        assertEquals("text/html", page.mimeType)
        assertTrue(page.data.reader().readText().contains("Slide to verify"))
        assertNull(loader.interceptRequest(context, "https://verify-assets.cdn.example/missing.js"))
        assertNull(loader.interceptRequest(context, "https://other.example/index.html"))
    }
}
