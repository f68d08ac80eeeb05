/*
 * Home page answer with a banner block and a list of message cards. Every part is nullable, so a
 * field missing from the answer stays null.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The home page: its banner and its message cards.
 */
class HomePageInfo : BaseNetResponse() {
    /**
     * When this is null or has no banners, HomeActivity adds no banner card.
     */
    var bannerInfo: BannerInfo? = null
    var msgs: List<HomeMsg>? = null

    class BannerInfo {
        var banners: List<Banner>? = null
        var config: Config? = null

        class Banner {
            var title: String? = null
            var jumpUrl: String? = null
            var jumpUrlType: String? = null
            var clickTracks: List<String>? = null
            var logData: Map<String, Any?>? = null
        }

        /** Seconds each banner stays before the next scrolls in. */
        class Config {
            /**
             * A null interval falls back to 3 in VerticalCarouselView.setConfig.
             */
            var interval: Int? = null
        }
    }
}
