/*
 * Keeps the locals of CARenderEngineManager.renderView across suspension points as untyped fields,
 * along with the state label and the value it resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of [CARenderEngineManager.renderView].
 */
internal class CARenderEngineManagerRenderViewContinuation(
    private val manager: CARenderEngineManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var thisRef: Any? = null
    var context: Any? = null
    var casperDelegate: Any? = null
    var batchCardRenderStartTimeBlock: Any? = null
    var batchRenderDurationListener: Any? = null
    var cardModel: Any? = null
    var cache: Any? = null
    var renderEngineInstance: Any? = null
    var thisRunIfNotNull: Any? = null
    var itEngine: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps the state bits below it. It then re-enters
        // renderView with null arguments and this object, so the resumed call must rely on the
        // fields saved here.
        this.label = this.label or Integer.MIN_VALUE
        return manager.renderView(null, null, null, null, null, this)
    }

    var result: Any? = null
}
