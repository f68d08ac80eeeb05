/*
 * Holds network settings: one 30-second timeout given in both milliseconds and seconds, a UTF-8
 * encoding name, and three POI info endpoint URLs.
 */
package app.config;

/**
 * @description 网络常量
 */
public class NetConstants {
    
    /**
     * 超时时间（毫秒）
     */
    public static final long TIMEOUT_MILLIS = 30000;
    
    /**
     * 默认编码
     */
    public static final String ENCODING = "UTF-8";
    
    /**
     * POI信息接口URL
     */
    public static final String POI_INFO_URL = "https://poi.map.example/mapapi/locationandpoiinfo";

    /**
     * Same string as the primary URL, as is the backup.
     */
    public static final String POI_INFO_SECONDARY_URL = "https://poi.map.example/mapapi/locationandpoiinfo";

    public static final String POI_INFO_BACKUP_URL = "https://poi.map.example/mapapi/locationandpoiinfo";
    /**
     * 超时时间（秒）
     */
    public static final int TIMEOUT_SECONDS = 30;
}
