/*
 * Constant build identifiers: a library tag, a package name and a version string.
 */
package tracking.core;

public final class BuildInfo {
    public static final String LIBRARY_TAG = "didihttp";
    public static final String PACKAGE_NAME = "com.didichuxing.tracking";
    public static final String VERSION = "2.0.0.17-TO-RABBIT";
}
