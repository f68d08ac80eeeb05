/*
 * Forwards each request unchanged to the next interceptor and returns that interceptor's response
 * as is, with no lookup or store of its own.
 */
package com.didi.norvitra.business.function.cache.resourceintercept

import app.resourcecache.ResourceInterceptor
import db.IWebResourceResponse

/**
 * 离线包拦截器
 */
class OfflineBundleInterceptor: ResourceInterceptor {

    private val TAG = "OfflineBundleInterceptor"

    override fun intercept(chain: ResourceInterceptor.Chain): IWebResourceResponse? {
        val request = chain.request()
        val url = request.url?.toString() ?: ""
        return chain.proceed(request)
    }
}
