package app.upgrade;

/**
 * A class containing information about a particular build. Contains the constants:
 *
 * <ul>
 *     <li>{@link #DEBUG}   whether this is a debug build</li>
 *     <li>{@link #PACKAGE_NAME}  package name</li>
 *     <li>{@link #BUILD_TYPE}    name of the build type, e.g. "release"</li>
 *     <li>{@link #VERSION_NAME}  version name</li>
 * </ul>
 */
public final class UpgradeBuildConfig {
    /** Whether this is a debug build. */
    public static final boolean DEBUG = false;
    /** Version name for this build. */
    public static final String VERSION_NAME = "2.2.48-androidx";
    /** Package name. */
    public static final String PACKAGE_NAME = "com.didichuxing.upgrade";
    /** Name of the build type that was used to produce this build, e.g. "release". */
    public static final String BUILD_TYPE = "release";
}
