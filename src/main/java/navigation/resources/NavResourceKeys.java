/*
 * Names the skin resources used by navigation screens and turns a name into an integer resource
 * id. The class is abstract, and the only real lookup is resolveResourceId, which a concrete
 * subclass supplies. Callers pass one of the static String constants as the tag, either to
 * getResourceId, which supplies 0 as the default id, or to resolveResourceId with their own
 * default. The public enabled flag is stored on each instance and exposed through a getter and a
 * setter, but neither lookup method shown here reads it.
 */
package navigation.resources;

/**
 * Abstract, so nothing can be looked up until a subclass implements resolveResourceId. The key
 * constants are static, so code can refer to them without an instance.
 */
public abstract class NavResourceKeys{

    /**
     * Public and non-final, so any code can write it directly as well as through setEnabled. It
     * starts as false on each new instance until something sets it.
     */
    public boolean enabled;

    /**
     * Each constant's value, not its field name, is the tag that reaches resolveResourceId. Here
     * getResourceId(loadIcon) asks for "btnLoadIcon". Changing a value changes which resource is
     * requested, even if every caller still compiles.
     */
    public static final String loadIcon = "btnLoadIcon";
    public static final String sideIcon = "btnSideIcon";
    public static final String divoiceIcon = "btnDivoiceIcon";
    public static final String zoomAllIcon = "btnZoomAllIcon";
    public static final String zoomBackIcon = "btnZoomBackIcon";
    public static final String quickSettingIcon = "btnQuickSettingIcon";
    public static final String modeNormalIcon = "btnModeNormalIcon";
    public static final String modeFastIcon = "btnModeFastIcon";
    public static final String playIcon = "btnPlayIcon";
    public static final String navQuitIcon = "btnNavQuitIcon";
    public static final String navQuitZoomAllIcon = "btnNavQuitZoomAllIcon";
    public static final String widgetBg = "btnWidgetBg";
    public static final String centerFastWidgetBg = "btnCenterFastWidgetBg";
    public static final String bg = "btnBg";
    /**
     * The V2 constants are separate tags with their own values. Nothing in this class falls back
     * from bgV2 to bg when one of them is missing.
     */
    public static final String bgV2= "btnBgV2";
    public static final String reportIcon = "btnReportIcon";
    public static final String reportIconV2 = "btnReportIconV2";
    /**
     * Values in this class use several spellings: camel case with a btn prefix, lower snake case,
     * and upper snake case. The field names do not show which form a value takes, so new keys
     * should be checked against the value string, not guessed from the field name.
     */
    public static final String reportIconTrafficCause = "btnReportIcon_traffic_cause";
    public static final String reportIconTrafficCauseV2 = "btnReportIcon_traffic_cause_v2";
    public static final String reportIconTrafficCauseMask = "btnReportIcon_traffic_cause_mask";
    public static final String reportIconTrafficCauseMaskV2 = "btnReportIcon_traffic_cause_mask_v2";
    public static final String mainIcon = "btnMainIcon";
    public static final String navContinueBg = "btnNavContinueBg";

    public static final String bridgeUpIcon = "btnBridgeUpIcon";
    public static final String bridgeDownIcon = "btnBridgeDownIcon";
    public static final String quickSettingIconV2 = "btnQuickSettingIconV2";
    public static final String loadIconV2 = "btnLoadIconV2";
    public static final String zoomAllIconV2 = "btnZoomAllIconV2";
    public static final String zoomBackIconV2 = "btnZoomBackIconV2";
    public static final String bridgeUpIconV2 = "btnBridgeUpIconV2";
    public static final String bridgeDownIconV2 = "btnBridgeDownIconV2";
    public static final String sideIconV2 = "btnSideIconV2";
    public static final String loadIconImg = "btnLoadIconImg";

    public static final String mainIconV2 = "btnMainIconV2";
    public static final String divoiceIconNoMicP = "btnDivoiceIconNoMicP";

