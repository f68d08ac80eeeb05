/*
 * Extensions here wrap Runnables, Callables and lambdas into JobRunnable or JobCallable, and swap
 * out-of-range numbers for a default. The constants name trace session phases, pool types and a
 * log tag.
 */
package com.didi.sdk.the_one_executors

import app.executor.JobCallable
import app.executor.JobRunnable
import java.util.concurrent.Callable

/*==============================================================扩展区域==============================================================*/
fun Runnable.toJob(): JobRunnable {
    return JobRunnable(this)
}

fun <T> Callable<T>.toCall(): JobCallable<T> {
    return JobCallable(this)
}

fun (() -> Unit).toJob(): JobRunnable {
    return JobRunnable(this)
}

fun <T> (() -> T).toCall(): JobCallable<T> {
    return JobCallable(this)
}

/**
 * Only negatives are replaced: -1 safeIntOrDefault 5 gives 5, while 0 stays 0.
 */
infix fun Int.safeIntOrDefault(default: Int): Int {
    return selectInt({ it < 0 }, default)
}

infix fun Long.safeLongOrDefault(default: Long): Long {
    return selectLong({ it < 0L }, default)
}

/**
 * The predicate decides replacement: selectInt({ it > 10 }, 10) turns 42 into 10 and leaves 7.
 */
fun Int.selectInt(pre: (n: Int) -> Boolean, default: Int): Int = if (pre(this)) default else this

fun Long.selectLong(pre: (n: Long) -> Boolean, default: Long): Long = if (pre(this)) default else this

const val TRACE_SESSION_ADD = 1

const val TRACE_SESSION_START = 2

const val TRACE_SESSION_END = 3

//CPU型线程池 Default
const val TYPE_CPU = 1

//IO型线程池 InputOutput
const val TYPE_IO = 2

//备用线程池
const val TYPE_BACKUP = 3

const val TAG = "TheOneExecutors"
