/*
 * Wraps a suspend block that produces a View as a two-argument suspend lambda taking a
 * CoroutineScope, so that it can be started inside a scope. invoke builds a fresh copy through
 * create, binds the scope to it, and runs its state machine. State 0 calls the block with this
 * object as its continuation. If the block returns without suspending, that value goes straight
 * back to the caller; otherwise state 1 later returns the value the block resumes with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.didi.casper.core.render

import android.view.View
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CARenderEngineManagerRenderViewExViewLambda(
    private val renderBlock: suspend () -> View?,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private lateinit var scope: CoroutineScope
    private var label = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val funcCreate = CARenderEngineManagerRenderViewExViewLambda(renderBlock, completion)
        funcCreate.scope = value as CoroutineScope
        return funcCreate
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Result.success(Unit) is the starting input, so the getOrThrow call in state 0 passes.
        return (create(p1, p2) as CARenderEngineManagerRenderViewExViewLambda).invokeSuspend(Result.success(Unit))
    }

    private var scopeRef: CoroutineScope? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.getOrThrow()
                scopeRef = scope
                this.label = 1
                // Runs the suspend block directly with this lambda as its continuation
                @Suppress("UNCHECKED_CAST")
                return (renderBlock as (Continuation<View?>) -> Any?).invoke(this as Continuation<View?>)
            }

            // This state is reached only after the block suspended and then resumed this
            // continuation; a failed result is rethrown here.
            1 -> {
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
