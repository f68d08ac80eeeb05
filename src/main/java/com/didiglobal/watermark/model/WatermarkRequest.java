/*
 * Plain public fields that the caller fills in; an unset field stays null.
 */
package com.didiglobal.watermark.model;

/** The watermark image request: who and where. */
public class WatermarkRequest {
    public String userId;
    public String cityId;
}
