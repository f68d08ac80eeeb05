/*
 * Tears down web views before disposal: both public entry points run the shared detach step, then
 * call a release method on the view and report whether a view was given.
 */
package hybrid.util

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtil {
    companion object{
        @JvmStatic
        fun releaseFusion(view: FusionWebView?): Boolean {
            // A null view skips all work and returns false; otherwise the detach always runs
            // before the release call.
            view?.run { detachWebView(this);this.nrefdehdeftinutindqoi();return true }
            return false
        }

        @JvmStatic
        fun releaseWebView(view: WebView?): Boolean {

            view?.run { detachWebView(this);this.destroy();return true }
            return false
        }

        // Pauses page media, then detaches the view from its parent and drops its children
        private fun detachWebView(view: WebView) {
            // Each pause is wrapped in try, so one failing media element does not stop the rest.
            view.loadUrl(
                "javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(" +
                        "Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av)" +
                        "{try{av.pause();}catch(e){console.log(e.stack);}});})();"
            )
            view.clearFocus()
            (view.parent as? ViewGroup)?.let {
                it.removeView(view)
            }
            view.removeAllViews()
        }
    }

}
