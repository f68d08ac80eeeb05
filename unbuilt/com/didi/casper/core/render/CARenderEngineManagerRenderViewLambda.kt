/*
 * Renders one card as a single-argument suspend lambda. It configures the given CARenderEngine
 * from the manager and the caller, awaits engine.renderView, then reports timing and outcome.
 * State 0 records the start times and starts the render; if the engine suspends, state 1 later
 * receives its Result. A successful render feeds the duration listener and a type 1 monitor event,
 * a failure emits a type 0 event, and the lambda yields the View or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperEvent
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.Result
import kotlin.Unit
import kotlin.collections.mutableMapOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CARenderEngineManagerRenderViewLambda(
    private val engine: CARenderEngine,
    completion: Continuation<*>?,
    private val manager: CARenderEngineManager,
    private val outerContinuation: Continuation<*>?,
    private val cardModel: CACasperCardModel,
    private val batchCardRenderStartTimeBlock: ((CACasperCardModel, Long) -> Long?)?,
    private val context: Context,
    private val casperDelegate: CACasperManagerDelegate?,
    private val batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)?
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Continuation<Unit>, Any?> {
    private var startTime: Long = 0
    private var renderStartTime: Long = 0
    private var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return CARenderEngineManagerRenderViewLambda(
            engine,
            completion,
            manager,
            outerContinuation,
            cardModel,
            batchCardRenderStartTimeBlock,
            context,
            casperDelegate,
            batchRenderDurationListener
        )
    }

    override fun invoke(p1: Continuation<Unit>): Any? {
        return (create(p1) as CARenderEngineManagerRenderViewLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val renderResult: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                startTime = System.currentTimeMillis()
                // The batch block may shift the start used for the listener's duration. When the
                // block is absent or returns null, startTime is used.
                renderStartTime = batchCardRenderStartTimeBlock?.invoke(cardModel, startTime) ?: startTime
                // The engine fields are assigned before label moves to 1 and before the render
                // call is made.
                engine.context = context
                engine.cache = manager.cache
                engine.renderEngineInstance = manager.renderEngineInstance
                engine.casperDelegate = casperDelegate
                this.label = 1
                renderResult = engine.renderView(cardModel, this)
                // COROUTINE_SUSPENDED is passed up unchanged; the engine later resumes this object
                // into state 1.
                if (renderResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // A failed resumption throws here instead of reaching the reporting below.
            1 -> renderResult = result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        @Suppress("UNCHECKED_CAST")
        val view = renderResult as Result<View?>
        if (view.isSuccess) {
            val endTime = System.currentTimeMillis()
            // For example, startTime 1000, a block returning 900 and endTime 1300 give the
            // listener 400, while the event reports 300.
            val realRenderDuration = endTime - renderStartTime
            batchRenderDurationListener?.invoke(cardModel, realRenderDuration)

            CACasperEvent.onCAEvent(
                "tech_casper_monitor_instance_render_result",
                mutableMapOf<String, Any?>("type" to 1, "duration" to (endTime - startTime)).also {
                    it.putAll(cardModel.toMap())
                }
            )
        }
        // A failed Result always carries an exception, so this branch and the success branch never
        // both run.
        if (view.exceptionOrNull() != null) {
            CACasperEvent.onCAEvent(
                "tech_casper_monitor_instance_render_result",
                mutableMapOf<String, Any?>("type" to 0).also {
                    it.putAll(cardModel.toMap())
                }
            )
        }
        // A failure maps to null, and a success may itself hold a null View.
        return if (view.isFailure) null else view.getOrNull()
    }
}
