/*
 * Shared constants: string keys, configuration key names, a file name and integer codes, gathered
 * in one interface so any class can read or implement them.
 */
package com.peltelin.driver.util;

/**
 * 作用: 常量配置
 */
public interface DriverConstants {

    /**
     * Interface fields are implicitly public static final. These string and int constants are
     * inlined into callers at compile time, so changing a value means recompiling every class that
     * uses it.
     */
    String EXTRA_BUNDLE_KEY = "extra_bundle_key";

    String EMPTY_STRING = "";


    String API_URL = "api_url";

    String PASSPORT_URL = "passport_url";

    String SERV_STANDARD_URL = "serv_standard_url";

    String FEE_DETAIL_URL = "fee_detail_url";

    String API_V2_URL = "api_v2_url";
    String API_V2_OTHER_URL = "api_v2_other_url";
    String PUSH_IP = "push_ip";

    String PUSH_PORT = "push_port";

    /**
     * A bare file name with no directory, so where it resolves depends on how the caller builds
     * the path.
     */
    String UDACHE_DEV_FILE = "udache_dev.txt";


    /**
     * Each CODE_ name spells out its own value, so CODE_258 is 258. Changing a value therefore
     * also needs a rename to keep the name honest.
     */
    int CODE_MINUS_ONE = -1;

    int CODE_0 = 0;
    int CODE_3 = 3;

    int CODE_10 = 10;

    int CODE_100 = 100;

    int CODE_258 = 258;

    int CODE_260 = 260;


    int CODE_276 = 276;

    int CODE_280 = 280;

    int CODE_283 = 283;

    int CODE_312 = 312;

    int CODE_313 = 313;

    int CODE_450 = 450;


    int CODE_ONE = 1;
    int CODE_ONE_ALT = 1;

    String PARAM_COLLECT_INFO = "param_collect_info";

    String PARAMS_NEW_ORDER = "params_new_order";

    String EXTRA_PARAMS = "extra_params";
    String PARAMS_MSG = "params_msg";
    String PARAMS_ORDER_TYPE = "params_order_type";
    String PARAMS_TTS = "params_tts";


    String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";
    String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

    String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";
    String PARAMS_TRAVEL_ID = "params_travel_id";
    String PARAMS_OIDS = "params_oids";

    String PARAMS_OID = "params_oid";

    String PARAMS_PAY_STATUS = "params_pay_status";
    String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";

    String MSG_ACTION_ANNOUNCE = "msg_action_announce";


    String MSG_PAY = "msg_pay";

   String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    String SHOW_DIALOG_CARD = "show_dialog_card";

    String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";

    String PARAMS_SCENE = "params_scene";
}
