// Stand-in for the watermark library's switch check: the config names a remote toggle.
package com.didiglobal.watermark.utils;

import com.didichuxing.apollo.sdk.Apollo;

public final class WatermarkUtils {
    public static boolean isEnabled(String config) {
        return config != null && Apollo.getToggle(config).nrefdehdeftinuapklyq();
    }
}
