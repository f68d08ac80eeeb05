// Stand-in for the environment SDK: the ABI and package the app runs with.
package env;

import android.content.Context;
import android.os.Build;

public final class AppEnvironment {

    public static String getAbi(Context context) {
        return Build.SUPPORTED_ABIS[0];
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
