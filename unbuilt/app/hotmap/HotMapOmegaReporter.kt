/*
 * Reports hot-map page analytics events by name through the EventReporter singleton, either bare
 * or with a parameter map built on each call. The recommend-card show and click events share
 * buildFeatureParams, and the click also adds the driver's online state, read from
 * OnlineStateBusinessService at that moment. The object holds no state besides the page constant,
 * so its methods can be called in any order.
 */
package app.hotmap

import com.didi.sdk.business.api.EventReporter
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.tools.utils.TextUtil
import util.CollectionUtils

/**
 * 热力图埋点工具类
 */
object HotMapOmegaReporter {

    // 热点页面
    const val PAGE_HOT_MAP = "hotmap"

    /**
     * 构建推荐卡片埋点公用部分参数
     */
    private fun buildFeatureParams(recommendCard: RecommendListResponse.RecommendItem?): Map<String, Any?> {
        // Builds a fresh map on each call and adds each key only when its source value is present,
        // so missing data leaves the key out instead of sending null or empty text.
        val params = HashMap<String, Any?>()
        // 推荐卡片标签
        if (!TextUtil.isEmpty(recommendCard?.cardTag()?.tagText())) {
            params["hot_tag"] = recommendCard?.cardTag()?.tagText()
        }
        // 距离推荐点距离
        if (recommendCard?.distance() != null) {
            // The null check on the line above smart-casts recommendCard to non-null here, which
            // is why distance() is called without a safe call.
            params["distance"] = recommendCard.distance()
        }
        val featureTag = StringBuilder()
        if (recommendCard?.interestTags() != null) {
            val interestList = recommendCard.interestTags()
            // Joins the non-empty feature names with commas. For names "a" and "b" the result is
            // "a,b", and for "" and "b" it is just "b", because the empty first entry is skipped
            // before any separator is added.
            for (i in interestList.indices) {
                if (TextUtil.isEmpty(interestList[i].featureName())) {
                    continue
                }

                featureTag.append(interestList[i].featureName())
                if (i < interestList.size - 1) {
                    featureTag.append(",")
                }
            }
        }

        // feature_tag is left out entirely when no interest tag had a name.
        if (!TextUtil.isEmpty(featureTag.toString())) {
            params["feature_tag"] = featureTag.toString()
        }

        return params
    }

    /**
     * 热力图推荐卡片点击
     */
    fun trackRecommendCardClick(recommendCard: RecommendListResponse.RecommendItem?) {
        val params = HashMap<String, Any?>()
        // Copies the shared card fields first and then adds online_status, so the click event
        // carries the same keys as the show event plus one more.
        params.putAll(buildFeatureParams(recommendCard))
        // 点击时当前接单状态
        params["online_status"] = if (OnlineStateBusinessService.getInstance().isOnline()) {
            1
        } else {
            0
        }
        EventReporter.getInstance()
                .trackEventWithParams("hh_hotmap_recommend_card_ck", params)
    }

    /**
     * 热力图弹窗展示
     */
    fun trackPopupSwitch() {
        EventReporter.getInstance().trackEvent("hh_hotmap_popup_sw")
    }

    /** 热力图页面展示 */
    fun trackPageSwitch() {
        EventReporter.getInstance().trackEvent("hh_hotmap_pg_sw")
    }

    /** 热力图返回按钮点击 */
    fun trackBackClick() {
        EventReporter.getInstance().trackEvent("hh_hotmap_back_ck")
    }

    /** 推荐模块展示 */
    fun trackRecommendModuleSwitch() {
        EventReporter.getInstance().trackEvent("hh_hotmap_recommend_module_sw")
    }

    /** 推荐点引导点击 */
    fun trackGuideClick(dispCenter: XHotMapInfoResponse.XHotMapInfo.DispCenter?) {
        // A null center sends no event at all.
        dispCenter ?: return
        val params = HashMap<String, Any?>()
        // Empty text fields are reported as the string "0", so every guide event carries all three
        // keys.
        params["is_red"] = if (TextUtil.isEmpty(dispCenter.recType)) "0" else dispCenter.recType
        params["route"] = if (TextUtil.isEmpty(dispCenter.distDesc)) "0" else dispCenter.distDesc
        params["time"] = if (TextUtil.isEmpty(dispCenter.etaDesc)) "0" else dispCenter.etaDesc
        EventReporter.getInstance().trackEventWithParams("hh_hotmap_guide_ck", params)
    }

    /**
     * 确认弹窗的关闭
     * @param popText 弹窗文案
     */
    fun trackConfirmPopupClose(popText: String?) {
        val params = HashMap<String, Any?>()
        // Empty text becomes "", which keeps popup_txt present on every close event.
        params["popup_txt"] = if (TextUtil.isEmpty(popText)) "" else popText
        EventReporter.getInstance().trackEventWithParams(
                "hh_hotmap_confirm_popup_close_ck", params)
    }

    /**
     * 路况开关点击
     */
    fun trackRoadStatusClick() {
        EventReporter.getInstance().trackEvent("hh_hotmap_road_status_ck")
    }

    /**
     * 刷新按钮点击
     */
    fun trackRefreshClick() {
        EventReporter.getInstance().trackEvent("hh_hotmap_refresh_ck")
    }

    /**
     * 推荐卡片展示
     */
    fun trackRecommendCardShow(recommendCard: RecommendListResponse.RecommendItem?) {
        val params = HashMap<String, Any?>()
        // Unlike the click event, this one adds no online_status.
        params.putAll(buildFeatureParams(recommendCard))
        EventReporter.getInstance().trackEventWithParams("hh_hotmap_recommend_card_sw", params)
    }

    /**
     *  单按钮弹窗点击
     */
    fun trackPopupOnlyButtonClick() {
        EventReporter.getInstance().trackEvent("hh_hotmap_popup_onlybt_ck")
    }

    /**
     *  双按钮弹窗点击
     */
    fun trackPopupBothButtonClick() {
        EventReporter.getInstance().trackEvent("hh_hotmap_popup_bothbt_ck")
    }

    /** 推荐poi展示 */
    fun trackRecommendPoiShow(poiNum: Int) {
        val params = HashMap<String, Any?>()
        params["poi_num"] = poiNum
        EventReporter.getInstance().trackEventWithParams("hh_hotmap_recommend_poi_sw", params)
    }

    /** 推荐poi引导点击 */
    fun trackRecommendPoiGuideClick(recommendTags: List<RecommendTag>?) {
        // An empty tag list sends no event, but a list whose tag names are all empty still sends
        // hot_tag as "".
        if (CollectionUtils.isEmpty(recommendTags)) {
            return
        }

        val tagSb = StringBuilder()
        recommendTags?.let {
            for (index in recommendTags.indices) {
                if (TextUtil.isEmpty(recommendTags[index].tagName())) {
                    continue
                }

                // Uses the same comma joining as buildFeatureParams, but reads tagName instead of
                // featureName.
                tagSb.append(recommendTags[index].tagName())
                if (index < recommendTags.size - 1) {
                    tagSb.append(",")
                }
            }
        }
        val params = HashMap<String, Any?>()
        params["hot_tag"] = tagSb.toString()
        EventReporter.getInstance().trackEventWithParams("hh_hotmap_recommend_poi_guide_ck", params)
    }
}
