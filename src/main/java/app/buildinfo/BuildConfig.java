package app.buildinfo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.didi.safety.god.frame";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.0.8.37";

  public static final String SDK_VERSION = "2.0.8.37";
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.safety.god.frame";
}
