// Stand-in for the hybrid engine's runtime statistics: the URLs intercepted and missed.
package com.didi.onehybrid.devmode;

import java.util.ArrayList;
import java.util.List;

public class FusionRuntimeInfo {
    public final List<String> hits = new ArrayList<>();
    public final List<String> misses = new ArrayList<>();

    public synchronized void onInterceptHit(String url) {
        hits.add(url);
    }

    public synchronized void onInterceptMiss(String url) {
        misses.add(url);
    }
}
