/*
 * Builds either a view intent for the URL or the package's launch intent, and starts it in a new
 * task.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a URL, or with none brings the app to the front.
 */
object LaunchUtils {
    @JvmStatic
    fun launch(context: Context, url: String?) {
        // If the package has no launch intent, the call returns without starting anything.
        val intent = if (url.isNullOrEmpty()) context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets a context that is not an activity start the activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
