package app.config;

/**
 * @description 应用常量
 */
public final class AppConstants {
    
    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.didi.loc.business";

    /**
     * 未知值
     */
    public static final int UNKNOWN_VALUE = -1;

    /**
     * 渠道
     */
    public static final String CHANNEL = "";

    /**
     * 应用版本名
     */
    public static final String VERSION = "0.01.037.3";

    /**
     * 是否为调试模式
     */
    public static final boolean DEBUG_MODE = false;

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
