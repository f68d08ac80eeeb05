/*
 * Shows a list of RpcPoi addresses in a RecyclerView, with one inflated row per entry. updateData
 * replaces the list and every display flag in one call and redraws all rows. onBindViewHolder then
 * passes those flags, the item and its position to each PoiAddressViewHolder. A row can ask to be
 * removed through a callback, which takes the item out of the list and animates only that row.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

import java.util.ArrayList

class PoiAddressAdapter : RecyclerView.Adapter<PoiAddressViewHolder>() {
    private var selectParam: PoiSelectParam<*, *>? = null
    private var isHidePoiTag = false
    private var reportWrongEnable = false
    private var onItemActionListener: PoiItemActionListener? = null
    private var isRec = true
    /**
     * The list given to updateData is kept by reference, so removals here also change the caller's
     * list.
     */
    private var addresses: ArrayList<RpcPoi> = ArrayList()

    private var trackParameterForChild:RpcRecSug.ServiceManager?=null

    private var deleteEnable = true

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: PoiAddressViewHolder, position: Int) {
        holder.setReportWrongEnable(reportWrongEnable)
        holder.setDeleteEnable(deleteEnable)
        val addr = addresses[position]
        holder.bind(addr, selectParam, isRec,trackParameterForChild,position)
        holder.setOnItemActionListener(onItemActionListener)
        holder.setHidePoiTag(isHidePoiTag)
        // Each bind makes a new callback that finds the poi by equality instead of keeping this
        // position, because positions shift after earlier removals.
        holder.setAddressRemovedCallback(object :AddressRemovedCallback{
            override fun onAddressRemoved(poi: RpcPoi?) {
                removeAddress(poi)
            }
        })
    }

    fun removeAddress(poi: RpcPoi?) {
        if (poi == null) {
            return
        }
        // A null or absent poi leaves the list and the view unchanged. For example, removing the
        // item at index 2 of 5 leaves 4 items and notifies position 2.
        val pos = addresses.indexOf(poi)
        if (pos == -1) {
            return
        }
        // Removes the first equal element, which is the one at pos.
        addresses.remove(poi)
        notifyItemRemoved(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiAddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.poi_one_address_poi_select_address_item, parent, false)
        return PoiAddressViewHolder(view)
    }

    fun updateData(
        isRecSug: Boolean, newAddresses: java.util.ArrayList<RpcPoi>,trackParameterForChild: RpcRecSug.ServiceManager?,
        selectParam: PoiSelectParam<*, *>?,
        hidePoiTag: Boolean, deleteEnable:Boolean, reportWrongEnable: Boolean, poiItemActionListener: PoiItemActionListener?
    ) {
        isRec = isRecSug
        addresses = newAddresses
        this.trackParameterForChild = trackParameterForChild
        this.selectParam = selectParam
        isHidePoiTag = hidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        onItemActionListener = poiItemActionListener
        // Full refresh, because both the data and the flags may have changed.
        notifyDataSetChanged()
    }


}
