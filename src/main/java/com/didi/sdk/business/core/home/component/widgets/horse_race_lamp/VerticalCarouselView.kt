/*
 * Cycles through banner titles, one TextView per banner, and reports a click on the banner
 * currently shown. setConfig sets the interval and the auto-start. setData rebuilds the children
 * and starts flipping only when there is more than one banner.
 */
package com.didi.sdk.business.core.home.component.widgets.horse_race_lamp

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import com.didi.sdk.business.core.home.model.HomePageInfo.BannerInfo

/**
 * Shows banner titles one at a time, scrolling up to the next after the configured interval.
 */
class VerticalCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    private var banners: List<BannerInfo.Banner> = emptyList()
    private var onItemClick: ((BannerInfo.Banner) -> Unit)? = null

    init {
        // displayedChild indexes banners because setData adds exactly one child per banner, in
        // order. getOrNull covers an empty list.
        setOnClickListener { banners.getOrNull(displayedChild)?.let { onItemClick?.invoke(it) } }
    }

    fun setConfig(config: BannerInfo.Config?, autoStart: Boolean) {
        // The interval arrives in seconds; a missing config or interval gives 3. For example, 5
        // becomes 5000 ms.
        flipInterval = (config?.interval ?: 3) * 1000
        isAutoStart = autoStart
    }

    fun setData(data: List<BannerInfo.Banner>) {
        // Flipping stops first, so a list of zero or one banners leaves the view still, because
        // only a longer list restarts it.
        stopFlipping()
        removeAllViews()
        banners = data
        data.forEach { banner ->
            addView(TextView(context).apply {
                text = banner.title
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
            })
        }
        if (data.size > 1) startFlipping()
    }

    fun setOnItemClickListener(listener: (BannerInfo.Banner) -> Unit) {
        onItemClick = listener
    }
}
