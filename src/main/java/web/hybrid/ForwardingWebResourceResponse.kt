/*
 * Wraps a WebResourceResponse2 and sends every getter and setter straight to the wrapped delegate,
 * keeping no state of its own. Because setters write through, changes made through the wrapper are
 * seen by anyone holding the delegate, and the reverse.
 */
package web.hybrid

import java.io.InputStream

class ForwardingWebResourceResponse(private val delegate: WebResourceResponse2) : WebResourceResponse2 {
    /**
     * The status code and reason phrase are set together in one delegate call.
     */
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        delegate.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    override fun getData(): InputStream? {
        return delegate.getData()
    }

    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }

    /**
     * The stream is handed over as is; the wrapper neither reads nor closes it.
     */
    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    override fun setResponseHeaders(headers: Map<String, String>?) {
        delegate.setResponseHeaders(headers)
    }

    override fun getEncoding(): String? {
        return delegate.getEncoding()
    }

    override fun getExtra(): Any? {
        return delegate.getExtra()
    }

    override fun getMimeType(): String? {
        return delegate.getMimeType()
    }

    override fun getReasonPhrase(): String? {
        return delegate.getReasonPhrase()
    }

    override fun getResponseHeaders(): Map<String, String>? {
        return delegate.getResponseHeaders()
    }

    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }
}
