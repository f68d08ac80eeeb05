/*
 * Callback contracts for JavaScript dialogs, renderer loss and reporting switches, plus aliases
 * that let the unsuffixed request and error names refer to the 2-suffixed interfaces.
 */
package web.hybrid

/** The request type under its other name. */
typealias WebResourceRequest = WebResourceRequest2

/** The error type under its other name. */
typealias WebResourceError = WebResourceError2

/** A JavaScript dialog's answer. */
interface JsResult {
    fun confirm()
    fun cancel()
}

/** A JavaScript prompt's answer. */
interface JsPromptResult : JsResult {
    /**
     * Overloads confirm with the text the prompt returns; the plain confirm inherited from
     * JsResult stays available.
     */
    fun confirm(result: String?)
}

/** Why a web view's renderer went away. */
interface RenderProcessGoneDetail {
    fun didCrash(): Boolean
}

/** A web view's reporting switches. */
interface ReportingCallback : ExtraProvider {
    fun setReport(param: Boolean)
    fun setAllowReporting(param: Boolean)
    fun setEnabled(param: Boolean)
}
