/*
 * String constants naming tracking events, event parameters and language codes, plus two fallback
 * values. LANG_EN_US is what PoiUtil compares the configured language against to pick English line
 * breaking. EventDef is a source-only marker for parameters meant to take these event names.
 */
package map.poi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TrackEvent {
    public static final String SEARCH_POI = "search_poi";
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";
    public static final String LOC_POI_INVALID = "loc_poi_invalid";
    public static final String BACK_TO_LOC = "back_to_loc";
    public static final String FOLLOW_LOCATION = "follow_location";
    public static final String CLICK_POI = "click_poi";

    public static final String OPERATION_KEY = "operation_key";

    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
    public static final String SUG_LIST_TAIL = "sug_list_tail";

    //拖动地图上报
    public static final String DRAG_MAP = "drag_map";

    public static final String REC_POI = "rec_poi";
    public static final String SUG_POI = "sug_poi";
    public static final String REC_TAB_HEAD = "rec_tab_head";
    public static final String CHANGE_CITY = "change_city";
    public static final String CHANGE_LANG = "change_lang";
    public static final String SELECT_FUNCTION = "select_function";
    public static final String CHANGE_PRODUCT = "change_product";
    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";
    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";
    public static final String LANG_ZH_CN = "zh-CN";
    /**
     * Must match the configured language string exactly for the English line-break rules to apply.
     */
    public static final String LANG_EN_US = "en-US";

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventDef {
    }

    //事件默认标识
    public static final String UNKNOWN = "unknown";
    /**
     * 8 * 60 evaluates to 480. The field is not final, so any code can reassign it for all
     * readers.
     */
    public static long DURATION = 8 * 60;
    //事件默认值
    public static final String DEFAULT = "default";
}
