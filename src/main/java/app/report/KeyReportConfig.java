/*
 * Holds fixed build settings and a package name, set for a release build with the debug and test
 * flags off.
 */
package app.report;

public final class KeyReportConfig {

    public static final String PACKAGE_NAME = "com.didi.sdk.keyreport";
    public static final boolean IS_DEBUG = false;
    public static final boolean IS_TEST = false;
    public static final boolean IS_RELEASE = true;
    public static final String BUILD_TYPE = "release";
}
