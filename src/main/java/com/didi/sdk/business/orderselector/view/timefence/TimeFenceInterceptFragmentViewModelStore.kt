/*
 * Yields a ViewModelStore on demand by asking the supplied producer for its owner.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class TimeFenceInterceptFragmentViewModelStore(
    private val ownerProducer: () -> ViewModelStoreOwner,
) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // The producer runs on every call; its owner is not cached here.
        return ownerProducer().viewModelStore
    }
}
