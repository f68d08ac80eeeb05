/*
 * A null config counts as disabled without asking Apollo; otherwise the toggle's
 * nrefdehdeftinuapklyq result decides.
 */
package com.didiglobal.watermark.utils;

import com.didichuxing.apollo.sdk.Apollo;

/** The watermark's switch check: the config names a remote toggle. */
public final class WatermarkUtils {
    public static boolean isEnabled(String config) {
        return config != null && Apollo.getToggle(config).nrefdehdeftinuapklyq();
    }
}
