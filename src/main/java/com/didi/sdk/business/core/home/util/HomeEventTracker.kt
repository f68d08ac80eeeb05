/*
 * Turns home-screen, sidebar, marketing and error-card interactions into analytics events. Every
 * tracking method follows the same path: it builds a parameter map from its arguments, sometimes
 * adds fixed or derived values, and hands an event id plus the map to
 * EventReporter.instance().track. The only shared state is read at call time: the online flag from
 * OnlineStateBusinessService and the page-name answers from the business services queried in
 * getPageName. No method depends on another having been called first, so each can be called
 * independently from any screen.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import boomorder.BoomOrderBusinessService
import com.didi.sdk.business.api.EventReporter
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.ServiceManager
import heatmap.HeatMapBusinessService
import marker.ApiMarker
import module.IModuleComponent
import navigator.MapNavigator

object HomeEventTracker {

    private const val EVENT_ID_PREFIX = "hh_"
    /**
     * Public because it is the shared value for the "page" parameter; trackOrderFilterClick sends
     * the same literal "home" without referring to this constant.
     */
    const val PAGE_TYPE_HOME = "home"
    private const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"
    private const val PAGE_TYPE_UNKNOWN = "unknown"

    /**
     * These are the two values sent as bt_type by trackMarketResourceClick: 2 for the X close on
     * the list, and 1 for the button close, which is the default.
     */
    const val RESOURCE_BT_TYPE_X_CLOSE = 2//列表x关闭
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1


    /**
     * 首页加载成功
     */
    fun trackMainPageLoadSuccess() {
        EventReporter.instance()
            .track("hh_main_page_load_success_sw")
    }

    /**
     * 首页在线页面看板图标展示
     */
    fun trackDashboardIconShow(dashboardName: String) {
        // The map is typed as non-null values, so a dashboard name must always be supplied; the
        // event carries exactly one key.
        val params = hashMapOf<String, Any>()
        params["dashboard_name"] = dashboardName
        EventReporter.instance()
            .track("hh_home_dashboard_icon_sw", params)
    }

    /**
     * 首页在线页面消息icon点击
     */
    fun trackMsgClick() {
        EventReporter.instance()
            .track("hh_home_msg_ck")
    }

    /**
     * 首页在线页面头像区域点击
     */
    fun trackPersonalClick() {
        EventReporter.instance()
            .track("hh_home_personal_ck")
    }

    /**
     * 首页在线页面上下线点击
     */
    fun trackOnlineClick(page: String, isShowMkt: Int) {
        // isShowMkt is sent as an Int flag rather than a Boolean, so callers pass the numeric
        // value the report expects.
        val params = hashMapOf<String, Any>()
        params["page"] = page
        params["is_show_mkt"] = isShowMkt
        EventReporter.instance()
            .track("hh_home_online_ck", params)
    }

    /**
     * 首页在线页面上下线展示
     */
    fun trackOnlineShow(page: String) {
        val params = hashMapOf<String, Any>()
        params["page"] = page
        EventReporter.instance()
            .track("hh_home_online_sw", params)
    }

    /**
     * 首页离线页面上下线点击
     */
    fun trackOfflineClick(page: String) {
        val params = hashMapOf<String, Any>()
        params["page"] = page
        EventReporter.instance()
            .track("hh_home_offline_ck", params)
    }

    /**
     * 首页离线页面上下线展示
     */
    fun trackOfflineShow(page: String) {
        val params = hashMapOf<String, Any>()
        params["page"] = page
        EventReporter.instance()
            .track("hh_home_offline_sw", params)
    }

    /**
     * 首页在线页面数据区域点击
     */
    fun trackDataItemClick(title: String) {
        // An immutable single-entry map is enough here because nothing is added after creation.
        EventReporter.instance()
            .track("hh_home_dataitem_ck", mapOf("data_item" to title))
    }

    /**
     * 首页在线页面底部组件展示
     */
    fun trackBottomComponentShow(styleType: Int) {
        val params = hashMapOf<String, Any>()
        params["style_type"] = styleType
        EventReporter.instance()
            .track("hh_home_bottom_com_sw", params)
    }

    /**
     * 首页在线页面消息点击
     */
    fun trackMsgItemClick(page: String?, statisticsContent: String?) {
        // A null argument leaves its key out of the map entirely instead of sending a null value.
        // For example, page = null with statisticsContent = "a" sends only statistics_content.
        val params = hashMapOf<String, Any>()
        page?.let { params["page"] = it }
        statisticsContent?.let { params["statistics_content"] = it }
        EventReporter.instance()
            .track("hh_msg_item_ck", params)
    }

    /**
     * 首页在线页面扫一扫icon展示
     */
    fun trackScanIconShow() {
        EventReporter.instance()
            .track("hh_home_scan_icon_sw")
    }

    /**
     * 首页在线页面扫一扫icon点击
     */
    fun trackScanIconClick() {
        EventReporter.instance()
            .track("hh_home_scan_icon_ck")
    }

    /**
     * 首页在线页面更多控件icon展示
     */
    fun trackTouchPopupShow() {
        EventReporter.instance()
            .track("hh_home_touch_pupop_sw")
    }

    /**
     * 首页在线页面更多控件icon点击
     */
    fun trackTouchPopupClick() {
        EventReporter.instance()
            .track("hh_home_touch_pupop_ck")
    }

    /**
     * 首页在线页面看板icon点击
     */
    fun trackDashboardIconClick() {
        EventReporter.instance()
            .track("hh_home_dashboard_icon_ck")
    }

    /**
     * 首页在线页面红包弹窗展示
     */
    fun trackRedPacketPopupShow(isReward: Int) {
        val params = hashMapOf<String, Any>()
        params["is_reward"] = isReward
        EventReporter.instance()
            .track("hh_home_red_packet_popup_sw", params)
    }

    /**
     * 首页在线页面红包弹窗点击
     */
    fun trackRedPacketPopupClick(isReward: Int, btTxt: String) {
        val params = hashMapOf<String, Any>()
        params["is_reward"] = isReward
        params["bt_txt"] = btTxt
        EventReporter.instance()
            .track("hh_home_red_packet_popup_ck", params)
    }

    /**
     * 首页在线页面调度按钮点击
     */
    fun trackPredispatchButtonClick(driType: Int?, hasRight: Int?) {
        // Both keys are always present even when null, because the map accepts nullable values.
        // hasRight is reported under the key "status", not under a key of its own name.
        val params = hashMapOf<String, Any?>()
        params["dri_type"] = driType
        params["status"] = hasRight
        EventReporter.instance()
            .track("hh_home_predispatch_bt_ck", params)
    }

    /**
     * 首页在线页面选单按钮展示
     */
    fun trackChooseOrderShow() {
        // An empty but non-null map is passed, so the event carries no parameters beyond what the
        // reporter adds itself.
        val params: MutableMap<String, Any> = HashMap()
        EventReporter.instance().track("hh_home_choose_order_sw", params)
    }

    /**
     * 首页在线页面选单按钮点击
     */
    fun trackChooseOrderClick() {
        val params: MutableMap<String, Any> = HashMap()
        EventReporter.instance().track("hh_home_choose_order_ck", params)
    }

    /**
     * 首页在线页面全部奖励按钮点击
     */
    fun trackRewardAllClick(actName: String?) {
        val params = hashMapOf<String, Any?>()
        params["act_name"] = actName
        EventReporter.instance()
            .track("hh_home_rewardall_ck",params)
    }

    /**
     * 首页在线页面成长卡片展示
     */
    fun trackGrowupCardShow(identity: String?,isNewVersion:Int? = 0) {
        // Identity is always sent, null included.
        val params = hashMapOf<String, Any?>()
        params["identity"] = identity
        // is_new_version is added only when the value is exactly 1. With the default 0, or with
        // null or 2, the key is absent, so its absence stands for "not new version".
        if(isNewVersion != null && isNewVersion==1){
            params["is_new_version"] = isNewVersion
        }
        EventReporter.instance()
            .track("hh_growup_card_sw",params)
    }

    /**
     * 首页在线页面成长卡片去看看按钮点击
     */
    fun trackGrowupCardToDetailClick(identity: String?,openType:Int?,isNewVersion:Int? = 0) {
        // Same rule as the card-show event: is_new_version appears only for the value 1. identity
        // and open_type are always present, even when null.
        val params = hashMapOf<String, Any?>()
        if(isNewVersion != null && isNewVersion==1){
            params["is_new_version"] = isNewVersion
        }
        params["identity"] = identity
        params["open_type"] = openType
        EventReporter.instance()
            .track("hh_growup_card_todetail_ck",params)
    }

    /**
     * 首页在线页面成长卡片升级任务按钮点击
     */
    fun trackGrowupCardUpgradeTaskClick(identity: String?,openType:Int?,isNewVersion:Int? = 0) {
        val params = hashMapOf<String, Any?>()
        if(isNewVersion != null && isNewVersion==1){
            params["is_new_version"] = isNewVersion
        }
        params["identity"] = identity
        params["open_type"] = openType
        EventReporter.instance()
            .track("hh_growup_card_upgrade_task_ck",params)
    }

    /**
     * 首页在线页面成长卡片显示标签
     */
    fun trackGrowupCardTagShow(identity: String?,tag:String?) {
        val params = hashMapOf<String, Any?>()
        params["identity"] = identity
        params["tag"] = tag
        EventReporter.instance()
            .track("hh_growup_card_tag_sw",params)
    }

    /**
     * 首页在线页面成长卡片点击标签
     */
    fun trackGrowupCardTagClick(identity: String?,tag:String?) {
        val params = hashMapOf<String, Any?>()
        params["identity"] = identity
        params["tag"] = tag
        EventReporter.instance()
            .track("hh_growup_card_tag_ck",params)
    }

    /**
     * 首页在线页面成长-升级消息展示
     */
    fun trackGrowupMsgShow(title: String?) {
        val params = hashMapOf<String, Any?>()
        params["title"] = title
        EventReporter.instance()
            .track("hh_growup_msg_sw",params)
    }

    /**
     * 首页在线页面成长-升级消息点击
     */
    fun trackGrowupMsgClick(title: String?) {
        val params = hashMapOf<String, Any?>()
        params["title"] = title
        EventReporter.instance()
            .track("hh_growup_msg_ck",params)
    }

    /**
     * 首页推送消息展示
     */
    fun trackMsgPushShow(title: String?) {
        val params = hashMapOf<String, Any?>()
        params["title"] = title
        EventReporter.instance()
            .track("hh_msg_push_sw",params)
    }

    /**
     * 首页推送消息点击
     */
    fun trackMsgPushClick(title: String?) {
        val params = hashMapOf<String, Any?>()
        params["title"] = title
        EventReporter.instance()
            .track("hh_msg_push_ck",params)
    }


    /**
     * 乘客爆单展示
     */
    fun trackBoomOrderCardShow(rightName:String?,actId:String?,boomDate:String,boomRange:String) {
        // rightName and actId may be null and are then sent as null values. boomDate and boomRange
        // are non-null by signature.
        val params = hashMapOf<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        EventReporter.instance()
            .track("hh_boom_order_card_sw",params)
    }

    /**
     * 乘客爆单点击
     */
    fun trackBoomOrderCardClick(rightName:String?,actId:String?,boomDate:String,boomRange:String) {
        val params = hashMapOf<String, Any?>()
        params["right_name"] = rightName
        params["act_id"] = actId
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        EventReporter.instance()
            .track("hh_boom_order_card_ck",params)
    }

    /**
     * 爆单线索底部按钮展示
     */
    fun trackBoomOrderBottomButtonShow(btTxt: String,boomDate:String,boomRange:String) {
        // Unlike the card events, every argument here is non-null, so the map holds no null
        // values.
        val params = hashMapOf<String, Any>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        EventReporter.instance()
            .track("hh_boom_order_bottombt_sw",params)
    }

    /**
     * 爆单线索底部按钮点击
     */
    fun trackBoomOrderBottomButtonClick(btTxt: String,boomDate:String,boomRange:String) {
        val params = hashMapOf<String, Any>()
        params["bt_txt"] = btTxt
        params["boom_date"] = boomDate
        params["boom_range"] = boomRange
        EventReporter.instance()
            .track("hh_boom_order_bottombt_ck",params)
    }

    /**
     * 首页入口点击
     */
    fun trackOrderFilterClick() {
        // The page value is fixed, so this event is only meant for the home entry point, whatever
        // screen actually calls it.
        val params = hashMapOf<String, Any>()
        params["page"] = "home"
        EventReporter.instance()
            .track("hh_home_orderfilter_ck",params)
    }

    /**
     * 侧边栏单个item点击
     */
    @JvmStatic
    @ApiMarker
    fun trackSidebarItemClick(item_id: String?) {
        // The parameter keeps the report's key name item_id, and a null id is still sent under
        // that key.
        val params = hashMapOf<String, Any?>()
        params["item_id"] = item_id
        EventReporter.instance()
            .track("hh_sidebar_item_ck",params)
    }

    /**
     * 首页侧边栏页面展示
     */
    @JvmStatic
    @ApiMarker
    fun trackSidebarPage(page: String?) {
        val params = hashMapOf<String, Any?>()
        params["page"] = page
        EventReporter.instance()
            .track("hh_sidebar_pg_sw",params)
    }

    /**
     * 当前打开的页面类型
     */
    @JvmStatic
    @ApiMarker
    fun getPageName(fragment: Fragment?): String? {
        // Each business service is asked in turn, and the first non-null name returns immediately.
        // Reordering these lines changes which service wins when more than one recognises the same
        // fragment.
        BroadOrderBusinessService.instance().onBroadOrderListener.getPageName(fragment)?.also { return it }
        HeatMapBusinessService.instance().heatMapApi.getPageName(fragment)?.also { return it }
        BoomOrderBusinessService.instance().boomApi.getPageName(fragment)?.also { return it }
        ServiceManager.instance().lineSelectApi.getPageName(fragment)?.also { return it }
        MapNavigator.instance().navigation.getPageName(fragment)?.also { return it }
        SchemeRouter.instance().getPageName(fragment)?.also { return it }
        // Reached only when no service claimed the fragment. Module components then count as
        // sidebar pages, and anything else, including a null fragment, ends as "unknown".
        if (fragment is IModuleComponent) return PAGE_TYPE_HOME_SIDE_PAGE
        return PAGE_TYPE_UNKNOWN
    }

    /**
     * 营销素材展示
     */
    @JvmStatic
    @ApiMarker
    fun trackMarketResourceShow(logData: Map<String, Any?> ?,title: String? , cityId: String?, uid: String?) {
        val params = hashMapOf<String, Any?>()
        params["title"] = title
        params["uid"] = uid
        params["city_id"] = cityId
        // logData is merged after the fixed keys, so its entries overwrite them on a clash. For
        // example, logData {"title":"B"} with title "A" sends title "B".
        logData?.let { params.putAll(it) }
        EventReporter.instance()
            .track("hh_mkt_resource_sw",params)
    }

    /**
     * 营销素材点击
     */
    @JvmStatic
    @ApiMarker
    fun trackMarketResourceClick(logData: Map<String, Any?> ?,title: String? , btType: Int? = RESOURCE_BT_TYPE_BUTTON_CLOSE) {
        // btType defaults to RESOURCE_BT_TYPE_BUTTON_CLOSE (1), and callers pass
        // RESOURCE_BT_TYPE_X_CLOSE (2) for the X close. An explicit null sends bt_type as null.
        val params = hashMapOf<String, Any?>()
        params["title"] = title
        params["bt_type"]  = btType
        // Because the merge comes last, a bt_type or title key inside logData replaces the values
        // set above.
        logData?.let { params.putAll(it) }
        EventReporter.instance()
            .track("hh_mkt_resource_ck",params)
    }


    /**
     * 营销素材加载失败
     */
    fun trackMarketResourceFail(resName: String , reason: Int, log_data: Map<String, Any> ?) {
        // Values must be non-null here, matching the non-null type of log_data. Its entries can
        // overwrite resource_name or failure_reason on a clash.
        val params = hashMapOf<String, Any>()
        params["resource_name"] = resName
        params["failure_reason"] = reason
        log_data?.let { params.putAll(it) }
        EventReporter.instance()
            .track("hh_mkt_resource_fail_sw",params)
    }

    fun trackErrorCardShow(detectType: Int, errorType: Int, dispatchId: String, unfoldTitle: String) {
        val params = hashMapOf<String, Any>()
        // is_home is a fixed 1 on the show event. The click event below does not set it.
        params["is_home"] = 1
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        // The driver's online state is read when the event fires and converted to 1 (online) or 0
        // (offline), so it reflects the state at that moment, not when the card was created.
        params["dri_status"] = if (OnlineStateBusinessService.instance().getOnlineState()) 1 else 0
        EventReporter.instance()
            .track("hh_home_error_card_sw", params)
    }

    /**
     * Builds the same fields as the show event plus the button text, again with dri_status derived
     * from the current online state.
     */
    fun trackErrorCardClick(detectType: Int, errorType: Int, btnTxt: String, dispatchId: String, unfoldTitle: String) {
        val params = hashMapOf<String, Any>()
        params["detect_type"] = detectType
        params["error_type"] = errorType
        params["bt_txt"] = btnTxt
        params["dispatch_id"] = dispatchId
        params["title"] = unfoldTitle
        params["dri_status"] = if (OnlineStateBusinessService.instance().getOnlineState()) 1 else 0
        EventReporter.instance()
            .track("hh_home_error_card_ck", params)
    }

    /**
     * The text is sent as given, including null. The show and click events differ only in their
     * event id.
     */
    fun trackFeeAppealCardShow(txt: String?) {
        val params = hashMapOf<String, Any?>()
        params["txt"] = txt
        EventReporter.instance()
            .track("hh_home_feeappeal_card_sw", params)
    }

    fun trackFeeAppealCardClick(txt: String?) {
        val params = hashMapOf<String, Any?>()
        params["txt"] = txt
        EventReporter.instance()
            .track("hh_home_feeappeal_card_ck", params)
    }

}
