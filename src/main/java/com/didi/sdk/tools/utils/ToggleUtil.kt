/*
 * Reads the toggle through Apollo on every call and answers with its nrefdehdeftinuapklyq result.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.apollo.sdk.Apollo

/**
 * The tools' remote toggle "hh_tools_toggle", off unless set.
 */
object ToggleUtil {
    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle("hh_tools_toggle").nrefdehdeftinuapklyq()
}
