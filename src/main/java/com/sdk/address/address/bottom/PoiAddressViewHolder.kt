/*
 * A RecyclerView row holder for a place. bind fills the name, address and tag texts and installs
 * three click handlers that act on the place bound last. The action listener and the removal
 * callback are stored apart from bind and are read only when a tap happens, so their setters work
 * whether they are called before or after bind. setReportWrongEnable and setDeleteEnable show or
 * collapse the two action views.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * One place of the list: its name, address and tag, with report-wrong and delete actions. A tap
 * on the row picks the place; deleting also takes it off the list.
 */
class PoiAddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val nameView: TextView = view.findViewById(R.id.poi_one_address_item_name)
    private val addressView: TextView = view.findViewById(R.id.poi_one_address_item_address)
    private val tagView: TextView = view.findViewById(R.id.poi_one_address_item_tag)
    private val reportWrongView: View = view.findViewById(R.id.poi_one_address_item_report_wrong)
    private val deleteView: View = view.findViewById(R.id.poi_one_address_item_delete)
    /**
     * The place from the last bind. setHidePoiTag reads it.
     */
    private var poi: RpcPoi? = null
    private var listener: PoiItemActionListener? = null
    /**
     * Read at tap time, so a callback set after bind still applies to this row.
     */
    private var removedCallback: AddressRemovedCallback? = null

    fun setReportWrongEnable(enable: Boolean) {
        // GONE collapses the view's space, unlike INVISIBLE.
        reportWrongView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setDeleteEnable(enable: Boolean) {
        deleteView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Every bind replaces all three handlers, and each one captures this bind's poi, so a recycled
     * holder acts on its new place and not on the old one.
     */
    fun bind(poi: RpcPoi, selectParam: PoiSelectParam<*, *>?, isRec: Boolean, track: RpcRecSug.ServiceManager?, position: Int) {
        this.poi = poi
        nameView.text = poi.base_info?.displayname
        addressView.text = poi.base_info?.address
        tagView.text = poi.base_info?.srctag
        // The row's position at the tap, which moves when rows above it are removed.
        itemView.setOnClickListener { listener?.onAddressClick(isRec, poi, track, bindingAdapterPosition, 0) }
        // The removal callback is passed along, so the listener can take the row off the list
        // itself after a report.
        reportWrongView.setOnClickListener { listener?.onReportWrong(poi, removedCallback) }
        // The listener hears of the delete first, and only then is the row's removal reported.
        deleteView.setOnClickListener {
            listener?.onDeleteAddress(poi)
            removedCallback?.onAddressRemoved(poi)
        }
    }

    fun setOnItemActionListener(listener: PoiItemActionListener?) {
        this.listener = listener
    }

    /**
     * Call this after bind, because it reads the bound place. Example: hide false with an empty
     * srctag still gives GONE; before any bind, poi is null, so the tag is hidden.
     */
    fun setHidePoiTag(hide: Boolean) {
        tagView.visibility = if (hide || poi?.base_info?.srctag.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setAddressRemovedCallback(callback: AddressRemovedCallback) {
        removedCallback = callback
    }
}
