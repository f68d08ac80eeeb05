/*
 * Builds a FrameLayout around a web view and sends every WebViewClient and WebChromeClient
 * callback into one chain of links that starts at head. Construction wires the views, the setting
 * supervisor and the chain, and then installs the JavaScript interfaces. A bridge call from the
 * page is posted to the main thread and run by dispatch on a module instance made on first use.
 * release detaches the web view and pushes it into WebViewPool.
 */
package ra

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.context.unwrapContext
import app.fusion.settings.BridgeSetting
import app.fusion.settings.FusionBusinessSetting
import app.fusion.settings.FusionSettingSupervisor
import app.fusion.settings.OfflineBundleSetting
import app.fusion.settings.ResourceSetting
import app.hybrid.webkit.WebResourceResponseWrapper
import app.resourcecache.Interceptor
import app.resourcecache.ResourceCache
import app.resourcecache.ResourceCacheInterceptor
import app.webview.FusionWebViewFactory
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.container.HybridableContainer
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.jsbridge.InvokeMessage
import com.didi.onehybrid.util.WhiteCheckUtil
import com.kf.universal.base.hybrid.PayHybridModule
import factory.WebViewFactory
import indicator.WebIndicator
import jsbridge.ExportModule
import jsbridge.JsCallback
import norvitra.errorview.WebErrorClient
import org.json.JSONObject
import web.WebViewClientChain
import web.hybrid.CacheStats
import web.hybrid.WebResourceError2
import web.hybrid.WebResourceRequest2

/**
 * The hybrid container. It takes its web view from the factory (the pool, else a new one) and
 * makes the chain of links that web view's client: WebErrorClient, then ResourceCacheInterceptor
 * (answering from the resource cache), then the links added with addLink, in order. The caller's
 * settings go over the engine's (user agent, headers, URLs, offline bundle, bridge handler). The
 * page reaches the white-screen check as "whiteCheck" and the exported modules as "hybridBridge":
 * hybridBridge.invoke(module, method, argumentsJson, callbackId).
 */
