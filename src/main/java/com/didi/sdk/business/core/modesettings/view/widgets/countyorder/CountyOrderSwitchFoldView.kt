/*
 * Shows a title-only entry view for a county region and hides itself when it has nothing to show.
 * When the region's info has a title, it sets that title and a click listener, and the listener
 * opens the region's scheme through SchemeRouter. Call bindSwitchInfo to set both the visibility
 * and the listener. The click handler sits in the companion, so it gets the region and the view as
 * arguments.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.setTextSafely
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 县内单进入按钮
 */
class CountyOrderSwitchFoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the root attaches the layout at once, so the title view exists
     * when construction finishes.
     */
    private val titleTv: KfTextView = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this).findViewById(
        R.id.county_order_switch_fold_title_tv
    )

    fun bindSwitchInfo(region: CountyOrder.CountyRegion?) {
        // A null region passes this check, but it has no title, so it still ends up GONE.
        if (region == null || region.isVisible) {
            val title = region?.info?.title
            if (TextUtil.isEmpty(title).not()) {
                setVisibility(View.VISIBLE)
                titleTv.setTextSafely(title)
                setOnClickListener { v ->
                    onSwitchClick(
                        region,
                        this,
                        v
                    )
                }
                return
            }
        }
        setVisibility(View.GONE)
    }

    companion object {
        private fun onSwitchClick(
            region: CountyOrder.CountyRegion?,
            foldView: CountyOrderSwitchFoldView,
            view: View
        ) {
            // Taps that come too fast in a row are dropped, so a burst of taps opens one route.
            if (FastClickUtil.isFastClick()) {
                return
            }
            val schemeStr = region?.info?.className
            val scheme = if (TextUtil.isEmpty(schemeStr)) null else schemeStr
            if (null != scheme) {
                SchemeRouter.getInstance().open(foldView.context, scheme)
            }
        }
    }
}
