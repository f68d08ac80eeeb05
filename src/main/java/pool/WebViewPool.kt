/*
 * One shared, thread-safe stack. release pushes to the front and acquire takes from the front, so
 * the view released last comes back first, and an empty pool gives null.
 */
package pool

import hybrid.HybridView
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * Web views released by closed containers, taken again by new ones.
 */
class WebViewPool private constructor() {

    private val views = ConcurrentLinkedDeque<HybridView>()

    fun acquire(): HybridView? = views.pollFirst()

    fun release(view: HybridView) {
        views.offerFirst(view)
    }

    companion object {
        @JvmField
        val pool = WebViewPool()
    }
}
