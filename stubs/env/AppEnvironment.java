// Stand-in for the environment SDK: the ABI the app runs with.
package env;

import android.content.Context;
import android.os.Build;

public final class AppEnvironment {

    public static String getAbi(Context context) {
        return Build.SUPPORTED_ABIS[0];
    }
}
