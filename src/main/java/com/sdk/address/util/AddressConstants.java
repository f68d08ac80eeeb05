/*
 * Collects shared string keys, broadcast action names, language tags, switch keys and integer mode
 * values for the address module. Most members are compile-time constants, but currentMapMode,
 * currentSourceType and currentSearchMode are public mutable statics. That makes them process-wide
 * state that any class can read or overwrite, with no synchronization.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 当前包下常用常量
 */
public class AddressConstants {

    /**
     * zh-CN
     */
    public static final String LANG_ZH_CN = "zh-CN";

    /**
     * en-US
     */
    public static final String LANG_EN_US = "en-US";

    public static final String ADDR_KEY = "addr";

    public static final String REC_KEY = "rec";

    public static final int REQUEST_MODE_ONE = 1;
    public static final int REQUEST_MODE_TWO = 2;
    /**
     * Starts at REQUEST_MODE_ONE. Being static and non-final, one assignment anywhere changes the
     * mode seen by every later reader in the process.
     */
    public static int currentMapMode = REQUEST_MODE_ONE;

    /** 模块名 **/
    public static final String MODULE_NAME = "map-address";

    /** 顶部提示搜索入口 开关 **/
    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    /**
     * SOURCE retention drops this annotation at compile time, so reflection cannot read it at
     * runtime. It declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface ActionSource {}


    public static final String DESTINATION_MODE_PARAM = "map_destination_mode_param";
    /**
     * Starts at SOURCE_TYPE_SECONDARY, which is 2. Referring to a constant declared further down
     * works because it is a compile-time constant, so its value is fixed before class
     * initialization runs.
     */
    public static int currentSourceType = AddressConstants.SOURCE_TYPE_SECONDARY;
    /** 原生地图拖动结束 **/
    public static final String NATIVE_MAP_END_DRAG_ACTION =  "native_map_end_drag_map";

    /** 无sug时地图选点类型 **/
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";

    /** sug页地图选点类型 **/
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";

    /** 顶部tab地图选点类型 **/
    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";

    /** sug页底部地图选点类型 **/
    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";

    /** 地图选点类型 **/
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";

    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";

    /** 推荐页左滑事件 **/
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";

    public static final String CODE_KEY = "code";

    public static final String ADDRESS_TYPE_KEY = "addressType";

    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    /** 地址选择事件回调通知广播 **/
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";

    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";

    public static final String CITY_SELECTED_ACTION_FOR_INNER = "sdk_address_city_selected_action_for_inner";

    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";

    public static final String HOME_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";

    /** 无搜索结果开关 **/
    public static final String NORESULT_SWITCH = "noresult_switch";

    /** 搜索记录开关 **/
    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";

    /** 从地址页进入上下车点确认 **/
    public static final String ENTER_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";

    /** 从途经点页进入上下车点确认 **/
    public static final String ENTER_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    /** 更新公司地址 **/
    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";

    /** 关闭Sug页面 **/
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";

    /** sug列表开关 **/
    public static final String SUG_SWITCH_KEY = "sug_switch";

    /** 推荐列表开关 **/
    public static final String REC_SWITCH_KEY = "rec_switch";

    /* 功能区分 **/
    public static final boolean FEATURE_FLAG_ONE = false;
    /**
     * Both flags are compile-time false constants, so their value is inlined into every class that
     * reads them. Changing one takes effect only after those classes are recompiled.
     */
    public static final boolean FEATURE_FLAG_TWO = false;

    public static final int SEARCH_MODE_ONE = 1;
    public static final int SEARCH_MODE_TWO = 2;
    /**
     * Starts at 3, which matches neither SEARCH_MODE_ONE nor SEARCH_MODE_TWO, so comparing it
     * against either constant gives false until something assigns this field.
     */
    public static int currentSearchMode = 3;

    public static final int SOURCE_TYPE_PRIMARY = 1;
    public static final int SOURCE_TYPE_SECONDARY = 2;


}
