/*
 * A single-method interface, so a lambda can implement it. NONE answers null for every fragment,
 * including a null one.
 */
package module

import androidx.fragment.app.Fragment

/**
 * A module's answer to which of its pages a fragment is; null when the fragment is not one.
 * A module that is not installed has no pages.
 */
fun interface PageNameProvider {
    fun getPageName(fragment: Fragment?): String?

    companion object {
        @JvmField
        val NONE = PageNameProvider { null }
    }
}
