/*
 * An eager singleton reached through instance(). heatMapApi starts as PageNameProvider.NONE and is
 * replaced when the module installs.
 */
package heatmap

import module.PageNameProvider

/**
 * The module's entry; its page names come from the module once it is installed.
 */
class HeatMapBusinessService private constructor() {

    @Volatile
    var heatMapApi: PageNameProvider = PageNameProvider.NONE

    companion object {
        private val INSTANCE = HeatMapBusinessService()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
