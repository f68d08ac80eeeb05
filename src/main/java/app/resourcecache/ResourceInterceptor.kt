/*
 * Each call gets a Chain positioned after the current step, so proceeding reaches only later
 * steps.
 */
package app.resourcecache

import db.CacheRequest
import db.IWebResourceResponse

/**
 * A step of the resource cache: answers the request, or hands it on with chain.proceed.
 */
interface ResourceInterceptor {

    fun intercept(chain: Chain): IWebResourceResponse?

    interface Chain {
        fun request(): CacheRequest
        fun proceed(request: CacheRequest): IWebResourceResponse?
    }
}
