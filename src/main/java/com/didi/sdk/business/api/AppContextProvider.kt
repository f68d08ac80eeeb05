/*
 * One shared object serves both the app context and the activity in front. The context comes from
 * a top-level property. The front activity is tracked by this object's own lifecycle callbacks, so
 * currentActivity stays null until the instance is registered and an activity resumes.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import com.didi.sdk.tools.utils.ktx.appContext as globalAppContext

/**
 * Hands out the app context that the Application's start sets, and the activity in front
 * (the Application registers it for the activities' lifecycle).
 */
class AppContextProvider private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly, so a finished activity can still be collected even if no destroy event clears
     * it.
     */
    private var current: WeakReference<Activity>? = null

    val appContext: Context
        get() = globalAppContext

    val currentActivity: Activity?
        get() = current?.get()

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps the front activity. For example, if A is in front and B behind,
        // B's destroy leaves current pointing at A.
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val INSTANCE = AppContextProvider()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun get() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
