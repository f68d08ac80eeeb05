/*
 * Extends ConfigKeys with driver-app key strings, so one interface reference reaches both the
 * shared keys and these driver-only ones. Values are plain strings used as lookup names; comments
 * beside each key give its purpose in Chinese.
 */
package driver.config;

/**
 * 司机端配置keys
 *
 */
public interface DriverConfigKeys extends ConfigKeys{
    // 录音上传
    String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";
    /**
     * Carries an hh_ prefix rather than driver_, as does the recommend passenger key below.
     */
    String GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";
    //悬浮消息组件开关
    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";
    // 无定位权限处理弹窗文案开关
    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

    // 无定位权限处理弹窗文案
    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";
    /**
     * Unlike most keys in this interface, this value and the alert text keys carry no app prefix.
     */
    String H5_ENTRANCE_URL = "h5_entrance_url";// H5入口URL

    String SAVE_POWER_MODE_TIME = "time_of_entry_save_power_mode"; //进入省电模式的时长设置

    String ORDER_SERVING_FINISH = "driver_order_serving_finish";
    // 无外部存储权限处理弹窗文案
    String NO_WRITE_SDCARD_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    String RECOMMEND_PASSENGER_ACTIVITY = "hhdriver_recommend_passenger_activity";
    String RECOVERY_TRAVEL = "driver_recovery_travel";
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";
    /**
     * Keys here mix driver_ and hhdriver_ prefixes, so a new key's value must be copied exactly
     * from the configuration source.
     */
    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle"; //上传域名校验开关
    String START_TARGET_ACTIVITY = "driver_start_target_activity";
    String MICROPHONE_NOPERMISSION_ALERT_TEXT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";
}
