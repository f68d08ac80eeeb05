/*
 * Adapts a platform web resource response, which may be null, to WebResourceResponse2 by
 * forwarding each getter and setter to it. With no wrapped response, getters return null (or -1
 * for the status code) and setters do nothing. Setters change the wrapped object in place, so
 * getResponse returns that same instance with the edits applied. Status, reason phrase and headers
 * are marked as needing API 21.
 */
package app.hybrid.webkit

import android.os.Build
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import java.io.InputStream
import web.hybrid.WebResourceResponse2

class WebResourceResponseWrapper(private val response: WebResourceResponse?) :
    WebResourceResponse2 {
    override fun getMimeType(): String? {
        return response?.mimeType
    }

    override fun getEncoding(): String? {
        return response?.encoding
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int {
        // A status of -1 means there is no wrapped response.
        return response?.statusCode ?: -1
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? {
        return response?.reasonPhrase
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getResponseHeaders(): Map<String, String>? {
        return response?.responseHeaders
    }

    override fun getData(): InputStream? {
        return response?.data
    }

    /**
     * Returns the wrapped instance itself, or null, so callers can pass it back to the platform.
     */
    override fun getResponse(): Any? {
        return response
    }

    override fun setMimeType(s: String?) {
        if (response != null) {
            response.mimeType = s
        }
    }

    override fun setEncoding(s: String?) {
        if (response != null) {
            response.encoding = s
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        if (response != null) {
            response.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setResponseHeaders(map: Map<String, String>?) {
        if (response != null) {
            // Replaces the whole header map rather than merging into it.
            response.responseHeaders = map
        }
    }

    override fun setData(inputStream: InputStream?) {
        if (response != null) {
            // Swaps in a new body stream; the previous stream is not closed here.
            response.data = inputStream
        }
    }
}
