/*
 * Fixed build constants: a release build type, a package name, a vendor, a version string and a
 * debug flag set to false.
 */
package app.dorvonix;

public final class BuildInfo {
   public static final String BUILD_TYPE = "release";
   public static final String PACKAGE_NAME = "com.didichuxing.security.dorvonix";
   public static final String VENDOR = "didi";
   public static final String VERSION = "1.6.2";
   public static final boolean DEBUG = false;
}
