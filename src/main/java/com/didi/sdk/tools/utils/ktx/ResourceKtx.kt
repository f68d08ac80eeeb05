/*
 * Top-level helpers that resolve drawables and strings against appContext and convert dp with the
 * system's metrics; at density 1.5, 3 dp gives 4.5, which becomes 4.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

fun getDrawableRes(resId: Int): Drawable? = appContext.getDrawable(resId)

/**
 * Dp to pixels with the system display metrics, truncated.
 */
fun Number.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

fun getString(resId: Int): String = appContext.getString(resId)

/**
 * The args fill the string's format specifiers in order.
 */
fun formatString(resId: Int, vararg args: Any?): String = appContext.getString(resId, *args)
