/*
 * A mutable response: the type, encoding, headers and body each have their own setter, while the
 * status and reason can only be changed together.
 */
package web.hybrid

import java.io.InputStream

/**
 * A response to a web view's resource request. getResponse and getExtra are one getter under two
 * names.
 */
interface WebResourceResponse2 : ExtraProvider {
    fun getMimeType(): String?
    fun getEncoding(): String?
    fun getStatusCode(): Int
    fun getReasonPhrase(): String?
    fun getResponseHeaders(): Map<String, String>?
    fun getData(): InputStream?
    fun setMimeType(mimeType: String?)
    fun setEncoding(encoding: String?)
    fun setResponseHeaders(headers: Map<String, String>?)
    fun setData(data: InputStream?)

    /**
     * The default is null, so getExtra is also null unless an implementer overrides getResponse.
     */
    fun getResponse(): Any? = null

    override fun getExtra(): Any? = getResponse()

    fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String)
}
