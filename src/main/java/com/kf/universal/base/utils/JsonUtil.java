/*
 * Turns JSON text into an object of the given class. A single shared Gson is reused for every
 * call.
 */
package com.kf.universal.base.utils;

import com.google.gson.Gson;

/**
 * JSON to objects.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    /** The object that the JSON text describes, or null when it cannot be read. */
    public static Object objectFromJson(String json, Class<?> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
