/*
 * Binds each SeatSelection to a TextView inflated from hh_sfc_item_select. The view shows the seat
 * count, is marked selected from the item, and reports taps through onSelect; the multitype
 * adapter drives creation and binding.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import me.drakeet.multitype.ItemViewBinder
import selection.SelectionModel.SeatSelection

/**
 * A seat count to choose; the first forbiddenCount counts are disabled.
 */
class MaxSelectBinder(private val forbiddenCount: Int, private val onSelect: (SeatSelection) -> Unit) :
    ItemViewBinder<SeatSelection, MaxSelectBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.hh_sfc_item_select, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: SeatSelection) {
        holder.text.text = item.seatCount.toString()
        holder.text.isSelected = item.selected
        /**
         * Example: with forbiddenCount 2, counts 1 and 2 are disabled and 3 is enabled.
         */
        holder.text.isEnabled = item.seatCount > forbiddenCount
        /**
         * The same test guards the click, so even a programmatic performClick on a disabled count
         * never reaches onSelect.
         */
        holder.text.setOnClickListener { if (item.seatCount > forbiddenCount) onSelect(item) }
    }
}
