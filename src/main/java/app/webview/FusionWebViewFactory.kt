/*
 * Supplies HybridView instances by reusing a pooled web view when one is available, or otherwise
 * creating a new FusionBaseWebView around a MutableContextWrapper.
 */
package app.webview

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import factory.WebViewFactory
import hybrid.HybridView
import fusion.logging.FusionLog
import pool.WebViewPool

/**
 * support for one-hybrid
 */
open class FusionWebViewFactory : WebViewFactory {

    private val TAG = "FusionWebViewFactory"

    override fun acquireWebView(context: Context): HybridView {
        val fusionWebView = WebViewPool.pool.acquire()
        val contextWrapper = fusionWebView?.view?.context
        // Pooled views keep their context wrapper, so its base context is switched to the caller's
        // context before reuse.
        if (contextWrapper is MutableContextWrapper) {
            contextWrapper.baseContext = context
        }
        FusionLog.logTagged(TAG, "web pool is hit ${fusionWebView != null}")
        return fusionWebView ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
