/*
 * Sends intents only to receivers in the app's own package, taking the context from
 * AppContextHolder; the action form builds the intent, lets the caller fill it in, then takes the
 * same path.
 */
package com.didi.sdk.foundation.tools

import android.content.Intent

/**
 * Broadcasts within the app.
 */
object BroadcastUtil {

    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        val context = AppContextHolder.getContext()
        context.sendBroadcast(intent.setPackage(context.packageName))
    }

    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Unit) = sendBroadcast(Intent(action).also(fill))
}
