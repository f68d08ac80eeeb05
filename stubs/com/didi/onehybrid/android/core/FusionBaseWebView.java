// Stand-in for the hybrid engine's pooled web view.
package com.didi.onehybrid.android.core;

import android.content.Context;
import android.view.View;

import com.didi.onehybrid.container.FusionWebView;

import hybrid.HybridView;

public class FusionBaseWebView extends FusionWebView implements HybridView {

    public FusionBaseWebView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
