/*
 * Thin static wrappers over android.util.Log with the caller's tag; log and i both write at info
 * level.
 */
package com.didiglobal.watermark.utils;

import android.util.Log;

/** The watermark's log. */
public final class Logger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
