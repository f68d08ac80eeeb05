/*
 * Groups the report feature's shared values: intent keys, broadcast action strings, service URLs,
 * package names, type codes, timeouts and retry counts. Nothing here computes anything; other code
 * reads these fields by name. Fields declared without final are plain static variables, so any
 * code can reassign them at runtime and every later reader sees the new value.
 */
package app.report;

import java.util.Arrays;
import java.util.List;

public class OneKeyReportConstants {
    /**
     * The three error codes and CODE_ZERO to CODE_TWO are non-final ints, so reassigning one
     * changes it for all later readers.
     */
    public static int ERROR_CODE_NEG_9 = -9;
    public static int ERROR_CODE_NEG_10 = -10;
    public static int ERROR_CODE_NEG_11 = -11;
    public static int CODE_ZERO = 0;
    public static int CODE_ONE = 1;
    public static int CODE_TWO = 2;
    /**
     * The two labels differ only in their text between full-width parentheses.
     */
    public static final String LABEL_OPTIONAL = "（选填）";
    public static final String LABEL_REQUIRED = "（必填）";
    /**
     * Process-wide switches that start off; nothing in this class sets them.
     */
    public static boolean IS_DEBUG_MODE = false;
    public static boolean IS_REPORTING = false;

    /**
     * CityCodes is an inner class without static, but it can hold these fields because they are
     * compile-time string constants, so they are read through the class name without any outer
     * instance.
     */
    public class CityCodes {
        public static final String CODE_310 = "310";
        public static final String CODE_362 = "362";
    }

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws while set is allowed; it
     * lists 362 before 310.
     */
    public static final List<String> CITY_CODES = Arrays.asList(CityCodes.CODE_362, CityCodes.CODE_310);

    /**
     * Lookup keys are matched by exact string value, so editing any spelling here changes the key
     * that other code reads and writes under.
     */
    public static String KEY_ORDER_BUSINESS_ID = "report_order_bussiness_id_key";
    public static String KEY_ORDER_BUSINESS_NAME = "report_order_bussiness_name_key";
    public static String KEY_ORDER_ID = "report_order_id_key";
    public static String KEY_USER_TYPE = "report_user_type_key";
    public static String KEY_IMEI = "report_imei_key";
    /**
     * Keys for the "more info" data, all final and so fixed at compile time.
     */
    public static final String KEY_MORE_INFO_SHOW = "more_info_show_info_key";
    public static final String KEY_MORE_INFO_GALLERY = "more_info_gallery_key";
    public static final String KEY_MORE_INFO_ABANDON = "more_info_abandon_key";
    public static final String KEY_MORE_INFO_AUDIO = "more_info_audio_key";
    public static final String KEY_MORE_INFO_CONTENT = "more_info_content_key";
    public static final String KEY_MORE_INFO_POI_DESCRIPTION = "more_info_poi_description_info_key";
    public static final String KEY_MORE_INFO_MAP = "more_info_map_info_key";
    public static final String KEY_PASS_TO_REPORT_LIST = "pass_to_report_list_dialog_info_key";

    public static final String PACKAGE_SUPERVISE = "com.didichuxing.supervise";

    /**
     * These timeouts and the interval are mutable ints with no unit stated here.
     */
    public static int TIMEOUT_10000 = 10000;
    public static int TIMEOUT_21000 = 21000;
    public static int INTERVAL_300 = 300;

    public static boolean IS_ONEKEY_ENABLED = true;

    /**
     * URL_POI_BASE, URL_POI_BASE_2 and URL_POI_BASE_3 hold the same value, and the service paths
     * below add one segment to that same host.
     */
    public static final String URL_POI_BASE_2 = "https://poi.map.provider.example";
    public static final String URL_POI_BASE_3 = "https://poi.map.provider.example";
    public static final String URL_POI_SERVICE = "https://poi.map.provider.example/poiservice";
    public static final String URL_POI_BASE = "https://poi.map.provider.example";
    public static final String URL_TRAFFIC_EVENT = "https://poi.map.provider.example/trafficevent";
    public static final String URL_REPORT_HISTORY = "https://poi.map.provider.example/reporthistory";
    public static final String URL_SUG_REPORT = "https://poi.map.provider.example/sugreport";
    public static final String URL_ERC = "https://erc.map.provider.example";

    /**
     * PACKAGE_GSUI and PACKAGE_GSUI_ALT hold the same string, so comparing against either gives
     * the same result.
     */
    public static final String PACKAGE_ONEKEY_REPORT = "com.didi.sdk.onekey_report";
    public static final String PACKAGE_GSUI_ALT = "com.sdu.didi.gsui";
    public static final String PACKAGE_GSUI = "com.sdu.didi.gsui";
    public static final String PACKAGE_PASSENGER = "com.sdu.didi.psnger";
    public static final String PACKAGE_MINI_PASSENGER = "com.didi.mini.passenger";

