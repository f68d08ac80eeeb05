/*
 * Builds the fragment for an order tab by looking its type up in a lazily built map of creators,
 * which has an entry only for HH_SELECTOR.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

/**
 * 按Tab类型创建对应的Fragment
 */
class OrderSelectorFragmentFactory {

    interface FragmentCreator {
        fun create(): Fragment
    }

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : FragmentCreator {
                override fun create(): InstantOrderListFragment {
                    return InstantOrderListFragment()
                }
            }
        )
    }

    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        val factory = factories[tabType]
        // Each call makes a new fragment instance, and any other tab type yields null.
        return factory?.create()
    }

}
