/*
 * A read-only view of an error's numeric code and optional description.
 */
package web.hybrid

/**
 * A resource error a web view got.
 */
interface WebResourceError2 {
    fun getErrorCode(): Int
    fun getDescription(): CharSequence?
}
