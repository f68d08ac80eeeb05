/*
 * A horizontal ProgressBar whose reset empties the bar by setting its progress to zero.
 */
package indicator

import android.content.Context
import android.widget.ProgressBar

/**
 * The page's loading bar.
 */
class WebIndicator(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {

    fun reset() {
        progress = 0
    }
}
