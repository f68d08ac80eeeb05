/*
 * One shared instance holds a replaceable PageNameProvider, NONE until set; Volatile makes a new
 * provider visible to other threads at once.
 */
package boomorder

import module.PageNameProvider

/**
 * The module's entry; its page names come from the module once it is installed.
 */
class BoomOrderBusinessService private constructor() {

    @Volatile
    var boomApi: PageNameProvider = PageNameProvider.NONE

    companion object {
        private val INSTANCE = BoomOrderBusinessService()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
