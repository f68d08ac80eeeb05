package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

val mainThread by lazy {
    Handler(Looper.getMainLooper())
}

inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    return apply(block)
}

/**
 * Unlike dsl, block runs later inside a posted task, not immediately.
 */
inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
    post {
        block.invoke(this)
    }
}
