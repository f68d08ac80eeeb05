/*
 * Inflates hh_state_detection_hot_map_recommend and finds its ten views once at construction: the
 * title texts, the label row, the bubble with its two images and two texts, a click area and a
 * highlight view.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.widget.NetImageView

/**
 * The views of layout hh_state_detection_hot_map_recommend.
 */
class HotMapRecommendBinding private constructor(val root: View) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvSubtitle: TextView = root.findViewById(R.id.tv_subtitle)
    /**
     * llLabels is typed as a LinearLayout, so child views can be added to it directly.
     */
    val llLabels: LinearLayout = root.findViewById(R.id.ll_labels)
    val bubbleContainer: View = root.findViewById(R.id.bubble_container)
    val ivRfIcon: NetImageView = root.findViewById(R.id.iv_rf_icon)
    val ivRfGuideIcon: NetImageView = root.findViewById(R.id.iv_rf_guide_icon)
    val tvBubbleMain: TextView = root.findViewById(R.id.tv_bubble_main)
    val tvBubbleSub: TextView = root.findViewById(R.id.tv_bubble_sub)
    val clickArea: View = root.findViewById(R.id.click_area)
    val vHighlight: View = root.findViewById(R.id.v_highlight)

    companion object {
        // With attach true, inflate returns parent as the root, so every lookup here then searches
        // parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            HotMapRecommendBinding(inflater.inflate(R.layout.hh_state_detection_hot_map_recommend, parent, attach))
    }
}
