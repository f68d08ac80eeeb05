package com.didi.sdk.util;

/**
 * Text checks.
 */
public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
