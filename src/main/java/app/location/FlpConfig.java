/*
 * Fixed build constants: build type, package name, and a debug flag set to false.
 */
package app.location;

/**
 * 构建信息
 *
 */
public final class FlpConfig {
    public static final String buildType = "release";
    public static final String packageName = "com.didi.flp";
    public static final boolean debug = false;
}
