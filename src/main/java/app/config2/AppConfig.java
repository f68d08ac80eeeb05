/*
 * Fixed build constants: build type, package name, and a debug flag set to false.
 */
package app.config2;

/**
 * 构建信息
 *
 */
public final class AppConfig {
    public static final String buildType = "release";
    public static final String packageName = "com.didi.vdrcache";
    public static final boolean debug = false;
}
