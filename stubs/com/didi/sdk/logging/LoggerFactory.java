// Stand-in for the logging SDK: named loggers that write to android.util.Log, each "{}" in
// a message replaced by the next argument.
package com.didi.sdk.logging;

import android.util.Log;

public final class LoggerFactory {

    public static xq.LogService getLogger(String name) {
        return new Logger(name);
    }

    public static xq.LogService getLogger(String name, String subTag) {
        return new Logger(name + "-" + subTag);
    }

    static final class Logger implements xq.LogService {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        private static String format(String msg, Object... args) {
            StringBuilder sb = new StringBuilder(String.valueOf(msg));
            for (Object arg : args) {
                int at = sb.indexOf("{}");
                if (at < 0) break;
                sb.replace(at, at + 2, String.valueOf(arg));
            }
            return sb.toString();
        }

        @Override
        public void verbose(String msg, Object... args) {
            Log.v(tag, format(msg, args));
        }

        @Override
        public void debug(String msg, Object... args) {
            Log.d(tag, format(msg, args));
        }

        @Override
        public void info(String msg, Object... args) {
            Log.i(tag, format(msg, args));
        }

        @Override
        public void warn(String msg, Object... args) {
            Log.w(tag, format(msg, args));
        }

        @Override
        public void error(String msg, Object... args) {
            Log.e(tag, format(msg, args));
        }
    }
}
