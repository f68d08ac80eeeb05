/*
 * Shows the home page's cards in a RecyclerView and keeps only items whose type is one of five
 * card types. Each item's type is also its view type, so onCreateViewHolder builds the banner
 * holder for 11 and the message holder for every other kept type. A full bind passes the item to
 * the holder's bindItem. A partial update whose payloads include maps goes to bindPayloads
 * instead.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeListModel
import com.didi.sdk.business.core.home.api.ListApi
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeHorseRaceLampViewHolder
import home.list.WeakMsgHolder

/**
 * The home page's cards: the banner (type 11) and the message cards (types 3, 5, 6 and 20).
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.ViewHolder>() {

    /**
     * A card. Holders bind either form of item: ListApi.Item through bindItem, or
     * HomeListModel.Item through bind, which bindItem hands on to.
     */
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bindItem(itemData: ListApi.Item, position: Int) {
            // A plain ListApi.Item is wrapped again with the same type and data, so a subclass
            // that only overrides bind still receives every item.
            bind(itemData as? HomeListModel.Item ?: HomeListModel.Item(itemData.type, itemData.data), position)
        }

        open fun bind(itemData: HomeListModel.Item, position: Int) {}

        open fun bindPayloads(payloads: Map<String, Any?>, position: Int) {}
    }

    var items: List<ListApi.Item> = emptyList()
        set(value) {
            // Filtering here keeps getItemViewType within the types onCreateViewHolder can build.
            // For example, items of types 11, 4 and 5 leave 11 and 5. The whole list is redrawn on
            // every set.
            field = value.filter { it.type in TYPES }
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_BANNER) {
            HomeHorseRaceLampViewHolder.create(inflater, parent)
        } else {
            WeakMsgHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(items[position], position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        val maps = payloads.filterIsInstance<Map<String, Any?>>()
        // Payloads that are not maps are ignored. If none is a map, including an empty payload
        // list, the item is bound in full.
        if (maps.isEmpty()) onBindViewHolder(holder, position) else maps.forEach { holder.bindPayloads(it, position) }
    }

    companion object {
        const val TYPE_BANNER = 11
        private val TYPES = setOf(TYPE_BANNER, 3, 5, 6, 20)
    }
}
