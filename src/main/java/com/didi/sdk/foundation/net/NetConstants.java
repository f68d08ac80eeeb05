/*
 * Shared constants for network requests: an error number meaning success, HTTP header names, the
 * key names of common request fields, and two fixed map values. Interface members are implicitly
 * public static final, so these are compile-time constants inlined wherever they are used.
 */
package com.didi.sdk.foundation.net;

/**
 * 网络相关的定义
 */
public interface NetConstants {

    interface ErrorNo {

        // 成功
        int SUCCESS = 0;
    }

    interface HeaderParams {
        // Minsys
        String MINSYS_HEADER = "Minsys";

        // Cityid
        String CITY_ID_HEADER = "Cityid";

        // didi-header-rid
        String RID_HEADER = "didi-header-rid";

        // didi-header-omgid
        String OMGID_HEADER = "didi-header-omgid";
    }

    /**
     * 公共请求字段定义
     */
    interface CommonParams {
        /**
         * Some keys differ only in spelling and send different field names. APP_VERSION_CODE is
         * "app_version_code" while APP_VERSION_CODE_COMPACT is "appversioncode". APP_ID is "appid"
         * while APP_ID_KEY is "app_id". MAP_TYPE is "map_type" while MAP_TYPE_RAW is "maptype".
         */
        String TICKET = "ticket";
        String COUNTY_ID = "county_id";
        String DATA_TYPE = "datatype";
        String OS = "os";
        String LNG = "lng";
        String APP_VERSION_CODE = "app_version_code";
        String LAT = "lat";
        String CASE_ID = "case_id";
        String COMPANY_ID = "company_id";
        String CITY_ID = "city_id";
        String ACCESS_KEY_ID = "access_key_id";
        String BIZ_TYPE = "biz_type";
        String APP_ID = "appid";
        String PLATFORM_TYPE = "platform_type";
        String IMEI = "imei";
        String NETWORK_TYPE = "network_type";
        String MAP_TYPE = "map_type";
        String APP_VERSION = "app_version";
        String OS_TYPE = "os_type";
        String APP_VERSION_NAME = "appversion";
        String MOBILE_TYPE = "mobile_type";
        String CHANNEL = "channel";
        String TOKEN = "token";
        String LANG = "lang";
        String PRODUCT_ID = "product_id";
        String ORIGIN_ID = "origin_id";
        String MAIN_APP_ID = "main_app_id";
        String APP_NAME = "app_name";
        String APP_VERSION_CODE_COMPACT = "appversioncode";
        String UTC_OFFSET = "utc_offset";
        String MAP_TYPE_RAW = "maptype";
        String LOCATION_COUNTRY = "location_country";
        String TERMINAL_ID = "terminal_id";
        String DEVICE_ID = "deviceid";
        String ROLE = "role";
        String MODEL = "model";
        String DDFP = "ddfp";
        String OS_VERSION = "os_version";
        String APP_ID_KEY = "app_id";
    }

    String MAP_PROVIDER = "soso";
    /**
     * COORD_TYPE names the WGS84 geodetic coordinate system.
     */
    String COORD_TYPE = "wgs84";
}
