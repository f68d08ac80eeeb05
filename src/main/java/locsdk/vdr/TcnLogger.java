/*
 * One shared instance writes each message at info level under the tag TcnLogger.
 */
package locsdk.vdr;

import android.util.Log;

public final class TcnLogger {
    private static final TcnLogger INSTANCE = new TcnLogger();

    public static TcnLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i("TcnLogger", msg);
    }
}
