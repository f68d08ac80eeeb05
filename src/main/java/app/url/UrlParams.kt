/*
 * Splits a URL's query into two strings of URL-decoded keys and values, each joined by '&' and
 * starting and ending with '&'.
 */
package app.url

import android.text.TextUtils
import java.net.URLDecoder

/**
 * 分解query字符串
 */
fun splitQuery(url: String): Array<String> {
    // An empty or null URL returns two empty strings, while a URL with no query text after '?'
    // returns "&" for both.
    val resultQuery = arrayOf("", "")
    if (TextUtils.isEmpty(url)) return resultQuery
    val builderQuery = StringBuilder("&")
    val keyBuilderQuery = StringBuilder("&")
    val queryIndex = url.indexOf("?", 0, false)
    if (queryIndex >= 0 && url.length > queryIndex + 1) {
        val query = url.substring(queryIndex + 1)
        val querys = query.split("&")
        for (qs in querys) {
            val index = qs.indexOf("=", 0, false)
            // Pairs without '=' or with an empty value are skipped, so "?a=1&b=&c=2" gives keys
            // "&a&c&" and values "&1&2&".
            if (index >= 0 && qs.length > index + 1) {
                try {
                    val keyDecode = qs.substring(0, index)
                    val key = URLDecoder.decode(keyDecode, "UTF-8")
                    if (!key.isNullOrEmpty()) {
                        keyBuilderQuery.append(key).append("&")
                    }
                } catch (e: Throwable) {
                }
                // The key and value are decoded separately, so a decode failure drops only that
                // half of the pair.
                try {
                    val valueDecode = qs.substring(index + 1)
                    val value = URLDecoder.decode(valueDecode, "UTF-8")
                    if (!value.isNullOrEmpty()) {
                        builderQuery.append(value).append("&")
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    resultQuery[0] = "$keyBuilderQuery"
    resultQuery[1] = "$builderQuery"
    return resultQuery
}
