/*
 * A Builder collects the text, width, gravity and padding, then build wraps a styled TextView in a
 * wrap-content PopupWindow; show places that window under the anchor.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A small tip shown over an anchor view.
 */
class GuidePop private constructor(private val window: PopupWindow) {

    fun show(anchor: View, xOffset: Int, yOffset: Int, anchorScreenX: Int) {
        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        // y is the anchor's top on screen plus its height, so yOffset counts from the anchor's
        // bottom edge, and x uses the caller's anchorScreenX rather than the anchor's position.
        // Example: an anchor top at 300 with height 100 and yOffset 10 gives y = 410.
        window.showAtLocation(anchor, Gravity.TOP or Gravity.START, anchorScreenX + xOffset, location[1] + anchor.height + yOffset)
    }

    fun isShowing() = window.isShowing

    class Builder {
        private var text: String = ""
        /**
         * 0 leaves the width unlimited; build applies only a positive value.
         */
        private var maxWidth = 0
        private var outsideTouch = true
        /**
         * Becomes the gravity of the text inside the tip; it does not place the window.
         */
        private var gravity = Gravity.BOTTOM
        /**
         * Used as padding on all four sides of the text.
         */
        private var margin = 0

        fun text(text: String) = apply { this.text = text }
        fun showArrow(show: Boolean) = this
        fun maxWidth(width: Int) = apply { maxWidth = width }
        fun dismissOnOutsideTouch(dismiss: Boolean) = apply { outsideTouch = dismiss }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun margin(margin: Int) = apply { this.margin = margin }

        fun build(context: Context): GuidePop {
            val content = TextView(context).apply {
                text = this@Builder.text
                gravity = this@Builder.gravity
                if (maxWidth > 0) setMaxWidth(maxWidth)
                setPadding(margin, margin, margin, margin)
                // Colours are ARGB; toInt keeps the bit pattern of a Long literal that is above
                // Int.MAX_VALUE.
                setBackgroundColor(0xE6333333.toInt())
                setTextColor(0xFFFFFFFF.toInt())
            }
            val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.isOutsideTouchable = outsideTouch
            return GuidePop(window)
        }
    }
}
