/*
 * Callbacks from an address row to its host. onReportWrong may pass an AddressRemovedCallback so
 * the host can drop that row.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

interface PoiItemActionListener {
    fun onReportWrong(address: RpcPoi,callback: AddressRemovedCallback?)

    fun onAddressClick(
        isRec:Boolean,
        address: RpcPoi,
        trackParameterForChild: RpcRecSug.ServiceManager?,
        position: Int,
        subIndex: Int
    )

    fun onDeleteAddress(address: RpcPoi)
}
