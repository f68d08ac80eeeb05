/*
 * Network answer listing recommended map places. Each item has a position, texts, a highlight
 * flag, optional labels and an optional guide bubble.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Places the hot map recommends.
 */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    var data: RecommendData? = null

    class RecommendData {
        var items: List<RecommendItem>? = null

        class RecommendItem {
            /**
             * lat and lng default to 0.0, so an item without coordinates reads as 0, 0 rather than
             * as null.
             */
            var lat = 0.0
            var lng = 0.0
            var title: String? = null
            var subtitle: String? = null
            var highlighted = false
            var labels: List<RecommendLabel>? = null
            var guideBubble: GuideBubble? = null

            /**
             * Colors are kept as the strings the answer gives; any of them may be null.
             */
            class RecommendLabel(val text: String?, val textColor: String?, val bgColor: String?)

            class GuideBubble(
                val bgColor: String?, val iconUrl: String?, val mainText: String?, val mainTextColor: String?,
                val subText: String?, val subTextColor: String?, val bubbleText: String?, val guideIconUrl: String?
            )
        }
    }
}
