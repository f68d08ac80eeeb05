/*
 * Reads settings from JVM system properties on every call, so a change takes effect at the next
 * read.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * The location module's settings: system properties, for debugging and for tests.
 */
public final class Config {

    /** "locsdk.networkCheckDisabled" turns the reachability check off. */
    public static boolean isNetworkCheckDisabled() {
        // Boolean.getBoolean is true only when the property equals "true", ignoring case; an unset
        // property gives false.
        return Boolean.getBoolean("locsdk.networkCheckDisabled");
    }

    /** The URL that answers 204 when the internet is reachable: "locsdk.probeUrl". */
    public static String getProbeUrl() {
        // The built-in default is used when the property is unset.
        return System.getProperty("locsdk.probeUrl", "https://cdn.example/static/gnss_data/generate_204");
    }
}
