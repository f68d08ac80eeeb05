/*
 * Marker interface for a Callable that returns a T result.
 */
package app.executor

import java.util.concurrent.Callable

interface CallableTask<T> : Callable<T>
