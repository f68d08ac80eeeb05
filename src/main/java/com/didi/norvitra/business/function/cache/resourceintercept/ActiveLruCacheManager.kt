/*
 * A single process-wide LruCache keyed by cache key; get also marks the entry as recently used.
 */
package com.didi.norvitra.business.function.cache.resourceintercept

import android.util.LruCache
import db.IWebResourceResponse

/**
 * Responses kept in memory, least recently used dropped first past 8 MB of bodies.
 */
object ActiveLruCacheManager {

    private val cache = object : LruCache<String, IWebResourceResponse>(8 * 1024 * 1024) {
        // Entries are sized by their body bytes, so the limit counts bytes rather than entries; a
        // 9 MB body alone is never kept.
        override fun sizeOf(key: String, value: IWebResourceResponse) = value.bytes.size
    }

    fun get(key: String): IWebResourceResponse? = cache.get(key)

    fun put(key: String, response: IWebResourceResponse) {
        cache.put(key, response)
    }
}
