/*
 * Looks up a system service by name. Any RuntimeException from the context becomes null, so
 * callers only need to handle one failure value.
 */
package com.peltelin.driver.util;

import android.content.Context;

public final class SystemServiceUtils {
    /** The service, or null when the context cannot give it. */
    public static Object getSystemService(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
