// Stand-in for the watermark library's image request.
package com.didiglobal.watermark.model;

public class WatermarkRequest {
    public String userId;
    public String cityId;
}
