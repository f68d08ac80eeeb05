/*
 * Performs double arithmetic and rounding through BigDecimal, and checks, pads, truncates or trims
 * the decimal part of number strings. Each arithmetic method turns its operands into BigDecimal
 * via Double.toString, so the decimal text of a double is used rather than its exact binary value.
 * The string helpers locate the first "." and compare its position plus the scale against the
 * string length. A missing point is treated as one at the end.
 */
package com.peltelin.driver.util;

import java.math.BigDecimal;

public final class NumberValueUtils {
    public static final int DEFAULT_SCALE = 10;
    public static final String TAG = "NumberValueUtils";

    public static double add(double v1, double v2) {
        // Going through Double.toString makes 0.1 + 0.2 yield 0.3 rather than 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double subtract(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double divide(double v1, double v2) {
        return divide(v1, v2, 10);
    }

    public static double divide(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("参数scale必须为整数为零!");
        }
        // The rounding argument 4 is BigDecimal.ROUND_HALF_UP. A zero divisor makes BigDecimal
        // throw ArithmeticException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, 4).doubleValue();
    }

    public static double roundToScale(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("参数scale必须为整数为零!");
        }
        // Dividing by one applies half-up rounding at the scale, so 2.345 with scale 2 gives 2.35.
        return new BigDecimal(Double.toString(v)).divide(new BigDecimal("1"), scale, 4).doubleValue();
    }

    // Empty input parses as 0; unparseable input also yields 0.
    public static double toDouble(String valueString) {
        double defaultValue = 0.0d;
        try {
            if (StringUtils.isEmpty(valueString)) {
                valueString = "0";
            }
            return Double.parseDouble(valueString);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    public static boolean isDecimalLengthEqual(String valueStr, int scale) {
        int indexOf = valueStr.indexOf(".");
        if (indexOf == -1) {
            valueStr = valueStr + ".";
            indexOf = valueStr.indexOf(".");
        }
        // For "1.50" with scale 2, the point is at index 1, and 1 + 1 + 2 equals the length 4.
        return indexOf + 1 + scale == valueStr.length();
    }

    public static boolean isDecimalLengthGreaterThan(String valueStr, int scale) {
        int indexOf = valueStr.indexOf(".");
        if (indexOf == -1) {
            valueStr = valueStr + ".";
            indexOf = valueStr.indexOf(".");
        }
        return indexOf + 1 + scale < valueStr.length();
    }

    // Pads with zeros or truncates so that exactly `scale` digits follow the decimal point.
    public static String fixDecimalPlaces(String valueStr, int scale) {
        // An input with no point and scale 0, such as "7", is returned unchanged, without a point.
        if (isDecimalLengthEqual(valueStr, scale)) {
            return valueStr;
        }
        int indexOf = valueStr.indexOf(".");
        if (indexOf == -1) {
            valueStr = valueStr + ".";
            indexOf = valueStr.indexOf(".");
        }
        int requiredLength = indexOf + 1 + scale;
        if (requiredLength > valueStr.length()) {
            int length = requiredLength - valueStr.length();
            StringBuilder builder = new StringBuilder(valueStr);
            for (int i = 0; i < length; i++) {
                builder.append("0");
            }
            return builder.toString();
        }
        // Extra digits are cut off rather than rounded, so "1.2345" with scale 2 becomes "1.23".
        return valueStr.substring(0, indexOf + scale + 1);
    }

    public static String trimTrailingZeros(String valueStr) {
        // Strings without a point, or with one at index 0, are returned as they are. Otherwise
        // trailing zeros are stripped, then a bare trailing point, so "2.000" becomes "2".
        return (StringUtils.isEmpty(valueStr) || valueStr.indexOf(".") <= 0) ? valueStr : valueStr.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }
}
