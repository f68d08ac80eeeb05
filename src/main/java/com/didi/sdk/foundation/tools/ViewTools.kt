/*
 * Kotlin view helpers: dimensions through ExtFunctionUtil, server colours with a resource
 * fallback, a GradientDrawable set up in place, and a text setter that skips unchanged text.
 */
package com.didi.sdk.foundation.tools

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.didi.sdk.tools.utils.ktx.ExtFunctionUtil

/** A dimension resource in pixels. */
fun Int.dimenPx(): Int = with(ExtFunctionUtil()) { getDimensionPixelSize() }

/**
 * A name for Java callers, taking the resource id as a parameter and doing the same lookup.
 */
@JvmName("dimenPxOf")
fun dimenPx(resId: Int): Int = resId.dimenPx()

/** The colour the server gave, else the colour resource. */
fun parseColor(color: String?, defaultColorRes: Int): Int =
    with(ExtFunctionUtil()) { color.parseColor(AppContextHolder.getContext().getColor(defaultColorRes)) }

/** A gradient from start to end with the four corner radii (top-left first, clockwise). */
fun GradientDrawable.roundedGradient(start: Int, end: Int, orientation: GradientDrawable.Orientation,
    topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): Drawable = apply {
    this.orientation = orientation
    colors = intArrayOf(start, end)
    // cornerRadii takes eight values, an x and a y radius for each corner, so each radius given is
    // repeated to make circular corners.
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

/** Sets the text only when it differs, so an equal text does not lay the view out again. */
fun TextView.setTextSafely(text: CharSequence?) {
    // Compares plain strings, so a styled text with the same characters as the current one is not
    // applied; a null text is compared as null, so it still replaces an empty one.
    if (this.text?.toString() != text?.toString()) this.text = text
}
