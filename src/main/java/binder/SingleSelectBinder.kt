/*
 * Binds each CarSelection to a TextView inflated from hh_sfc_item_select, showing carItem.title
 * and marked selected from the item. Unlike MaxSelectBinder, no item is ever disabled.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import me.drakeet.multitype.ItemViewBinder
import selection.SelectionModel.CarSelection

/**
 * A car to choose; a tap reports it.
 */
class SingleSelectBinder(private val onSelect: (CarSelection) -> Unit) : ItemViewBinder<CarSelection, SingleSelectBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.hh_sfc_item_select, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: CarSelection) {
        holder.text.text = item.carItem.title
        holder.text.isSelected = item.selected
        /**
         * Set on every bind, replacing the listener left by the recycled view's earlier item.
         */
        holder.text.setOnClickListener { onSelect(item) }
    }
}
