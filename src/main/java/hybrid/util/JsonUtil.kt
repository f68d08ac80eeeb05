/*
 * Builds JSON objects: merge returns a fresh copy of src with one extra key set, and toJsonString
 * turns an object into text, passing null through as null.
 */
package hybrid.util

import org.json.JSONObject

class JsonUtil {
    companion object {
        @JvmStatic
        fun merge(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            // Copies into a new object, so src is never modified; extras replaces any same-named
            // key, and any failure returns null.
            return runCatching {
                val json = JSONObject()
                // A null src yields an object holding only the extra pair.
                src?.keys()?.forEach { json.put(it, src.opt(it)) }
                json.put(extras.first, extras.second)
                json
            }.getOrNull()
        }

        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }
    }
}
