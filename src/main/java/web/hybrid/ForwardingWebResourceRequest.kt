/*
 * Wraps a WebResourceRequest2 and answers every call by passing it straight to the wrapped
 * delegate, with no added logic or caching.
 */
package web.hybrid

class ForwardingWebResourceRequest(private val delegate: WebResourceRequest2) : WebResourceRequest2 {
    override fun getMethod() = delegate.getMethod()

    override fun getUrl() = delegate.getUrl()

    override fun isForMainFrame() = delegate.isForMainFrame()

    override fun hasGesture() = delegate.hasGesture()

    override fun getRequestHeaders() = delegate.getRequestHeaders()
    /**
     * Extra data also comes from the delegate, so the wrapper adds none of its own.
     */
    override fun getExtra(): Any? {
        return delegate.getExtra()
    }

    override fun isRedirect() = delegate.isRedirect()

    override fun getCacheStats() = delegate.getCacheStats()

    override fun getRedirectUrl() = delegate.getRedirectUrl()

    override fun getParams() = delegate.getParams()
}
