/*
 * For each web request, intercept builds a chain of Step objects over the step list. Each Step
 * holds an index and calls steps[index] with a Step for the next index; the Step past the end
 * fetches through the shared HTTP client. The key is computed once from the URL and travels with
 * the request, so every step addresses the same entry.
 */
package app.resourcecache

import com.didi.norvitra.business.function.cache.resourceintercept.ActiveCacheInterceptor
import com.didi.norvitra.business.function.cache.resourceintercept.DiskCacheInterceptor
import com.didi.norvitra.business.function.cache.resourceintercept.OfflineBundleInterceptor
import com.didi.sdk.foundation.net.NetRequestManager
import db.CacheRequest
import db.CacheResponse
import db.IWebResourceResponse
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import ra.HybridView
import storage.StorageKeys
import web.hybrid.WebResourceRequest
import web.hybrid.WebResourceResponse2

/**
 * The hybrid container's resource cache: a request goes through the steps in order (memory,
 * disk, offline bundle); one that none answers is fetched from the network.
 */
class ResourceCache(
    private val steps: List<ResourceInterceptor> = listOf(ActiveCacheInterceptor(), DiskCacheInterceptor(), OfflineBundleInterceptor())
) : Interceptor {

    /**
     * Hands the chain's request on unchanged, adding nothing of its own.
     */
    override fun proceed(chain: Interceptor.Chain): CacheResponse? = chain.proceed(chain.request())

    @Deprecated("replace with intercept(chain: Chain): IWebResourceResponse")
    override fun intercept(view: HybridView?, resourceRequest: WebResourceRequest?): WebResourceResponse2? {
        val url = resourceRequest?.url ?: return null
        val request = CacheRequest(url, key(url.toString()), resourceRequest)
        // Example with three steps: Step(0) calls steps[0] with Step(1), and if each step hands
        // on, Step(3) finds index equal to size and fetches. A step that returns without
        // proceeding ends the walk.
        return Step(0, request).proceed(request)
    }

    private inner class Step(private val index: Int, private val request: CacheRequest) : ResourceInterceptor.Chain {
        override fun request() = request

        override fun proceed(request: CacheRequest): IWebResourceResponse? =
            if (index < steps.size) steps[index].intercept(Step(index + 1, request)) else fetch(request)
    }

    private fun fetch(request: CacheRequest): IWebResourceResponse? {
        val call = Request.Builder().url(request.url.toString())
            .headers((request.webRequest?.getRequestHeaders() ?: emptyMap()).toHeaders()).build()
        // Any exception while executing or reading the call, and any unsuccessful status, gives
        // null.
        return runCatching {
            NetRequestManager.getInstance().client.newCall(call).execute().use { response ->
                val body = response.body ?: return null
                if (!response.isSuccessful) return null
                val type = body.contentType()
                // For Content-Type text/html; charset=utf-8 this gives mime type text/html and
                // encoding UTF-8; with no content type, both are null.
                IWebResourceResponse(type?.let { "${it.type}/${it.subtype}" }, type?.charset()?.name(), response.code,
                    response.message.ifEmpty { "OK" }, response.headers.toMap(), body.bytes())
            }
        }.getOrNull()
    }

    companion object {
        /** The cache key of a URL: its SHA-256, in hex. */
        fun key(url: String): String = StorageKeys.hash(url.toByteArray())
    }
}
