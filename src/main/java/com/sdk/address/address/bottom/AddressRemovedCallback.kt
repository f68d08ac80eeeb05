/*
 * Receives the removed place, which may be null.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

/**
 * Takes an address off the list.
 */
interface AddressRemovedCallback {
    fun onAddressRemoved(poi: RpcPoi?)
}
