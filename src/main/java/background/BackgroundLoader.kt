/*
 * Sets the drawable resource as the TextView's background through setBackgroundResource.
 */
package background

import android.widget.TextView

/**
 * Applies a drawable background to a view.
 */
object BackgroundLoader {
    @JvmStatic
    fun setBackground(view: TextView, drawableRes: Int, themed: Boolean, style: Int) {
        view.setBackgroundResource(drawableRes)
    }
}
