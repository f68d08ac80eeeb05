/*
 * Opens a URL by asking the system for any activity that can view it.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens scheme and web URLs with an ACTION_VIEW intent.
 */
class SchemeRouter private constructor() {

    fun open(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a context that is not an activity needs the new-task flag, or
        // Android throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no app handles the URL, startActivity throws ActivityNotFoundException to the
        // caller.
        context.startActivity(intent)
    }

    fun openScheme(context: Context, url: String?) = open(context, url)

    /** Pages opened by the router are activities, so no fragment is one of them. */
    fun getPageName(fragment: Fragment?): String? = null

    companion object {
        private val INSTANCE = SchemeRouter()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
