/*
 * Listener contract for receiving a selected RpcPoi address and a finish signal.
 */
package app.mapapi

import com.sdk.poibase.model.RpcPoi

interface AddressCallback {
    fun onAddressSelected(address: RpcPoi)
    fun onFinish()
}
