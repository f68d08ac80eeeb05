package com.didi.sdk.tools.utils

import android.app.Activity

/**
 * Activity checks.
 */
object ActivityUtils {

    /** Whether the activity is missing, finishing or destroyed. */
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed
}
