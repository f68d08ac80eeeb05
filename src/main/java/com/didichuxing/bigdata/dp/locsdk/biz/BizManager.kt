/*
 * One shared registry; the copy-on-write set ignores duplicates and lets listeners be added or
 * removed while another thread iterates over it.
 */
package com.didichuxing.bigdata.dp.locsdk.biz

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the listeners of the app's business state.
 */
class BizManager private constructor() {

    private val listeners = CopyOnWriteArraySet<BizStateListener>()

    fun addBizStateListener(listener: BizStateListener) {
        listeners.add(listener)
    }

    fun removeBizStateListener(listener: BizStateListener) {
        listeners.remove(listener)
    }

    companion object {
        private val INSTANCE = BizManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
