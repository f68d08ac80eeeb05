/*
 * A Runnable base whose mode-carrying context can be replaced after construction.
 */
package scheduling

internal class TaskContext(val taskMode: Int)

internal abstract class Task(@JvmField var taskContext: TaskContext) : Runnable
