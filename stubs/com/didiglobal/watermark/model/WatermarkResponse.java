// Stand-in for the watermark library's image answer: the code drawn into the watermark.
package com.didiglobal.watermark.model;

public class WatermarkResponse {
    public Data data;

    public static class Data {
        public String shortCode;
    }
}
