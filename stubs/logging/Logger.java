// Stand-in for the logging SDK's plain log.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(String msg) {
        Log.d("Logger", msg);
    }
}
