/*
 * Implementations can be called like a no-argument function through invoke.
 */
package util.callback

/**
 * 取值提供器
 */
interface ValueProvider<R> : Function<R> {
    operator fun invoke(): R
}
