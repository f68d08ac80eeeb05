/*
 * Implements WebResourceResponse2 over an in-memory byte array. The getters return stored fields,
 * and getData wraps the bytes in a new stream on each call. The setters replace fields in place,
 * and setData reads a whole stream into bytes. CacheResponse is this same class under a second
 * name.
 */
package db

import web.hybrid.WebResourceResponse2
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * A resource response that can be cached: its body is kept as bytes, so it can be served
 * again. cost tells where it came from (5 memory, 2 disk, 0 network).
 */
open class IWebResourceResponse(
    private var mimeType: String?,
    private var encoding: String?,
    private var statusCode: Int,
    private var reasonPhrase: String?,
    private var headers: Map<String, String>?,
    bytes: ByteArray
) : WebResourceResponse2 {

    /**
     * Outside this class, bytes can only be replaced through setData.
     */
    var bytes = bytes
        private set

    var cost = 0

    override fun getMimeType() = mimeType
    override fun getEncoding() = encoding
    override fun getStatusCode() = statusCode
    override fun getReasonPhrase() = reasonPhrase
    override fun getResponseHeaders() = headers
    /**
     * Each call gives a fresh stream that starts at byte 0, so the body can be read any number of
     * times.
     */
    override fun getData(): InputStream = ByteArrayInputStream(bytes)

    override fun setMimeType(mimeType: String?) {
        this.mimeType = mimeType
    }

    override fun setEncoding(encoding: String?) {
        this.encoding = encoding
    }

    override fun setResponseHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    override fun setData(data: InputStream?) {
        // Reads the stream to its end and closes it. A null stream leaves an empty body of length
        // 0.
        bytes = data?.use { it.readBytes() } ?: ByteArray(0)
    }

    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }
}

/** The cacheable response under the name the Interceptor contract uses. */
typealias CacheResponse = IWebResourceResponse
