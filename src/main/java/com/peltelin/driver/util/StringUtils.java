package com.peltelin.driver.util;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
