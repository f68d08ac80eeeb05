/*
 * Defines the plain list item that HHHomeListAdapter filters and binds by type.
 */
package com.didi.sdk.business.core.home.api

/**
 * The home list: each item has a card type and its data.
 */
interface ListApi {
    open class Item(val type: Int, val data: Any?)
}
