// Stand-in for the remote-toggle SDK's cache listener; the method name is kept as called.
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {
    /** The toggles are loaded. */
    void nrefdehdeftinutronxo();
}
