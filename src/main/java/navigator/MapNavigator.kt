/*
 * One shared instance holds the page-name provider, and @Volatile makes a provider set on one
 * thread visible on the others.
 */
package navigator

import module.PageNameProvider

/**
 * The module's entry; its page names come from the module once it is installed.
 */
class MapNavigator private constructor() {

    @Volatile
    var navigation: PageNameProvider = PageNameProvider.NONE

    companion object {
        private val INSTANCE = MapNavigator()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
