/*
 * Turns a hybrid page's failed HTTP responses and console messages into log lines and tracked
 * events, each tagged with the page's original URL.
 */
package report

import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didichuxing.omega.sdk.Omega
import fusion.logging.FusionLog
import ra.HybridView
import web.hybrid.WebResourceRequest2
import web.hybrid.WebResourceResponse2

/**
 * Reports a page's HTTP errors and console errors as analytics events.
 */
object ErrorReporter {

    @JvmStatic
    fun report(view: HybridView, request: WebResourceRequest2, errorResponse: WebResourceResponse2) {
        // getUrl() may return null; the safe call then records a null url instead of throwing.
        Omega.trackEvent("tech_hybrid_http_error", mapOf("page" to view.originalUrl, "url" to request.getUrl()?.toString(),
            "status" to errorResponse.getStatusCode(), "main_frame" to request.isForMainFrame()))
    }

    /** Every message is logged; errors are reported too. */
    @JvmStatic
    fun logConsoleMessage(view: HybridView, message: IConsoleMessage) {
        FusionLog.logTagged("console", "${message.messageLevel()} ${message.message()} (${message.sourceId()}:${message.lineNumber()})")
        // Only the exact level string ERROR is tracked, so warnings and other levels stop at the
        // log line above.
        if (message.messageLevel() == "ERROR") {
            Omega.trackEvent("tech_hybrid_console_error", mapOf("page" to view.originalUrl, "message" to message.message(),
                "source" to message.sourceId(), "line" to message.lineNumber()))
        }
    }
}
