/*
 * Clears the cached trip list by storing null under its key in the shared cache store.
 */
package com.didi.sdk.business.api

import com.didi.sdk.tools.utils.CacheStore

/**
 * Shared business data: the hitch-ride trips are cached under "sfc_travel_list".
 */
class BusinessApi private constructor() {

    fun clearTravelCache() = CacheStore.getInstance().put(TRAVEL_CACHE_KEY, null)

    companion object {
        // Public, so readers of the cache can use the same key.
        const val TRAVEL_CACHE_KEY = "sfc_travel_list"
        private val INSTANCE = BusinessApi()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
