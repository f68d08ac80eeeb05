package com.didi.sdk.util;

import android.content.Context;

/**
 * The screen's measures.
 */
public class DisplayUtils {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
