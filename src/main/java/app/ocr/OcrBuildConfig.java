/*
 * Compile-time constants describing a release build with debugging off, along with its
 * application, package and version names.
 */
package app.ocr;

public final class OcrBuildConfig {

    public static final String APP_NAME = "acme";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didichuxing.security.ocr";
    public static final String VERSION_NAME = "1.9.3";
}
