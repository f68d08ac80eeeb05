/*
 * Static state for the whole process in volatile fields, so a value set on one thread is seen by
 * the next read on another; the flag and the response change independently.
 */
package com.didiglobal.watermark.view;

import com.didiglobal.watermark.model.WatermarkResponse;

/** The watermark overlay's state: whether it shows and the last watermark fetched for it. */
public final class WatermarkViewManager {

    private static volatile boolean shown;
    private static volatile WatermarkResponse response;

    public static boolean isWatermarkEnabled() {
        return shown;
    }

    public static WatermarkResponse getResponse() {
        return response;
    }

    public static void setResponse(WatermarkResponse watermark) {
        response = watermark;
    }

    public static void show(boolean isShow) {
        shown = isShow;
    }
}
