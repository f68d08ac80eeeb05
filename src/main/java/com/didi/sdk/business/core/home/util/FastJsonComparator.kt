/*
 * Parses both texts with fastjson and compares the parsed values with equals, so spacing
 * differences do not matter. A parse exception gives false instead of being thrown.
 */
package com.didi.sdk.business.core.home.util

import com.alibaba.fastjson.JSON

/**
 * Compares two JSON texts by value; text that is not JSON is never equal.
 */
object FastJsonComparator {
    @JvmStatic
    fun isJsonEqual(first: String, second: String): Boolean =
        runCatching { JSON.parse(first) == JSON.parse(second) }.getOrDefault(false)
}
