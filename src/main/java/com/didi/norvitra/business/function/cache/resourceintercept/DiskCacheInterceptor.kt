/*
 * Looks up the request key in DiskLruCacheManager and returns the stored response on a hit.
 * Otherwise it passes the request down the chain and stores a non-null result under the key. Along
 * the way it writes three things to the request's cache stats, when those stats exist: whether the
 * lookup hit, how long the lookup took, and how long a store took.
 */
package com.didi.norvitra.business.function.cache.resourceintercept

import fusion.logging.FusionLog
import app.resourcecache.ResourceInterceptor
import db.IWebResourceResponse

/**
 * 磁盘缓存拦截器
 */
class DiskCacheInterceptor : ResourceInterceptor {

    private val TAG = "DiskCacheInterceptor"

    override fun intercept(chain: ResourceInterceptor.Chain): IWebResourceResponse? {
        val start = System.currentTimeMillis()

        val request = chain.request()
        val stats = request.webRequest?.cacheStats
        val url = request.url?.toString() ?: ""
        val key = request.key

        // A null or empty key skips the lookup, but miss stats are still written below.
        if (!key.isNullOrEmpty()) {
            DiskLruCacheManager.get(key)?.apply {
                this.cost = 2
                FusionLog.logTagged(TAG, "Disk cache is hit $url")

                // 1 = 命中
                stats?.hitState = 1
                // elapsedMs here measures only the lookup time since start.
                stats?.elapsedMs = System.currentTimeMillis() - start

                return this
            }
        }

        // 0 = 未命中
        stats?.hitState = 0
        // This is written before proceed, so the time spent further down the chain is not counted.
        stats?.elapsedMs = System.currentTimeMillis() - start

        val intercept = chain.proceed(request)
        // Only a response with a key is stored, as in ActiveCacheInterceptor.
        intercept?.takeIf { !key.isNullOrEmpty() }?.apply {
            val putStart = System.currentTimeMillis()
            FusionLog.logTagged(TAG, "Disk Cache put ${request.url?.toString()} + key $key ")
            DiskLruCacheManager.put(key, this)
            // putMs is set only when a store actually happens.
            stats?.putMs = System.currentTimeMillis() - putStart
        }
        return intercept
    }
}
