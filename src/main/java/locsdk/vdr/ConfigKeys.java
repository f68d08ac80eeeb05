/*
 * Holds the string keys used to look up remote configuration values, a few endpoint and
 * base-address strings, numeric defaults and sentinels, and three mutable static flags that act as
 * process-wide state. Nothing here reads configuration itself. Callers pass these keys to a lookup
 * and use the default constants when a key yields nothing.
 */
package locsdk.vdr;

/**
 * Apollo配置键名管理类
 */
public class ConfigKeys {

    // ---Apollo 配置键名---

    public static final String SENSOR_DELAY_KEY = "sensor_delay";

    public static final String GNSS_ENABLE_KEY = "gnss_enable";

    public static final String NMEA_ENABLE_KEY = "nmea_enable";

    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";

    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";

    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";

    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";

    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";




    public static final String GNSS_DATA_BASE_URL = "https://files.example/static/gnss_data/";

    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";


    /**
     * LOC_ESKF_GROUP_ALT_KEY and LOC_ESKF_GROUP_KEY hold the same string, so reading either one
     * reads the same configuration entry. The same is true of GROUP_KEY_ALT with
     * MINI_SYSTEM_GROUP_KEY, and of SAMPLE_TIME_KEY with SAMPLE_TIME_ALT_KEY.
     */
    public static final String LOC_ESKF_GROUP_ALT_KEY = "loc_eskf_group";

    public static final String LOC_ESKF_GROUP_KEY = "loc_eskf_group";

    public static final String GROUP_KEY_ALT = "group";

    public static final String MAP_LOC_DUID_SFC_ESKF_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";

    public static final String LOCSDK_ESKF_EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";

    /**
     * eskfDebugFlag and eskfSensorFlag are not final. They start false and any code in the process
     * can set them, so a read depends on what has already run.
     */
    public static boolean eskfDebugFlag = false;

    public static boolean eskfSensorFlag = false;

    public static final String VDRSDK_FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";


    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";

    public static final String
    WIFI_CELL_UPLOAD_URL_SAAS = "https://locstorage.saas.example/map/loc/wificell/collection";

    public static final String
    WIFI_CELL_UPLOAD_URL = "https://locstorage.example/map/loc/wificell/collection";

    public static final String ESKF_MINI_SYSTEM_EXPERIMENT_KEY = "locsdk_eskf_mini_system_experiment";
    public static final String MINI_SYSTEM_GROUP_KEY = "group";
    public static final String ESKF_OMEGA_UPLOAD_CONTROL_KEY = "eskf_omega_upload_control";
    public static final String SAMPLE_KEY = "sample";
    public static final String ESKF_DEVICE_TYPE_VERSION_CONTROL_KEY = "eskf_device_type_version_control";
    public static final String DEVICE_TYPE_KEY = "device_type";
    public static final String GPS_SOURCE_KEY = "didi_gps_source";
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final String SAMPLE_TIME_ALT_KEY = "sample_time";
    public static final String DELAY_TIME_KEY = "delay_time";
    public static final String VDR_CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
    public static final String VDR_SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";

    // Constants
    public static final int NO_VALUE = -1;
    /**
     * These time constants do not share one unit: TIMEOUT_5S is 5000 and TIMEOUT_10MIN is 600000,
     * while TIMEOUT_1H is 3600 and TIMEOUT_2H is 7200. Check how a caller reads each value before
     * swapping one for another.
     */
    public static final int TIMEOUT_5S = 5000;
    public static final int TIMEOUT_10S = 10000;
    public static final int TIMEOUT_20S = 20000;
    public static final int TIMEOUT_1H = 3600;
    public static final int TIMEOUT_2H = 7200;
    public static final int TIMEOUT_10MIN = 600000;
    /**
     * Several names carry the same value. NO_VALUE, INVALID_VALUE_B and SAMPLE_INVALID_VALUE are
     * all -1, every ZERO_VALUE_ constant is 0 and every ONE_VALUE_ constant is 1, so code that
     * compares by value cannot tell them apart.
     */
    public static final int INVALID_VALUE_B = -1;
    public static final int ZERO_VALUE_K = 0;
    public static final int ZERO_VALUE_C = 0;
    public static final int ZERO_VALUE_F = 0;
    public static final int ZERO_VALUE_E = 0;
    public static final int ZERO_VALUE_H = 0;
    public static final int ZERO_VALUE_I = 0;
    public static final int ZERO_VALUE_B = 0;
    public static final int ZERO_VALUE_A = 0;
    public static final int ONE_VALUE_A = 1;
    public static final int STATE_TWO = 2;
    public static final int TWO_VALUE = 2;
    public static final int ZERO_VALUE_G = 0;
    public static final int ONE_VALUE_B = 1;
    public static final int ONE_VALUE_C = 1;
    public static final int ONE_VALUE_D = 1;

    public static final int VALUE_ON = 1;
    public static final int VALUE_OFF = 0;
    public static final int GPS_SOURCE_13 = 13;
    public static final int GPS_SOURCE_14 = 14;
    public static final int GPS_SOURCE_15 = 15;
    public static final int SAMPLE_DEFAULT_VALUE = 0;
    public static final int SAMPLE_INVALID_VALUE = -1;
    // 阈值相关配置键名
    public static final String TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_KEY = "continuous_frequency_threshold";
    public static final String GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD_KEY = "gnss_block_continuous_count_threshold";

    public static final int SCAN_OFF = 0;
    public static final int SCAN_ON = 1;


    // 阈值默认值
    public static final int DEFAULT_TIME_DIFF_THRESHOLD = 3000;
    /**
     * Together with DEFAULT_TIME_DIFF_THRESHOLD (3000) just above, these are the defaults that
     * match the three threshold keys by name: 5 for continuous frequency and 10 for the
     * blocked-GNSS continuous count.
     */
    public static final int DEFAULT_CONTINUOUS_FREQUENCY_THRESHOLD = 5;
    public static final int DEFAULT_GNSS_BLOCK_CONTINUOUS_COUNT_THRESHOLD = 10;

    /**
     * embeddedGnssEnabled has no initializer, so it reads false until some code sets it.
     */
    public static boolean embeddedGnssEnabled;

}
