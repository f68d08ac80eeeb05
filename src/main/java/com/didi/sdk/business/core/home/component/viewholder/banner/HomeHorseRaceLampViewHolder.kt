/*
 * Shows marketing banners in a vertical carousel inside a home list, and rebinds it only when the
 * incoming banner list differs from the last one cached under a shared key. Both bindItem and
 * bindPayloads lead into refresh. refresh updates the cache, may fire show events, passes config
 * and data to the carousel, and sets the click handler again. A click is tracked, then handed to a
 * scheme router or a mini-program navigator according to its jump type.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.business.api.PageNavigator
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.ListApi
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeEventTracker
import com.didi.sdk.business.core.home.util.HomeFeatureFlags
import com.didi.sdk.tools.utils.CacheStore
import com.didi.sdk.tools.utils.ToggleUtil
import com.google.gson.Gson

class HomeHorseRaceLampViewHolder(itemView: View) : HHHomeListAdapter.ViewHolder(itemView) {

    val verticalMarquee = itemView.findViewById<VerticalCarouselView>(R.id.carouselView)

    /**
     * Used only to serialize the cached and incoming banners into JSON so the two can be compared.
     */
    val gson = Gson()

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_horse_race_lamp

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): HomeHorseRaceLampViewHolder {
            // Inflating with attachToRoot false returns the view without adding it to group.
            return HomeHorseRaceLampViewHolder(layoutInflater.inflate(LAYOUT_ID, group, false))
        }
    }

    fun refresh(bannerInfo: HomePageInfo.BannerInfo) {
        var data = bannerInfo.banners
        if (data == null) {
            // A null banner list leaves the carousel, the cache and the click listener exactly as
            // they were, so the previous content stays on screen.
            return
        }
        // The cache key is shared with every holder, and both sides are compared as serialized
        // JSON. An empty cache or an empty carousel always counts as changed.
        var storedValue = CacheStore.getInstance().get("hh_mkt_resource_sw")
        // Rebind only when the banners differ from the cached ones, or this carousel shows none yet
        if (null == storedValue || verticalMarquee.childCount == 0 || !FastJsonComparator.isJsonEqual(gson.toJson(storedValue), gson.toJson(bannerInfo.banners))) {
            // The incoming list becomes the reference that the next refresh compares against.
            CacheStore.getInstance().put("hh_mkt_resource_sw", data)
            if (HomeFeatureFlags.isEnabled()) {
                // Show events fire only when the banner list changes or a new carousel shows it,
                // once per banner, not on every bind.
                bannerInfo.banners?.forEach {
                    HomeEventTracker.trackMarketResourceShow(it.logData, it.title, LocationProvider.current().cityId, DriverInfo.current().driverId)
                }
            }
            verticalMarquee.setConfig(bannerInfo.config, false)
            verticalMarquee.setData(data)
        }

        // This runs on every refresh, even when the data is unchanged, so the listener set by the
        // latest bind is always the one in place.
        verticalMarquee.setOnItemClickListener {
            // Click handling runs only while the toggle reports disabled; otherwise taps do
            // nothing.
            if ((!ToggleUtil.isEnabled())) {
                HomeEventTracker.trackMarketResourceClick(it.logData, it.title)
                HomeAdTrackHelper.track(it.clickTracks)
                // A jump type other than "h5" or "applets" is still tracked but opens nothing.
                if (it.jumpUrlType == "h5") {
                    SchemeRouter.instance().open(itemView.context, it.jumpUrl)
                } else if (it.jumpUrlType == "applets") {
                    PageNavigator.instance().openMiniProgram(it.jumpUrl)
                }
            }
        }
    }

    private fun isSameList(oldList: List<HomeRewardInfo.Data.Banner>?, newList: ArrayList<HomeRewardInfo.Data.Banner>?): Boolean {
        if (oldList?.size != newList?.size) {
            return false
        }

        if (oldList == null || newList == null) {
            return false
        }

        var size = oldList.size
        if (size > 0) {
            for (i in 0 until size) {
                val oldObj = oldList[i]
                val newObj = newList[i]
                if (oldObj.activityId != newObj.activityId
                        || oldObj.jumpUrl != newObj.jumpUrl
                        || oldObj.jumpUrlType != newObj.jumpUrlType
                        || oldObj.content != newObj.content
                        || oldObj.title != newObj.title) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun bindPayloads(payloads: Map<String, Any?>, position: Int) {
        // Only the "dt" key is handled, and other payload keys are ignored. If the value is not a
        // BannerInfo, the cast throws ClassCastException.
        payloads["dt"]?.let {
            refresh(it as HomePageInfo.BannerInfo)
            return
        }
    }

    override fun bindItem(itemData: ListApi.Item, position: Int) {
        if (itemData.type == 11) {
            refresh(itemData.data as HomePageInfo.BannerInfo)
        } else {
            val message = "The type(${itemData.type}) mismatch, expect type is 11"
            // A mismatched type throws in debuggable builds but only logs a warning otherwise. In
            // the logging case the holder keeps whatever it showed before.
            if (AccountManager.get().isDebuggable) {
                throw IllegalStateException(message)
            } else {
                LogProvider.logger().w(message)
            }
        }
    }
}
