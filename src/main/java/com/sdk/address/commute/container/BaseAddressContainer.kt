/*
 * Every hook here is a no-op, so a subclass overrides only the ones it uses. host stays public so
 * subclasses can reach the page that holds them.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import addresshost.AddressHostHolder
import com.sdk.poibase.AddressParam

/**
 * A part of the address page: it adds its views to the page and hears the page's results.
 */
open class BaseAddressContainer(val host: AddressHostHolder.AddressHost) {

    /**
     * Both inflate hooks get the page's LinearLayout, so the views a container adds stack in that
     * layout's orientation.
     */
    open fun inflateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }

    open fun inflateExplain(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }

    open fun onViewDestroyed() {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
