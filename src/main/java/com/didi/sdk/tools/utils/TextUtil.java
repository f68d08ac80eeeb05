/*
 * Static text helpers that treat null as empty, or as equal to null, and never throw on it.
 */
package com.didi.sdk.tools.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A time in seconds as "MM-dd HH:mm" in the time zone. */
    public static CharSequence formatTime(long timeSeconds, TimeZone timeZone) {
        // A new formatter on each call keeps calls from sharing SimpleDateFormat, which is not
        // thread-safe; the digits follow the default locale.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        format.setTimeZone(timeZone);
        // Converts seconds to milliseconds: 1 becomes 1000 ms after the epoch.
        return format.format(new Date(timeSeconds * 1000));
    }

    /** The content with its "{country}" placeholder filled in. */
    public static CharSequence format(String content, String countryCode) {
        // Every occurrence is replaced; null content gives an empty result, and a null code
        // removes the placeholder.
        return content == null ? "" : content.replace("{country}", countryCode == null ? "" : countryCode);
    }
}
