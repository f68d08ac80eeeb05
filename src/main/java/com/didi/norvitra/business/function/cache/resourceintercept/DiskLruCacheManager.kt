/*
 * get and put are synchronized on the object, so within the process a read never sees half of a
 * write. put writes the head as JSON, then the body, then trims. get needs both files and rebuilds
 * the response from them.
 */
package com.didi.norvitra.business.function.cache.resourceintercept

import com.didi.sdk.tools.utils.ktx.appContext
import db.IWebResourceResponse
import org.json.JSONObject
import java.io.File

/**
 * Responses kept in the cache directory, a body file and a head file a key; the least
 * recently used are deleted first past 50 MB.
 */
object DiskLruCacheManager {

    private const val MAX_BYTES = 50L * 1024 * 1024

    /**
     * Computed on every access and created if missing, so a cleared cache directory comes back on
     * the next call.
     */
    private val dir: File
        get() = File(appContext.cacheDir, "resource_cache").apply { mkdirs() }

    @Synchronized
    fun get(key: String): IWebResourceResponse? {
        val body = File(dir, "$key.body")
        val head = File(dir, "$key.head")
        if (!body.isFile || !head.isFile) return null
        // Touching the body on each hit makes trimming drop the least recently used entries rather
        // than the oldest written.
        body.setLastModified(System.currentTimeMillis())
        val json = JSONObject(head.readText())
        // Headers come back as strings in JSON key order; a head without headers gives null.
        val headers = json.optJSONObject("headers")?.let { h -> h.keys().asSequence().associateWith { h.getString(it) } }
        return IWebResourceResponse(json.optString("mimeType", null), json.optString("encoding", null),
            json.optInt("status", 200), json.optString("reason", null), headers, body.readBytes())
    }

    @Synchronized
    fun put(key: String, response: IWebResourceResponse) {
        val head = JSONObject().put("mimeType", response.getMimeType()).put("encoding", response.getEncoding())
            .put("status", response.getStatusCode()).put("reason", response.getReasonPhrase())
            .put("headers", JSONObject(response.getResponseHeaders() ?: emptyMap<String, String>()))
        File(dir, "$key.head").writeText(head.toString())
        File(dir, "$key.body").writeBytes(response.bytes)
        trim()
    }

    private fun trim() {
        // Only body sizes count toward the limit. Example: bodies of 30, 15 and 10 MB, oldest
        // first, total 55 MB, so the 30 MB body and its head are deleted and 25 MB remain.
        val bodies = dir.listFiles { f -> f.name.endsWith(".body") }?.sortedBy { it.lastModified() } ?: return
        var total = bodies.sumOf { it.length() }
        for (body in bodies) {
            if (total <= MAX_BYTES) break
            total -= body.length()
            body.delete()
            File(dir, body.name.removeSuffix(".body") + ".head").delete()
        }
    }
}
