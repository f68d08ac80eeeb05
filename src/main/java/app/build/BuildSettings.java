/*
 * Holds fixed build constants for the application: its id, a release build type, version code 1,
 * version name "1.0", and debugging off.
 */
package app.build;

/** Compile-time build constants. */
public final class BuildSettings {
  public static final String APPLICATION_ID = "com.huaxiaozhu.bucket";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE_SUFFIX = "";

  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.huaxiaozhu.bucket";
}
