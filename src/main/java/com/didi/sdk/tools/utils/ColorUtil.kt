/*
 * Replaces the alpha byte of a packed ARGB color int while keeping its red, green and blue bits,
 * taking alpha either as a 0..1 fraction or a 0..255 value. The extension forms delegate to the
 * companion functions.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import annotations.ApiMarker

class ColorUtil {
    companion object {

        @ApiMarker
        @JvmStatic
        fun withAlpha(
            @ColorInt color: Int,
            @FloatRange(from = 0.0, to = 1.0) alpha: Float
        ): Int {
            // Alpha 0.5 gives 127 because toInt truncates, so the result is 0x7F in the top byte;
            // values outside 0..1 are clamped to 0 or 255.
            val alphaInt = Math.min(255, Math.max(0, (alpha * 255).toInt()))
            return alphaInt shl 24 or (color and 0x00ffffff)
        }

        @ApiMarker
        @JvmStatic
        fun withAlphaValue(
            @ColorInt color: Int,
            @IntRange(from = 0, to = 0xFF) alpha: Int
        ): Int {
            val alphaInt = Math.min(255, Math.max(0, alpha))
            return alphaInt shl 24 or (color and 0x00ffffff)
        }

    }

    fun Int.withAlphaValueOf(
        @IntRange(from = 0, to = 0xFF) alpha: Int
    ): Int{
        return withAlphaValue(this, alpha)
    }

    fun Int.withAlphaOf(
        @FloatRange(from = 0.0, to = 1.0) alpha: Float
    ): Int{
        return withAlpha(this, alpha)
    }
}
