/*
 * Fixed build constants: version string, build type, package name, a debug flag set to false, and
 * config version 1.
 */
package app.quality;

/**
 * 构建信息
 *
 */
public final class QualityConfig {
    public final static String version = "1.0";
    public static final String buildType = "release";
    public static final String packageName = "com.didichuxing.mas.sdk.quality.collect";
    public static final boolean debug = false;
    public static final int configVersion = 1;
}
