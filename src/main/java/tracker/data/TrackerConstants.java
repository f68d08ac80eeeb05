/*
 * Gathers string and int constants: a base path, SDK tag, charset name, storage and preference key
 * names, and nested interfaces of integer codes, config keys, retry limits and thresholds.
 * DriverInfo uses the driver country and coordinate keys and the hitchhiking biz type. Several
 * nested interfaces reuse the same small numbers, so a code's value alone does not show which
 * group it belongs to. Compare a code only with constants from its own interface.
 */
package tracker.data;

public class TrackerConstants {
    public static final String BASE_PATH = "/security_tracker/";
    public static final String SDK_VERSION = "CJ-1.0.0";
    public static final String CHARSET_NAME = "UTF-8";

    /**
     * Held as a string, not an int, so it can stand in for text fields.
     */
    public static final String INVALID_VALUE = "-1";

    // device id
    public static final String DEVICE_ID_NAME = "device_id";
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";

    // shared preference keys

    public static final String DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY";
    /**
     * DriverInfo prefixes these with the driverId before key encoding, giving each driver its own
     * entry. For example, driver "42" uses "42SP_KEY_DRIVER_COUNTRY".
     */
    public static final String DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE";
    public static final String LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY";

    public static final String WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";
    public static final String WARN_DATA_KEY = "SP_KEY_WARN_DATA";

    public static final String DRIVER_INFO_KEY = "SP_DRIVER_INFO";
    public static final String DRIVER_NAME_KEY = "SP_DRIVER_NAME";
    public static final String EVENT_PHONE_KEY = "SP_EVENT_PHONE";
    public static final String BACKGROUND_EVENT_KEY = "SP_EVENT_BACKGROUND";
    public static final String CALL_RECORD_KEY = "SP_CALL_RECORD";

    public interface LevelCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
    }

    public interface SourceCodes {
        /**
         * Negative values sit beside positive ones here, so code checking a source code must not
         * treat values below zero as absent.
         */
        int CODE_MINUS_TWO = -2;
        int CODE_MINUS_ONE = -1;
        int CODE_ZERO = 0;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
    }

    public interface PhaseCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
    }

    public interface ResultCodes {
        int CODE_MINUS_ONE = -1;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
    }

    public interface ProviderCodes {
        int CODE_ZERO = 0;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_NINE = 9;
    }

    public interface EventCodes {
        int CODE_ZERO = 0;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
    }

    public interface ChannelCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
    }

    public interface BizTypeCodes {
        /**
         * DriverInfo adds the "C" id prefix only when bizType equals 259 and the app source is
         * hitchhiking.
         */
        int HITCHHIKING_BIZ_TYPE = 259;
    }

    public interface MmkvNames {
        String MMKV_NAME = "security_tracker_mmkv";
    }

    public interface StorageNames {
        // 数据库
        String DATABASE_NAME = "security_tracker_database";
        // 请求列表
        String REQUESTS_DB_NAME = "security_tracker_requests";
    }

    public interface ConfigKeys {
        String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";
        /**
         * The four SETTING_1 names all equal 1 and both SETTING_32 names equal 32, so they cannot
         * be told apart by value. The remaining values are distinct powers of two from 2 to 1024,
         * each a single bit.
         */
        int SETTING_1_A = 1;
        int SETTING_1_B = 1;
        int SETTING_1_C = 1;
        int SETTING_1_D = 1;
        int SETTING_2 = 2;
        int SETTING_4 = 4;
        int SETTING_8 = 8;
        int SETTING_16 = 16;
        int SETTING_32_A = 32;
        int SETTING_32_B = 32;
        int SETTING_64 = 64;
        int SETTING_128 = 128;
        int SETTING_256 = 256;
        int SETTING_512 = 512;
        int SETTING_1024 = 1024;
        String GULF_CONFIG_KEY = "tracks_open_config_gulf_android";
        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";
        String ENABLE_NETWORK_CACHE_KEY = "enable_network_cache";
        String EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";
        String ENABLE_LOG_KEY = "enable_log";
        String BIZ_CONFIG_KEY = "tracks_biz_config_android";
        String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";
        String OMEGA_LIMIT_COMMON_KEY = "omega_limit_common";
        String HEART_BEAT_LIMIT_KEY = "omega_limit_heart_beat";
    }

    public interface RetryConfig {
        /**
         * Three separate limits: a count of 10, 3 retries and a 5000 ms timeout.
         */
        int MAX_COUNT = 10;
        int MAX_RETRIES = 3;
        int TIMEOUT_MILLIS = 5000;
    }

    public interface ThresholdValues {
        /**
         * Symmetric bounds: ±200 for the wide range and ±100 for the narrow one, centred on zero.
         */
        int POS_LIMIT_WIDE = 200;
        int NEG_LIMIT_WIDE = -200;
        int POS_LIMIT_NARROW = 100;
        int NEG_LIMIT_NARROW = -100;
        int ZERO_LIMIT = 0;
    }
}
