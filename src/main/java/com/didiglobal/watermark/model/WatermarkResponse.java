/*
 * Follows the answer's nesting: the short code sits in a nested data object, which is null until
 * it is set.
 */
package com.didiglobal.watermark.model;

/** The watermark image answer: the code drawn into the watermark. */
public class WatermarkResponse {
    public Data data;

    public static class Data {
        public String shortCode;
    }
}
