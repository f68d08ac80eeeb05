/*
 * Item subtype with the same type and data; HHHomeListAdapter wraps plain items in it before
 * calling bind.
 */
package com.didi.sdk.business.core.home.api

class HomeListModel {
    class Item(type: Int, data: Any?) : ListApi.Item(type, data)
}
