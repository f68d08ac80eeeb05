/*
 * Shows a progress indicator while a hybrid web view loads, hides it when loading completes or a
 * resource error arrives, and reports HTTP errors and console messages through ErrorReporter. When
 * progress reaches 100 it notifies the WebDelegate stored in the view's extra data. On the first
 * completion only, it also schedules a delayed white-page check. On page finish it injects a
 * script that calls whiteCheck.onDomContentLoaded once the DOM is ready. Every override passes the
 * event on to the parent chain, except resource errors for requests that are not for the main
 * frame.
 */
package norvitra.errorview

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import fusion.logging.FusionLog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import web.WebViewClientChain
import web.hybrid.WebResourceError2
import web.hybrid.WebResourceRequest2
import web.hybrid.WebResourceResponse2
import webview.HybridView
import indicator.WebIndicator
import report.ErrorReporter
import executor.TaskExecutor
import delegate.WebDelegate

open class WebErrorClient(
        private val webView: HybridView?,
        private val webIndicator: WebIndicator,
        private val fusionRuntimeInfo: FusionRuntimeInfo
) : WebViewClientChain() {

    private val TAG = "ErrorViewItem"

    /**
     * Set by the first progress-complete event and never reset, so each client instance schedules
     * the delayed white check at most once.
     */
    private val isChecked = AtomicBoolean(false)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onProgressChanged(view: HybridView?, newProgress: Int) {
        // The safe cast yields null when the extra data is absent or of another type, and then
        // both delegate callbacks are skipped.
        val webDelegate = view?.getExtraData("webDelegate") as? WebDelegate
        // Values below 100 mean loading is still under way: progress 42 shows the indicator at 42,
        // while 100 hides and resets it.
        if (newProgress < 100) {
            webIndicator.visibility = View.VISIBLE
            webIndicator.progress = newProgress
            webDelegate?.onLoadingProgress()
            FusionLog.logTagged(TAG, "onProgressChanged $newProgress")
        } else {
            webIndicator.visibility = View.GONE
            webIndicator.reset()
            webDelegate?.onLoadFinished(view)

            // 防止重复check, 加载finish后才开始check;
            if (isChecked.compareAndSet(false, true) && view != null) {
                // The URL is read now, before the delay, so the later check receives the value the
                // view held when loading finished.
                val originUrl = view.originalUrl
                // The checker is looked up inside the task, 1000 ms after completion; if no
                // WhiteCheckUtil is attached, the check is skipped but the null is still logged.
                TaskExecutor.instance.postDelayed({
                        val whiteCheckerUtil = view.getExtraData("whiteChecker") as? WhiteCheckUtil
                        FusionLog.logTagged("WhiteCheckUtil", whiteCheckerUtil.toString())
                        whiteCheckerUtil?.check(view, WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED, originUrl, fusionRuntimeInfo)
                }, 1000, TimeUnit.MILLISECONDS)
            }
        }
        super.onProgressChanged(view, newProgress)
    }


    override fun onReceivedHttpError(
            view: HybridView?,
            request: WebResourceRequest2,
            errorResponse: WebResourceResponse2) {
        if (view != null) {
            // Reporting failures are caught and printed so the event still reaches the parent
            // chain.
            try {
                ErrorReporter.report(view, request, errorResponse)
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onConsoleMessage(consoleMessage: IConsoleMessage?): Boolean {
        if (consoleMessage != null) {
            try {
                // This uses the view passed to the constructor, not a per-call view; without one,
                // console messages are only forwarded.
                if (webView != null) {
                    ErrorReporter.logConsoleMessage(webView, consoleMessage)
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onReceivedResourceError(view: HybridView?, request: WebResourceRequest2, error: WebResourceError2) {
        FusionLog.logMessage(javaClass.name + "  onReceivedError " + request.getUrl())
        webIndicator.visibility = View.GONE
        // Sub-resource errors only log and hide the indicator; only main-frame errors are passed
        // up the chain.
        if (request.isForMainFrame) {
            super.onReceivedResourceError(view, request, error)
        }
    }

    override fun onPageFinished(view: HybridView?, url: String?) {
        FusionLog.logTagged("WhiteCheckUtil", "javascript add DomContentLoaded event listener")
        // The script calls the callback at once if the document is already complete, otherwise it
        // waits for DOMContentLoaded.
        val script = ("javascript:"
                + "function onExportPageLoaded() { "
                + "whiteCheck.onDomContentLoaded(); "
                + "}"
                + "if (document.readyState === 'complete') { "
                + "onExportPageLoaded(); "
                + "} else { "
                + "document.addEventListener('DOMContentLoaded', function () { "
                + "onExportPageLoaded(); "
                + "}, false); "
                + "}")
        // No script is injected when the view or its bridge invoker is null.
        view?.bridgeInvoker?.evaluateJs(script)
        super.onPageFinished(view, url)
    }

}
