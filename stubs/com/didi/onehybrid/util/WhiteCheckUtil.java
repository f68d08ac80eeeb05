// Stand-in for the hybrid engine's white-screen check: it records each check it is asked for and
// each page that tells it its DOM has loaded (through the page object "whiteCheck").
package com.didi.onehybrid.util;

import android.webkit.JavascriptInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WhiteCheckUtil {

    public enum CheckScene {
        ON_PROGRESS_CHANGED
    }

    public final List<String> checks = new CopyOnWriteArrayList<>();

    public void check(Object view, CheckScene scene, String url, Object runtimeInfo) {
        checks.add(scene + " " + url);
    }

    @JavascriptInterface
    public void onDomContentLoaded() {
        checks.add("DOM_CONTENT_LOADED");
    }
}
