/*
 * Holds one page-name provider for the module. It starts as NONE until something replaces it, and
 * it is volatile, so a set on one thread is seen on others.
 */
package com.didi.sdk.business.core.broadorder.api

import module.PageNameProvider

/**
 * The module's entry; its page names come from the module once it is installed.
 */
class BroadOrderBusinessService private constructor() {

    @Volatile
    var onBroadOrderListener: PageNameProvider = PageNameProvider.NONE

    companion object {
        private val INSTANCE = BroadOrderBusinessService()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
