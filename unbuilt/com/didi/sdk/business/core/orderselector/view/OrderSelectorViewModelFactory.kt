/*
 * Resolves the view model for an order tab from a lazily built map of resolvers that holds only
 * HH_SELECTOR, so other tab types yield null.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

/**
 * 按Tab类型创建对应的ViewModel
 */
class OrderSelectorViewModelFactory {

    interface ViewModelResolver {
        fun createViewModel(owner: ViewModelStoreOwner): OrderSelectorActivity.TabViewModel?
    }

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : ViewModelResolver {
                override fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                    // ViewModelProvider reuses the instance kept in the owner's ViewModelStore for
                    // this class and creates it only once, so repeated calls with one owner share
                    // it.
                    return ViewModelProvider(owner)[InstantOrderListViewModel::class.java]
                }
            }
        )
    }

    fun getViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner): InstantOrderListViewModel? {
        val resolver = factories[tabType]
        return resolver?.createViewModel(owner)
    }
}
