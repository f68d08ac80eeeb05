// Stand-in for the native-loading SDK's remote config: answered from settings, off by
// default (system properties "nativeload.enabled" and "nativeload.excludedAbis", a
// comma-separated list).
package nativeload;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public final class NativeLoadConfig {

    public static boolean isEnabled() {
        return Boolean.getBoolean("nativeload.enabled");
    }

    public static Collection<String> getExcludedAbis() {
        String abis = System.getProperty("nativeload.excludedAbis", "");
        return abis.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(abis.split(","));
    }
}
