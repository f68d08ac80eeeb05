/*
 * A builder collects sizes in dp, colours and a direction; createDrawable then makes a new
 * GradientDrawable from them each time it is called, turning dp into pixels by the system display
 * density.
 */
package vt

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

/**
 * A rounded, stroked shape filled with a gradient from solidColor to endColor.
 */
class ShapeDrawableStyle private constructor(private val builder: ShapeStyleBuilder) {

    fun createDrawable(): GradientDrawable {
        // Resources.getSystem() gives the whole display's density, not that of a context; at
        // density 2.0 a radius of 8 becomes a 16-pixel corner.
        val density = Resources.getSystem().displayMetrics.density
        return GradientDrawable(builder.orientation, intArrayOf(builder.solidColor, builder.endColor)).apply {
            cornerRadius = builder.radius * density
            // The stroke width is cut down to whole pixels: 1 dp at density 1.5 gives 1 pixel.
            setStroke((builder.strokeWidth * density).toInt(), builder.strokeColor)
        }
    }

    class ShapeStyleBuilder {
        internal var radius = 0
        internal var strokeColor = 0
        internal var strokeWidth = 0
        internal var solidColor = 0
        internal var endColor = 0
        internal var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        fun radius(dp: Int) = apply { radius = dp }
        fun strokeColor(color: Int) = apply { strokeColor = color }
        fun strokeWidth(dp: Int) = apply { strokeWidth = dp }
        fun solidColor(color: Int) = apply { solidColor = color }
        fun endColor(color: Int) = apply { endColor = color }
        fun orientation(value: GradientDrawable.Orientation) = apply { orientation = value }
        fun build() = ShapeDrawableStyle(this)
    }
}
