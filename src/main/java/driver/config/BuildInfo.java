package driver.config;

/**
 * Fixes the packaging flavor, application id, brand and build type as compile-time constants, with
 * DEBUG set to false for this release build.
 */
public final class BuildInfo {

    /**
     * 打包时使用的Flavor
     */
    public static final String FLAVOR = "kf";
    /**
     * 打包时使用的ApplicationId
     */
    public static final String APPLICATION_ID = "com.example.driver";
    /**
     * 打包时的品牌
     */
    public static final String BRAND = "hh";
    /**
     * 打包时的BuildType
     */
    public static final String BUILD_TYPE = "release";
    /**
     * 是否是Debug包
     */
    public static final boolean DEBUG = false;
}
