/*
 * Implementations hand back the HybridView that a container should use for the given context.
 */
package factory

import android.content.Context
import hybrid.HybridView

/**
 * Gives a hybrid container its web view.
 */
interface WebViewFactory {
    fun acquireWebView(context: Context): HybridView
}
