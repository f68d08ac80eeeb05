/*
 * Holds the constants for a work-stealing buffer. The capacity is 1 shl 7, which is 128, and MASK
 * is 127 for wrapping indices.
 */
package scheduling

internal typealias StealingMode = Int

internal const val NOTHING_TO_STEAL = -2L
internal const val BUFFER_CAPACITY_BASE = 7
internal const val BUFFER_CAPACITY = 1 shl BUFFER_CAPACITY_BASE
internal const val MASK = BUFFER_CAPACITY - 1
internal const val TASK_STOLEN = -1L
/**
 * STEAL_ANY is 3, which is the bitwise union of the CPU-only flag (2) and the blocking-only flag
 * (1).
 */
internal const val STEAL_ANY: StealingMode = 3
internal const val STEAL_CPU_ONLY: StealingMode = 2
internal const val STEAL_BLOCKING_ONLY: StealingMode = 1

// Task mode 1 marks a blocking task.
internal val Task.maskForStealingMode: StealingMode
    get() = if (taskContext.taskMode != 1) STEAL_CPU_ONLY else STEAL_BLOCKING_ONLY
