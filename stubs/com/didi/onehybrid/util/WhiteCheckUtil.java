// Stand-in for the hybrid engine's white-screen check: it records each check it is asked for.
package com.didi.onehybrid.util;

import java.util.ArrayList;
import java.util.List;

public class WhiteCheckUtil {

    public enum CheckScene {
        ON_PROGRESS_CHANGED
    }

    public final List<String> checks = new ArrayList<>();

    public void check(Object view, CheckScene scene, String url, Object runtimeInfo) {
        checks.add(scene + " " + url);
    }
}
