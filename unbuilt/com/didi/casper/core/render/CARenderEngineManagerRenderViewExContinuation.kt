/*
 * Keeps thisRef, cardModel and renderBlock of CARenderEngineManager.renderViewEx across a
 * suspension, with the state label and the resumed result. On resume it stores the result, sets
 * the sign bit of label and calls renderViewEx again with null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of [CARenderEngineManager.renderViewEx].
 */
internal class CARenderEngineManagerRenderViewExContinuation(
    private val manager: CARenderEngineManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var thisRef: Any? = null
    var cardModel: Any? = null
    var renderBlock: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return manager.renderViewEx(null, null, this)
    }

    var result: Any? = null
}
