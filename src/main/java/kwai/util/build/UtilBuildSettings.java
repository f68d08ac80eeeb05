/*
 * Holds fixed build constants for the utility library: its id, a release build type, version code
 * 1, version name "1.0", and debugging off.
 */
package kwai.util.build;

/**
 * Compile-time build constants.
 */
public final class UtilBuildSettings {

  public static final String APPLICATION_ID = "com.kwai.kwaiutil";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final boolean DEBUG = false;

  @Deprecated public static final String LEGACY_APPLICATION_ID = "com.kwai.kwaiutil";

  public static final String BUILD_TYPE_SUFFIX = "";
}