    /**
     * Many of these codes share a value, for example TYPE_3A, TYPE_3B and TYPE_3C are all "3", so
     * comparing a received value can never tell those names apart; TYPE_20 is the only one longer
     * than one character.
     */
    public static final String TYPE_7 = "7";
    public static final String TYPE_6 = "6";
    public static final String TYPE_3A = "3";
    public static final String TYPE_3B = "3";
    public static final String TYPE_3C = "3";
    public static final String TYPE_4A = "4";
    public static final String TYPE_2B = "2";
    public static final String TYPE_2A = "2";
    public static final String TYPE_2C = "2";
    public static final String TYPE_2D = "2";
    public static final String TYPE_4B = "4";
    public static final String TYPE_5 = "5";
    public static final String TYPE_2E = "2";
    public static final String TYPE_9 = "9";
    public static final String TYPE_1B = "1";
    public static final String TYPE_2G = "2";
    public static final String TYPE_2F = "2";
    public static final String TYPE_0A = "0";
    public static final String TYPE_0B = "0";
    public static final String TYPE_1D = "1";
    public static final String TYPE_1A = "1";
    public static final String TYPE_1E = "1";
    public static final String TYPE_1C = "1";
    public static final String TYPE_1G = "1";
    public static final String TYPE_1F = "1";
    public static final String TYPE_20 = "20";
    public static final String TYPE_8 = "8";

    /**
     * Source tags; each is a distinct string.
     */
    public static final String SOURCE_BAMAI = "ONE_KEY_REPORT_BAMAI";
    public static final String SOURCE_SHUNFENGCHE = "onekey_report_shunfengche_Android";
    public static final String SOFA_DRIVER_SOURCE = "sofa_onekey_report_driver";

    /**
     * Keys for extras passed with click and item data.
     */
    public static final String EXTRA_CLICK_DIALOG_DATA = "one_key_report_click_dialog_data";
    public static final String KEY_ONE_KEY_ITEM_DATA = "one_key_report_item_data";
    public static String KEY_USE_H5_DETAIL = "OneKeyReport_UseH5Detail_Android";

    /**
     * These codes are strings, not ints, so callers must compare them with equals rather than ==.
     */
    public static final String CODE_51003 = "51003";
    public static final String CODE_50001 = "50001";
    public static final String CODE_30000 = "30000";
    public static final String CODE_19000 = "19000";
    public static final String CODE_51001 = "51001";
    public static final String CODE_51002 = "51002";

    /**
     * Unlike the int timeouts above, this one is kept as a mutable String.
     */
    public static String TIMEOUT_STRING_60000 = "60000";
    public static final String REPORT_MORE_MESSAGE_REPORTED_ID_KEY = "report_more_message_reported_id_key";
    public static final String REPORT_MORE_MAP_PARAMETER_KEY = "report_more_map_parameter_key";
    public static final String REPORT_MORE_MESSAGE_ITEM_KEY = "report_more_message_item_key";

    /**
     * Action strings; the ones without final can be reassigned, so a sender and receiver must read
     * them at the same moment to agree.
     */
    public static final String ACTION_EVENT_DETAIL_CLOSE = "event_detail_dialog_close_action";
    public static final String ACTION_ONE_KEY_RESULT = "one_key_report_notify_result";
    public static final String ACTION_ONE_KEY_NOTIFY = "one_key_report_notify_action";
    public static final String ACTION_ONE_KEY_CLOSE = "one_key_report_close_action";
    public static final String ACTION_ONE_KEY_CLICK = "one_key_report_click_action";
    public static String ACTION_RESPONSE_FINISH = "one_key_report_response_finish_broadcast";
    public static String ACTION_MORE_INFO_FINISH = "popup_dialog_more_info_finish_broadcast";
    public static String ACTION_MORE_INFO_KILL_SELF = "popup_dialog_more_info_kill_self_broadcast";
    public static final String ACTION_WEB_ACTIVITY = "didi.passenger.intent.action.WebActivity";

    /**
     * Names for the live view toast and close broadcasts and the toast content.
     */
    public static final String LIVE_VIEW_TOAST_CONTENT = "live_view_broadcast_toast_content";
    public static final String LIVE_VIEW_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String LIVE_VIEW_CLOSE_EVENT = "live_view_broadcast_close_event";

    /**
     * Path suffixes that start with a slash, ready to append to a base URL that has none at its
     * end.
     */
    public static final String PATH_MODIFY = "/modify";
    public static final String PATH_NEW = "/new";

    /**
     * REPORT_LIMIT is final, while the three retry counts are mutable ints that start at 3, 3 and
     * 2.
     */
    public static final int REPORT_LIMIT = 1000;
    public static int MAX_RETRY_A = 3;
    public static int MAX_RETRY_B = 3;
    public static int MAX_RETRY_C = 2;

    /**
     * These four hosts differ in form: the first two end with a slash and the last two do not, so
     * joining a path needs care.
     */
    public static final String URL_ECO_MAP = "https://eco-map.provider.example/";
    public static final String URL_LAMBDA = "https://lambda.provider.example/";
    public static final String URL_DOLPHIN = "https://dolphin-map.provider.example";
    public static final String URL_API = "https://api.map.ride.example";
}
