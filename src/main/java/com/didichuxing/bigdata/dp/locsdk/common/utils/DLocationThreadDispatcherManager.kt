/*
 * Holds a process-wide registry of named dispatchers behind one read-write lock. stopAll stops
 * every registered dispatcher, then empties the map. getOrCreateDispatcher holds the write lock
 * while calling getDispatcher and createDispatcher, which lock again; ReentrantReadWriteLock
 * allows this, since the write-lock holder may re-take both locks.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock

object DLocationThreadDispatcherManager {

    /**
     * Public so the inline getOrCreateDispatcher can reach it.
     */
    val lock = ReentrantReadWriteLock()
    private val dispatchers: MutableMap<String, IThreadDispatcher> = mutableMapOf()

    fun createDispatcher(name: String): IThreadDispatcher {
        lock.writeLock().lock()
        try {
            val dispatcher = DLocationThreadDispatcher(name)
            // A repeated name replaces the entry without stopping the old dispatcher.
            dispatchers[name] = dispatcher
            return dispatcher
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun stopAll() {
        lock.writeLock().lock()
        try {
            dispatchers.values.forEach {
                it.stop()
            }
            dispatchers.clear()
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun getDispatcher(name: String): IThreadDispatcher? {
        lock.readLock().lock()
        try {
            return dispatchers[name]
        } finally {
            lock.readLock().unlock()
        }
    }

    inline fun <reified T : IThreadDispatcher> getOrCreateDispatcher(name: String): T {
        lock.writeLock().lock()
        try {
            var dispatcher = getDispatcher(name)
            if (dispatcher == null) {
                dispatcher = createDispatcher(name)
            }
            // T is reified, so a mismatched type throws ClassCastException.
            return dispatcher as T
        } finally {
            lock.writeLock().unlock()
        }
    }

}
