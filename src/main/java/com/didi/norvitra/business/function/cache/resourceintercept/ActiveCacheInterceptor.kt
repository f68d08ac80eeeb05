/*
 * Answers a request from ActiveLruCacheManager when its key is found there, and otherwise passes
 * it down the chain. Any non-null result is stored under the same key, so a later request with
 * that key is answered without going further down the chain.
 */
package com.didi.norvitra.business.function.cache.resourceintercept

import android.os.Build
import androidx.annotation.RequiresApi
import fusion.logging.FusionLog
import app.resourcecache.ResourceInterceptor
import db.IWebResourceResponse

/**
 * 活跃缓存拦截器
 */
class ActiveCacheInterceptor: ResourceInterceptor {

    private val TAG = "ActiveCacheInterceptor"

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun intercept(chain: ResourceInterceptor.Chain): IWebResourceResponse? {
        val request = chain.request()
        val url = request.url?.toString()
        val key = request.key
        // An empty key skips both the lookup and the store, so such requests always go down the
        // chain.
        if (key.isNotEmpty()) {
            ActiveLruCacheManager.get(key)?.apply {
                FusionLog.logTagged(TAG, "Activate cache is hit $url")
                // On a hit the cached response gets cost 5 and is returned at once, so the chain
                // is not called.
                this.cost = 5

                return this
            }
        }
        val portal = chain.proceed(request)
        if (key.isNotEmpty() && portal != null) {
            FusionLog.logTagged(TAG, "Activate cache put $url")
            ActiveLruCacheManager.put(key, portal)
        }

        return portal
    }

}
