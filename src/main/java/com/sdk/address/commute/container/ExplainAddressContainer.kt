/*
 * Adds a commute info-gathering explanation layout to the explain area, after whatever the base
 * container places there.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.poibase.AddressParam
import addresshost.AddressHostHolder

class ExplainAddressContainer(hostActivity: AddressHostHolder.AddressHost) : BaseAddressContainer(hostActivity) {
    override fun inflateExplain(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.inflateExplain(inflate, parent, addressParam)
        // Passing a parent attaches the inflated view, and running after super appends it after
        // the base content in the LinearLayout.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
