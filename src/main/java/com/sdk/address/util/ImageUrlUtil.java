/*
 * Builds a fixed-size resize URL for an image path.
 */
package com.sdk.address.util;

import com.didi.sdk.tools.utils.TextUtil;

public class ImageUrlUtil {

    /**
     * A null or empty path gives "". The call ("a.png", 80, 40) gives
     * "a.png?x-s3-process=image/resize,m_fixed,w_80,h_40".
     */
    public static String buildResizedImageUrl(String path, int width, int height) {
        if (TextUtil.isEmpty(path)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(path);
        sb.append("?x-s3-process=image/resize,m_fixed,w_");
        sb.append(width);
        sb.append(",h_");
        sb.append(height);
        return sb.toString();
    }
}
