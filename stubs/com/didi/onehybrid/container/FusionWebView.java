// Stand-in for the hybrid engine's web view.
package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;

public class FusionWebView extends WebView {

    public FusionWebView(Context context) {
        super(context);
    }

    /** Releases the web view. */
    public void nrefdehdeftinutindqoi() {
        destroy();
    }
}
