/*
 * Gives each cell a left gap unless it starts a row, and a top gap unless it is in the first row,
 * so the outer edges stay flush.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the cells of a grid of span columns.
 */
class GridItemDecoration(private val span: Int, private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example with span 3: position 4 gives 4 % 3 = 1, so left is horizontal; 4 >= 3, so top
        // is vertical.
        outRect.left = if (position % span == 0) 0 else horizontal
        outRect.top = if (position < span) 0 else vertical
    }
}
