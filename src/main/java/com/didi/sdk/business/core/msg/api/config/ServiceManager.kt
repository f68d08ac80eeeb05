package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The message center's first pages, kept per tab to show when loading fails.
 */
class ServiceManager private constructor() {

    private val cache = ConcurrentHashMap<Int, PagerInfo>()

    fun saveData(tabType: Int, pagerInfo: PagerInfo?) {
        if (pagerInfo == null) cache.remove(tabType) else cache[tabType] = pagerInfo
    }

    fun getCachedData(tabType: Int): PagerInfo? = cache[tabType]

    companion object {
        private val INSTANCE = ServiceManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
