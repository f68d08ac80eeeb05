// Stand-in for the tracking SDK's app sources.
package com.didichuxing.tracklib;

public enum AppSource {
    DIDI_DRIVER, DIDI_DESIGNATED_DRIVER, DIDI_HITCHHIKING
}