    /**
     * Keys for colours and keys for icons or drawables go through the same lookup and come back as
     * the same plain int. The caller must know which kind of resource a tag names before using the
     * id.
     */
    public static final String navNormalEntranceTextColor = "navNormalEntranceTextColor";
    public static final String statusBarBgIcon = "statusBarBgIcon";
    public static final String statusBarVoiceIcon = "statusBarVoiceIcon";
    public static final String statusBarBatteryChargeBgIcon = "statusBarBatteryChargeBgIcon";
    public static final String statusBarBatteryBgIcon = "statusBarBatteryBgIcon";
    public static final String statusBarBatteryChargeIcon = "statusBarBatteryChargeIcon";
    public static final String statusBarGpsStrongIcon = "statusBarGpsStrongIcon";
    public static final String statusBarGpsWeakIcon = "statusBarGpsWeakIcon";
    public static final String statusBarBatteryIcon = "statusBarBatteryIcon";
    public static final String statusBarTextColor = "statusBarTextColor";
    public static final String statusBarGpsWeakTextColor = "statusBarGpsWeakTextColor";
    public static final String navCardBgIcon = "navCardBgIcon";
    public static final String navBigCardBgIcon = "navBigCardBgIcon";
    public static final String navBigCardBgColor = "navBigCardBgColor";
    /**
     * From here on, several values are snake case even though their field names are camel case,
     * for example navIllegalParkingDivideColor maps to "nav_illegal_parking_divide_color".
     */
    public static final String navIllegalParkingDivideColor = "nav_illegal_parking_divide_color";
    public static final String navIllegalParkingTextSubColor = "nav_illegal_parking_text_sub_color";
    public static final String navAvoidJamHeadBackgroundSelected = "nav_avoid_jam_head_background_selected";
    /**
     * The V9 keys sit beside their base keys as distinct tags. Choosing between them is left to
     * the caller.
     */
    public static final String navAvoidJamHeadBackgroundSelectedV9 = "nav_avoid_jam_head_background_selected_v9";
    public static final String navAvoidJamTextColorSelected = "nav_avoid_jam_text_color_selected";
    public static final String navAvoidJamTextColorUnselected = "nav_avoid_jam_text_color_unselected";
    public static final String navAvoidJamTextColorUnselectedV9 = "nav_avoid_jam_text_color_unselected_v9";
    public static final String navAvoidJamNoticeTextColor = "nav_avoid_jam_notice_text_color";
    public static final String navAvoidJamNoticeLayoutBg = "nav_avoid_jam_notice_layout_bg";
    public static final String navAvoidJamContainerBg = "nav_avoid_jam_container_bg";
    public static final String navAvoidJamCancelTextIcon = "navAvoidJamCancelTextIcon";
    public static final String navAvoidJamSureTextIcon = "navAvoidJamSureTextIcon";
    public static final String navAvoidJamTextColor = "navAvoidJamTextColor";
    public static final String navAvoidJamCancelTextColor = "navAvoidJamCancelTextColor";
    public static final String navAvoidJamNoticeImg = "nav_avoid_jam_notice_img";

    public static final String etaEdaTextColor = "etaEdaTextColor";

    //拥堵相关
    public static final String roadConditionsPassed = "road_contitions_passed";
    public static final String roadConditionsColorEdge = "road_contitions_color_edge";
    public static final String roadConditionsColorShadow = "road_contitions_color_shadow";
    public static final String roadConditionsDrawableEdgeBg= "road_contitions_drawable_edge_bg";

    public static final String etaEdaNumberTextColor = "etaEdaNumberTextColor";

