/*
 * Sets a view's background either from a drawable resource or from a new drawable that the style
 * creates, and the flag picks which one.
 */
package im

import android.view.View
import vt.ShapeDrawableStyle

/**
 * Gives a view the themed shape as its background, or its drawable when useDrawable is set.
 */
object BackgroundLoader {
    @JvmStatic
    fun loadBackground(view: View, drawableRes: Int, useDrawable: Boolean, style: ShapeDrawableStyle) {
        if (useDrawable) view.setBackgroundResource(drawableRes) else view.background = style.createDrawable()
    }
}
