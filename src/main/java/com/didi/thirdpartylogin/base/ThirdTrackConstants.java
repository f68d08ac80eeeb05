/*
 * Shared string keys for one-key login tracking. The first group names entries put into a report's
 * params map. The second group holds category and event names passed with a report.
 */
package com.didi.thirdpartylogin.base;

public class ThirdTrackConstants {

    //一键登录公共参数
    public static final String ERRNO = "errno";
    public static final String ELAPSE = "elapse";
    public static final String WOATER = "woater";
    public static final String SCENE = "scene";
    public static final String SUPPLIER = "supplier";
    public static final String COST = "cost";
    public static final String PRE_STATE = "pre_state";
    public static final String PREFETCH_NUMBER_STATE = "prefetch_number_state";
    public static final String TOKEN_FROM = "token_from";
    /**
     * This has the same text as COST, so putting both into one params map leaves a single "cost"
     * entry holding the later value.
     */
    public static final String COST_ALIAS = "cost";
    public static final String PASSPORT_PRENUMBER_EL = "passport_prenumber_el";
    public static final String PASSPORT_PRENUMBER_BT = "pub_passport_prenumber_bt";
    public static final String PASSPORT_AKEY_TOKEN_EL = "passport_akey_token_el";
    public static final String PRENUMBER_SCENE = "prenumber_scene";

    //Track的Action相关
    public static final String PAGE_VIEW = "pageview";
    public static final String EVENT = "event";
    public static final String PREFETCH_NUMBER = "prefetch_number";
    /**
     * Each outcome of the prefetch, token and check steps has its own name, ending in ok or wrg.
     */
    public static final String PREFETCH_NUMBER_OK_SWITCH = "pub_one_click_login_prefetch_numberok_sw";
    public static final String PREFETCH_NUMBER_WRONG_SWITCH = "pub_one_click_login_prefetch_numberwrg_sw";
    public static final String TOKEN_WRONG_SWITCH = "pub_pas_one_click_login_token_wrg_sw";
    public static final String TOKEN_OK_SWITCH = "pub_pas_one_click_login_token_ok_sw";
    public static final String CHECK_WRONG_SWITCH = "pub_pas_one_click_login_checkwrg_sw";
    public static final String CHECK_SWITCH = "pub_pas_one_click_login_check_sw";
    public static final String CLICK = "click";
}
