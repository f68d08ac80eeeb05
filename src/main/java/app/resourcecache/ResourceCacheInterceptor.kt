/*
 * Serves a web view's GET requests from local sources before they reach the network. For each
 * request, the settings supervisor first decides whether this view and URL may be intercepted. If
 * so, findCachedResponse is asked first and then each registered interceptor in turn. A response
 * found this way is recorded as a hit in the runtime info and returned. Every other path with a
 * URL records a miss and defers to the parent chain.
 */
package app.resourcecache

import android.content.Context
import web.WebViewClientChain
import fusion.logging.FusionLog
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import app.fusion.settings.FusionSettingSupervisor
import ra.HybridView
import web.hybrid.WebResourceRequest
import web.hybrid.WebResourceResponse2

internal class ResourceCacheInterceptor(
    context: FusionSettingSupervisor,
    fusionRuntimeInfo: FusionRuntimeInfo,
) : WebViewClientChain() {

    private val tag = "ResourceCacheItem"

    private val interceptorRegistry: FusionSettingSupervisor = context
    private val runtimeInfo: FusionRuntimeInfo = fusionRuntimeInfo

    override fun shouldInterceptRequest(
        view: HybridView?,
        resourceRequest: WebResourceRequest?,
    ): WebResourceResponse2? {
        FusionLog.logTagged(tag, "shouldInterceptRequest enter ... ,url is ${resourceRequest?.url?.toString()}")
        try {
            val url = resourceRequest?.url?.toString()
            // Upper-casing makes the check case-insensitive, so a method of "get" still qualifies.
            val method = resourceRequest?.method?.uppercase()

            if ("GET" == method) {
                if (interceptorRegistry.shouldInterceptView(view, url)) {
                    // A "GET" method implies the request is present
                    val responseHeaders: Map<String, String>? = resourceRequest!!.requestHeaders()
                    url?.let { url ->
                        var webResourceResponse: WebResourceResponse2? =
                            findCachedResponse(url, responseHeaders, view?.activity)

                        if (webResourceResponse == null && !interceptorRegistry.interceptors.isNullOrEmpty()) {
                            // The loop does not stop at a match: every interceptor runs, and the
                            // last non-null result replaces earlier ones.
                            for (interceptor in interceptorRegistry.interceptors) {
                                val intercepted = interceptor.intercept(view, resourceRequest)
                                if (intercepted != null) {
                                    webResourceResponse = intercepted
                                }
                            }
                        }

                        // A miss is counted once, below.
                        if (webResourceResponse != null) {
                            runtimeInfo.onInterceptHit(url)
                        }
                        webResourceResponse?.let {
                            return it
                        }
                    }
                }
            }

            // Reached for non-GET methods, declined views and requests nobody answered; a returned
            // hit leaves before this line.
            url?.let { runtimeInfo.onInterceptMiss(it) }

        } catch (e: Throwable) {
            // Any Throwable is only printed, so the request falls through to the parent chain,
            // with no miss recorded if the throw came before the miss count.
            e.printStackTrace()
        }

        return super.shouldInterceptRequest(view, resourceRequest)
    }

    fun findCachedResponse(
        url: String?,
        headers: Map<String, String>?,
        context: Context?,
    ): WebResourceResponse2? {
        return null
    }

    companion object {
        var exceptionCount = 0
    }
}
