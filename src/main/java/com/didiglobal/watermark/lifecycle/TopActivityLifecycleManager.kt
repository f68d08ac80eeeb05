/*
 * Works only once it is registered as the application's lifecycle callbacks: each resumed activity
 * replaces the stored reference, and destroying that same activity clears it.
 */
package com.didiglobal.watermark.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the activity in front.
 */
object TopActivityLifecycleManager : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so the stored activity can still be collected, and getTopActivity then returns null.
     */
    private var top: WeakReference<Activity>? = null

    @JvmStatic
    fun getTopActivity(): Activity? = top?.get()

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    /**
     * Pausing keeps the reference, so the last resumed activity stays the answer while no activity
     * is resumed.
     */
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // An identity check, so destroying another activity leaves the newer top in place.
        if (top?.get() === activity) top = null
    }
}
