/*
 * Marker interface for a Runnable task that returns no result.
 */
package app.executor

interface RunnableTask : Runnable
