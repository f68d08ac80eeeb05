package com.didi.sdk.business.core.orderselector.api

import module.PageNameProvider

/**
 * The module's entry; its page names come from the module once it is installed.
 */
class ServiceManager private constructor() {

    @Volatile
    var lineSelectApi: PageNameProvider = PageNameProvider.NONE

    companion object {
        private val INSTANCE = ServiceManager()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