    //主导航皮肤
    public static final String navNormalInfoTextColor = "navNormalInfoTextColor";
    public static final String speedBlueTextColor = "speedBlueTextColor";
    public static final String speedBlueSubTextColor = "speedBlueSubTextColor";
    public static final String speedBlueImageIcon = "speedBlueImageIcon";
    public static final String speedRedTextColor = "speedRedTextColor";
    public static final String speedRedSubTextColor = "speedRedSubTextColor";
    public static final String speedRedImageIcon = "speedRedImageIcon";
    public static final String averageSpeedBgRed = "average_speed_bg_red";
    public static final String averageSpeedBgBlue = "average_speed_bg_blue";
    public static final String speedMaskViewColor = "speedMaskviewColor";
    public static final String dynamicViewBg = "dynamicViewBg";
    public static final String dynamicImageIcon = "dynamicImageIcon";
    public static final String dynamicFasterImageIcon = "dynamicFasterImageIcon";
    public static final String dynamicSureTextIcon = "dynamicSureTextIcon";
    public static final String dynamicSureTextIconV9 = "dynamicSureTextIconV9";
    public static final String dynamicSureTextColor = "dynamicSureTextColor";
    public static final String dynamicCancelTextIcon = "dynamicCancelTextIcon";
    public static final String dynamicCancelTextIconV9 = "dynamicCancelTextIconV9";
    public static final String dynamicCancelTextColor = "dynamicCancelTextColor";
    public static final String dynamicEtaTextColor = "dynamicEtaTextColor";
    public static final String dynamicJamTextColor = "dynamicJamTextColor";
    /**
     * Placed among the dynamic-view keys, but its value is upper snake case, unlike the camel-case
     * values around it.
     */
    public static final String statusBarBgColorV2 = "STATUS_BAR_BG_COLOR_V2";
    public static final String dynamicCloseImageIcon = "dynamicCloseImageIcon";



    /**
     * The fulNav fields and the value strings do not always share a prefix form. fullNavCardBgV2
     * maps to "FULL_NAV_CARD_BG_V2", while the others use "ful_nav_" or "FUL_NAV_".
     */
    public static final String fullNavCardBgV2 = "FULL_NAV_CARD_BG_V2";
    public static final String fulNavMultiRouteNoticeViewBg = "ful_nav_multi_route_notice_view_bg";
    public static final String fulNavMultiRouteContentViewBg = "ful_nav_multi_route_content_view_bg";
    public static final String fulNavMultiRouteNoticeImg = "ful_nav_multi_route_notice_img";
    public static final String fulNavMultiRouteNoticeTxtColor = "ful_nav_multi_route_notice_txt_color";
    public static final String fulNavMultiRouteTagDrawable = "ful_nav_multi_route_tag_drawable";
    public static final String fulNavMultiRouteText = "ful_nav_multi_route_text";
    public static final String fulNavMultiRouteTextSelected = "ful_nav_multi_route_text_selected";
    public static final String fulNavMultiRouteTrafficLightColor = "ful_nav_multi_route_traffic_light_color";
    public static final String fulNavMultiRouteTrafficLightColorSelected = "ful_nav_multi_route_traffic_light_color_selected";

    /**
     * The left, right and up background images are three separate tags, so each one resolves on
     * its own.
     */
    public static final String fulNavBigBgUpImg = "FUL_NAV_BIG_BG_UP_IMG";
    public static final String fulNavBigBgRightImg = "FUL_NAV_BIG_BG_RIGHT_IMG";
    public static final String fulNavBigBgLeftImg = "FUL_NAV_BIG_BG_LEFT_IMG";
    public static final String fulNavIllegalParkingRightImg = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";

    public static final String fulNavIllegalParkingLeftImg = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";
    public static final String navFastRoadConfirmTextColor = "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";
    public static final String navFastRoadCancelTextColor = "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";
    public static final String navFastRoadTitleColor = "NAV_FAST_ROAD_TITLE_COLOR";
    public static final String navFastRoadDescColor = "NAV_FAST_ROAD_DESC_COLOR";
    public static final String navFastRoadHighWayCost = "NAV_FAST_ROAD_HIGH_WAY_COST";
    public static final String navFastRoadConfirmTextBg = "NAV_FAST_ROAD_CONFIRM_TEXT_BG";
    public static final String navFastRoadCancelTextBg = "NAV_FAST_ROAD_CANCEL_TEXT_BG";

    public static final String navBottomWindowBg = "NAV_BOTTOM_WINDOW_BG";
    public static final String navBottomWindowViewShadowBg = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";
    public static final String navBottomDialogWithLeftRightTopBg = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";
    public static final String navBottomDialogWithLeftRightTopShadowBg = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";

