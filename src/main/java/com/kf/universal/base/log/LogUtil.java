/*
 * Thin static wrappers over android.util.Log: d writes at DEBUG priority and fi at INFO priority.
 */
package com.kf.universal.base.log;

import android.util.Log;

/**
 * The pay module's log: d for debug lines, fi for lines kept as information.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
