// Stand-in for the native-loading SDK's config loader. The config it would load is the system
// properties that nativeload.NativeLoadConfig reads, so loading has nothing to fetch.
package loader;

import android.content.Context;

public final class NativeLoadConfig {
    public static final NativeLoadConfig instance = new NativeLoadConfig();

    public void load(Context context) {
    }
}
