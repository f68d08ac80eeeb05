/*
 * Passes home page info to an optional listener, then resumes any waiting request handler and
 * makes it the pending one, so requests are served one at a time.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.model.HomePageInfo

internal class HomePageInfoCallback(
    private val callback: HHHomeRepository.HomePageListener?
) : HHHomeRepository.HomePageListener {
    override fun onHomePageInfo(homePageInfo: HomePageInfo) {
        // Cleared before the listener runs, so the request that just finished no longer counts as
        // pending.
        HHHomeRepository.pendingHandler = null
        callback?.onHomePageInfo(homePageInfo)

        // A waiting request handler is resumed and becomes the pending one
        HHHomeRepository.requestHandler?.also {
            HHHomeRepository.requestHandler = null
            it.resume()
            HHHomeRepository.pendingHandler = it
        }
    }
}
