/*
 * Compile-time constants naming the SDK package, version, brand and build type, with debug
 * switched off.
 */
package evreria;

public final class SdkInfo {
    public static final String packageName = "com.example.security.face";
    public static final String version = "1.6.3";
    public static final boolean debug = false;
    public static final String brand = "example";
    public static final String buildType = "release";
}
