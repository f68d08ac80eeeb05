// Stand-in for the logging SDK's debug log.
package logging;

import android.util.Log;

public final class DebugLog {
    public static void log(String msg) {
        Log.d("DebugLog", msg);
    }
}
