/*
 * Returns the base context of a non-Activity theme wrapper, one layer only; Activities, themselves
 * theme wrappers, and all other contexts come back unchanged.
 */
package app.context

import android.app.Activity
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

fun Context.unwrapContext() = if (this !is Activity) when (this) {
    is ContextThemeWrapper -> {
        baseContext
    }
    is android.view.ContextThemeWrapper -> {
        baseContext
    }
    else -> this
} else this
