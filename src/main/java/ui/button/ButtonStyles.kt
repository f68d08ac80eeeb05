/*
 * Switches a TextView between two button looks, each setting a drawable background through
 * BackgroundLoader and a matching text color: white for highlight, black for normal.
 */
package ui.button

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import background.BackgroundLoader

fun TextView.setHighlightStyle() {
    BackgroundLoader.setBackground(this, R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}

fun TextView.setNormalStyle() {
    BackgroundLoader.setBackground(this, R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}
