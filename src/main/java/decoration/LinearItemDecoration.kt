/*
 * Sets only the left offset, so it suits horizontal lists; the other sides keep what RecyclerView
 * passed in.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a list: start before the first, gap between the others.
 */
class LinearItemDecoration(private val start: Int, private val gap: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: start 16 and gap 8 give item 0 an offset of 16 and every later item an offset
        // of 8.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) start else gap
    }
}
