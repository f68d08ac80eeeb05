/*
 * Filters calls to the Android logger by a shared minimum level. Each wrapper returns 0 without
 * logging when logLevel is above that call's level. Otherwise it returns what the matching Log
 * method returns. The level is a public static field with no synchronization, so it can be set
 * through setLogLevel or assigned directly. logCaller logs the caller's hash code and the name of
 * the method that called it.
 */
package tracking.core;

public final class DebugLog {
    public static final String TAG = "didihttp";
    /**
     * Android levels rise from VERBOSE to ERROR, so this default lets every wrapper through. For
     * example, at INFO the verbose and debug calls return 0, while info, warn and error calls are
     * logged.
     */
    public static int logLevel = android.util.Log.VERBOSE;
    public static final String LOG_LEVEL_FILE = "loglevel.txt";

    /**
     * Throws on construction, so the class can be used only through its static members.
     */
    public DebugLog() {
        throw new RuntimeException();
    }

    @Deprecated
    public static boolean isLegacyEnabled() {
        return false;
    }

    public static boolean isLoggable() {
        return false;
    }

    public static int verbose(String tag, String msg, Throwable tr) {
        if (logLevel > android.util.Log.VERBOSE) {
            return 0;
        }
        return android.util.Log.v(tag, msg, tr);
    }

    public static int verbose(String tag, String msg) {
        if (logLevel > android.util.Log.VERBOSE) {
            return 0;
        }
        return android.util.Log.v(tag, msg);
    }

    public static int error(String tag, String msg, Throwable tr) {
        if (logLevel > android.util.Log.ERROR) {
            return 0;
        }
        return android.util.Log.e(tag, msg, tr);
    }

    public static int debug(String tag, String msg) {
        if (logLevel > android.util.Log.DEBUG) {
            return 0;
        }
        return android.util.Log.d(tag, msg);
    }

    public static int warn(String tag, String msg, Throwable tr) {
        if (logLevel > android.util.Log.WARN) {
            return 0;
        }
        return android.util.Log.w(tag, msg, tr);
    }

    public static int warn(String tag, Throwable tr) {
        if (logLevel > android.util.Log.WARN) {
            return 0;
        }
        return android.util.Log.w(tag, tr);
    }

    public static int error(String tag, String msg) {
        if (logLevel > android.util.Log.ERROR) {
            return 0;
        }
        return android.util.Log.e(tag, msg);
    }

    public static int debug(String tag, String msg, Throwable tr) {
        if (logLevel > android.util.Log.DEBUG) {
            return 0;
        }
        return android.util.Log.d(tag, msg, tr);
    }

    public static int info(String tag, String msg, Throwable tr) {
        if (logLevel > android.util.Log.INFO) {
            return 0;
        }
        return android.util.Log.i(tag, msg, tr);
    }

    public static int info(String tag, String msg) {
        if (logLevel > android.util.Log.INFO) {
            return 0;
        }
        return android.util.Log.i(tag, msg);
    }

    public static int warn(String tag, String msg) {
        if (logLevel > android.util.Log.WARN) {
            return 0;
        }
        return android.util.Log.w(tag, msg);
    }

    public static void setLogLevel(int level) {
        // isLoggable returns false, so the given level is stored unchanged.
        if (isLoggable()) {
            logLevel = android.util.Log.VERBOSE;
        } else {
            logLevel = level;
        }
    }

    public static void logCaller(Object caller) {
        StringBuilder sb = new StringBuilder();
        sb.append(caller.hashCode());

        // In the trace of a new Throwable, index 0 is logCaller itself and index 1 is the method
        // that called it.
        StackTraceElement[] strack = new Throwable().fillInStackTrace().getStackTrace();
        // If the trace is too short or its entry is null, only the hash code is logged.
        if (strack != null && strack.length >= 2 && strack[1] != null) {
            sb.append("|");
            sb.append(strack[1].getMethodName());
        }
        // This goes out at debug level under the caller's simple class name, so it is dropped
        // whenever logLevel is above DEBUG.
        debug(caller.getClass().getSimpleName(), sb.toString());
    }
}
