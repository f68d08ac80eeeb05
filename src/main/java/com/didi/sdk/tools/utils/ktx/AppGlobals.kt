/*
 * Process-wide context and resources; init must run before either is read, or access throws.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.content.res.Resources

lateinit var appContext: Context

lateinit var appResource: Resources

fun init(context: Context) {
    appContext = context
    appResource = context.resources
}
