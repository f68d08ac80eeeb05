/*
 * Sends show and click events for a hot-map recommendation. Each event carries only the item's
 * title, under "title".
 */
package hl

import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import com.didichuxing.omega.sdk.Omega

/**
 * The state-detection page's hot-map events.
 */
object DetectionLogger {
    object RecommendTracker {
        @JvmStatic
        fun trackShow(item: RecommendItem) = Omega.trackEvent("hh_state_detection_hotmap_recommend_sw", mapOf("title" to item.title))

        @JvmStatic
        fun trackClick(item: RecommendItem) = Omega.trackEvent("hh_state_detection_hotmap_recommend_ck", mapOf("title" to item.title))
    }
}
