/*
 * Lists shared configuration key strings as interface constants, which Java makes implicitly
 * public static final. Implementing or extending interfaces such as DriverConfigKeys inherit them
 * unqualified.
 */
package driver.config;

/**
 * 公共配置keys
 */
public interface ConfigKeys {

    String API_LOG = "api_log";
    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";
    String TIME_INTERVAL = "time_interval";
    String TIME_SPEED_PARAM = "timeSpeedParam";

    String DAEMON_TOGGLE = "driver_daemon_toggle"; // 常驻服务
    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config"; // 更新定位城市id配置信息

    /**
     * Database, IDC degrade and preferences toggles share the driver_ prefix; the string values
     * must match the configuration source exactly.
     */
    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";
    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";
    String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";

    /**
     * This key keeps its own spelling and mixed case, unlike the lowercase driver_ keys above.
     */
    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";
}
