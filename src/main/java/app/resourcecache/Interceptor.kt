/*
 * Declares a cache step in two forms: proceed works through a Chain of CacheRequest and
 * CacheResponse, while the older intercept takes the web view and its request directly.
 */
package app.resourcecache

import db.CacheRequest
import db.CacheResponse
import java.io.IOException
import ra.HybridView
import web.hybrid.WebResourceRequest
import web.hybrid.WebResourceResponse2

interface Interceptor {

    @kotlin.Throws(IOException::class)
    fun proceed(chain: Chain): CacheResponse?

    /**
     * 这是目前web实现使用的接口，请使用proceed()替代
     */
    @Deprecated(
        message = "replace with intercept(chain: Chain): IWebResourceResponse",
        replaceWith = ReplaceWith("intercept(chain: Chain)")
    )
    /**
     * Defaults to null, which the request loop treats as not handled, so implementers may override
     * only proceed().
     */
    fun intercept(view: HybridView?, resourceRequest: WebResourceRequest?): WebResourceResponse2? {
        return null
    }

    /**
     * request gives the request at this point of the chain; proceed hands a request, possibly
     * changed, to what follows and can throw any Exception.
     */
    interface Chain {

        fun request(): CacheRequest

        @kotlin.Throws(Exception::class)
        fun proceed(request: CacheRequest): CacheResponse?
    }
}
