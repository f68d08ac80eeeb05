/*
 * A static wrapper that sends debug lines straight to android.util.Log.d.
 */
package com.sdk.address.util;

import android.util.Log;

/**
 * The address screens' log.
 */
public class AddressLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
