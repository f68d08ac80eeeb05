/*
 * Keeps one volatile flag, set while the end-off intercept dialog shows, that is read before
 * another one is shown.
 */
package com.didi.sdk.business.core.carstatus

/**
 * Whether the end-off intercept dialog shows, so only one shows at a time.
 */
object EndOffInterveneDialog {
    @Volatile
    private var showing = false

    @JvmStatic
    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    @JvmStatic
    fun isShowing() = showing
}