open class HybridView @JvmOverloads constructor(
    context: Context,
    factory: WebViewFactory = FusionWebViewFactory(),
    businessSetting: FusionBusinessSetting? = null,
    offlineSetting: OfflineBundleSetting? = null,
    bridgeSetting: BridgeSetting? = null
) : FrameLayout(context) {

    /** The page's name, for the watermark and reports. */
    class HybridModel(private val pageName: String) {
        fun getPageName() = pageName
    }

    /** Runs JavaScript in the page. */
    inner class BridgeInvoker {
        /**
         * The script goes to loadUrl exactly as given, with nothing prefixed and no headers.
         */
        fun evaluateJs(script: String) = webView.loadUrl(script)
    }

    /** The page's calls to the exported modules; they run on the main thread. */
    inner class JsBridge {
        @JavascriptInterface
        fun invoke(module: String, method: String, arguments: String?, callbackId: String?) {
            // JavascriptInterface calls arrive on a background thread, so the call is posted to
            // the main looper. The false that dispatch returns for an unknown module is not
            // reported back.
            Handler(Looper.getMainLooper()).post { dispatch(module, method, arguments, callbackId) }
        }
    }

    /** The page's callback of one call, by the id the page gave. */
    class PageCallback(val callbackId: String?) : JsCallback

    private val pooled = factory.acquireWebView(context)
    /**
     * The pooled item must hold a WebView, because a null view or any other type makes
     * construction throw.
     */
    val webView = pooled.view as WebView
    val indicator = WebIndicator(context)
    val runtimeInfo = FusionRuntimeInfo()
    val bridgeInvoker = BridgeInvoker()
    var hybridModel: HybridModel? = null
    private val extras = HashMap<String, Any?>()
    private val supervisor = FusionSettingSupervisor(object : ResourceSetting {
        private val cache = ResourceCache()
        override fun defaultInterceptor(): Interceptor = cache
    }, businessSetting, offlineSetting, bridgeSetting)
    /**
     * Only PayHybridModule is exported, and its methods are collected once here, so dispatch only
     * reads a map.
     */
    private val exportModules = mapOf(PayHybridModule.HYBRID_MODULE_NAME to
        ExportModule(PayHybridModule.HYBRID_MODULE_NAME, setOf(PayHybridModule::class.java)).apply { collectMethods() })
    /**
     * Holds one module instance per module name, made on its first call and kept for the
     * container's life.
     */
    private val modules = HashMap<String, Any>()
    private val head: WebViewClientChain = WebErrorClient(this, indicator, runtimeInfo)

    /**
     * Unwraps the view's context, and gives null when no Activity is behind it.
     */
    val activity: Activity?
        get() = context.unwrapContext() as? Activity

    val originalUrl: String?
        get() = webView.originalUrl

    init {
        // The web view fills the frame, and the bar, added second, is drawn above it at the top.
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Fills the supervisor's interceptors, which ResourceCacheInterceptor reads.
        supervisor.getOfflineInterceptors()
        // Links added later go after this one through addLink, so the cache always runs before
        // them.
        head.setNext(ResourceCacheInterceptor(supervisor, runtimeInfo))
        webView.settings.javaScriptEnabled = true
        webView.settings.userAgentString = supervisor.getUserAgent()
        // Both platform clients only forward to head, so every event passes through the chain.
        webView.webViewClient = ChainClient()
        webView.webChromeClient = ChainChromeClient()
        val whiteChecker = WhiteCheckUtil()
        // Stored so that getExtraData("whiteChecker") returns the same object the page calls as
        // whiteCheck.
        putExtraData("whiteChecker", whiteChecker)
        webView.addJavascriptInterface(whiteChecker, "whiteCheck")
        webView.addJavascriptInterface(JsBridge(), "hybridBridge")
    }

    /**
     * Passes a page's call to the bridge handlers and to the method that its module exports under
     * that name, on a module made once for this container; false when no module exports it.
     */
    fun dispatch(module: String, method: String, arguments: String?, callbackId: String?): Boolean {
        // Every call reaches the bridge handlers first, even a call for a module that is not
        // exported.
        supervisor.dispatchInvoke(InvokeMessage(method))
        val export = exportModules[module] ?: return false
        val (clazz, target) = export.getMethodPair(method) ?: return false
        // The module class needs a public constructor that takes a HybridableContainer, or
        // getConstructor throws. The container passed in is a lambda that returns this view's
        // current activity.
        val instance = modules.getOrPut(module) {
            clazz.getConstructor(HybridableContainer::class.java).newInstance(HybridableContainer { activity })
        }
        // Null arguments become an empty object, while text that is not JSON throws JSONException
        // here. The method gets the page's callback id to answer through.
        target.invoke(instance, JSONObject(arguments ?: "{}"), PageCallback(callbackId))
        return true
    }

    /** Adds a link at the end of the chain. */
    fun addLink(link: WebViewClientChain) {
        // Walks to the link with no next and attaches the new one there. For example, with head,
        // cache and A in the chain, addLink(B) gives head, cache, A, B.
        var last = head
        while (true) last = last.getNext() ?: break
        last.setNext(link)
    }

    fun getExtraData(key: String): Any? = extras[key]

    fun putExtraData(key: String, value: Any?) {
        extras[key] = value
    }

    fun loadUrl(url: String) = webView.loadUrl(supervisor.resolveUrl(url), supervisor.getHeaders())

    /** Gives the web view back to the pool. */
    fun release() {
        // The web view is detached first, because a view can't be added to another container while
        // it still has a parent.
        removeView(webView)
        pool.WebViewPool.pool.release(pooled)
    }

    /**
     * Adapts a platform request to the chain's request type, and a new one with fresh cache stats
     * is made for every callback.
     */
    private class PlatformRequest(private val request: android.webkit.WebResourceRequest) : WebResourceRequest2 {
        private val stats = CacheStats()
        override fun getMethod(): String = request.method
        override fun getUrl(): Uri = request.url
        override fun isForMainFrame() = request.isForMainFrame
        override fun hasGesture() = request.hasGesture()
        override fun getRequestHeaders(): Map<String, String> = request.requestHeaders.orEmpty()
        override fun isRedirect() = request.isRedirect
        override fun getCacheStats() = stats
        override fun getRedirectUrl(): String? = null
        /**
         * Each name maps to its first value, so ?a=1&a=2 gives a the value 1.
         */
        override fun getParams(): Map<String, String> = request.url.queryParameterNames.associateWith { request.url.getQueryParameter(it).orEmpty() }
        override fun getExtra(): Any = request
    }

    private inner class ChainClient : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: android.webkit.WebResourceRequest): WebResourceResponse? {
            // A null result from the chain lets the web view load the resource itself.
            val response = head.shouldInterceptRequest(this@HybridView, PlatformRequest(request)) ?: return null
            // A platform response held by the result is used as it is. Otherwise one is built from
            // the result's parts, with OK when no reason phrase is given.
            return response.getResponse() as? WebResourceResponse ?: WebResourceResponse(response.getMimeType(), response.getEncoding(),
                response.getStatusCode(), response.getReasonPhrase() ?: "OK", response.getResponseHeaders(), response.getData())
        }

        override fun onReceivedHttpError(view: WebView, request: android.webkit.WebResourceRequest, errorResponse: WebResourceResponse) =
            head.onReceivedHttpError(this@HybridView, PlatformRequest(request), WebResourceResponseWrapper(errorResponse))

        /**
         * Adapts the platform error to the chain's error type and keeps only the code and the
         * description.
         */
        override fun onReceivedError(view: WebView, request: android.webkit.WebResourceRequest, error: WebResourceError) =
            head.onReceivedResourceError(this@HybridView, PlatformRequest(request), object : WebResourceError2 {
                override fun getErrorCode() = error.errorCode
                override fun getDescription(): CharSequence? = error.description
            })

        override fun shouldOverrideUrlLoading(view: WebView, request: android.webkit.WebResourceRequest) =
            head.shouldOverrideUrlLoadingRequest(this@HybridView, PlatformRequest(request))

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = head.onPageStarted(this@HybridView, url, favicon)

        override fun onPageFinished(view: WebView, url: String?) = head.onPageFinished(this@HybridView, url)
    }

    private inner class ChainChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) = head.onProgressChanged(this@HybridView, newProgress)

        override fun onReceivedTitle(view: WebView, title: String?) = head.onReceivedTitle(this@HybridView, title)

        /**
         * The level is passed as its enum name, for example ERROR.
         */
        override fun onConsoleMessage(message: ConsoleMessage) = head.onConsoleMessage(object : IConsoleMessage {
            override fun message(): String = message.message()
            override fun sourceId(): String = message.sourceId()
            override fun lineNumber() = message.lineNumber()
            override fun messageLevel() = message.messageLevel().name
        })
    }
}