    //导航的导航偏航重算
    public static final String navYawReasonTitleColor = "NAV_YAW_REASON_TITLE_COLOR";

    /**
     * Both countdown keys carry the value spelling "COUNDOWN", which differs from their field
     * names. Lookups depend on the value, so it has to stay as written.
     */
    public static final String navYawReasonCountdownTextColor = "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";

    public static final String navYawReasonCloseDrawable = "NAV_YAW_REASON_CLOSE_DRAWABLE";

    public static final String navYawReasonCloseDrawableV9 = "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";

    /**
     * Sure and cancel button backgrounds each have a base tag and a V9 tag, giving four distinct
     * lookups for the two buttons.
     */
    public static final String navYawReasonSureBtnBg = "NAV_YAW_REASON_SURE_BTN_BG";

    public static final String navYawReasonSureBtnBgV9  = "NAV_YAW_REASON_SURE_BTN_BG_V9";

    public static final String navYawReasonCancelBtnBg = "NAV_YAW_REASON_CANCEL_BTN_BG";

    public static final String navYawReasonCancelBtnBgV9 = "NAV_YAW_REASON_CANCEL_BTN_BG_V9";

    public static final String navYawReasonBtnTextColor = "NAV_YAW_REASON_BTN_TEXT_COLOR";

    public static final String navYawReasonCancelLayoutBg = "NAV_YAW_REASON_CANCEL_LAYOUT_BG";

    public static final String navYawReasonSureLayoutBg = "NAV_YAW_REASON_SURE_LAYOUT_BG";

    public static final String navYawReasonCountdownTextBg = "NAV_YAW_REASON_COUNDOWN_TEXT_BG";

    public static final String navYawReasonTimerColor = "NAV_YAW_REASON_TIMER_COLOR";

    public static final String navSpeedTextLayoutBgView =  "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";

    /**
     * This value differs from speedBlueImageIcon's "speedBlueImageIcon", so the two fields request
     * different resources despite their similar names.
     */
    public static final String speedBlueImageDrawable = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";

    public static final String speedRedImageDrawable = "NEW_SPEED_RED_IMAGE_DRAWABLE";

    /**
     * newAverageSpeedBgBlue and averageSpeedBgBlue are independent tags:
     * "NEW_AVERAGE_SPEED_BG_BLUE" versus "average_speed_bg_blue".
     */
    public static final String newAverageSpeedBgBlue = "NEW_AVERAGE_SPEED_BG_BLUE";

    public static final String newAverageSpeedBgRed = "NEW_AVERAGE_SPEED_BG_RED";

    /**
     * speedBlueText and speedBlueTextColor likewise name different tags:
     * "NEW_SPEED_BLUE_TEXT_COLOR" versus "speedBlueTextColor".
     */
    public static final String speedBlueText = "NEW_SPEED_BLUE_TEXT_COLOR";
    public static final String speedRedText = "NEW_SPEED_RED_TEXT_COLOR";

    /**
     * The value carries a prefix that the field name does not have. Callers should pass the
     * constant rather than build the string themselves.
     */
    public static final String navWithTopCornerShadowBg = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";

    /**
     * Only reports the stored flag. It does not affect what getResourceId or resolveResourceId
     * return in this class.
     */
    public boolean getEnabled(){
        return enabled;
    }
    /**
     * Overwrites the flag with no other side effect. The change is visible through both getEnabled
     * and direct reads of the field.
     */
    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    /**
     * Fixes the default id at 0 and passes the tag through unchanged, including null. For example,
     * getResourceId(bg) behaves exactly like resolveResourceId("btnBg", 0). Whether 0 comes back
     * for an unknown tag depends on the subclass.
     */
    public int getResourceId(String tag){
        return resolveResourceId(tag, 0);
    }

    /**
     * Every lookup in this class ends here. Implementations receive the tag string and the
     * caller's default id, and decide what to return when the tag is unknown or null. Use this
     * method directly when 0 is not a suitable default.
     */
    public abstract int resolveResourceId(String tag, int defId);
}
