/*
 * One map for the whole process, from string keys to values, shared through getInstance.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * Values kept in memory for the process's life.
 */
class CacheStore private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any?) {
        // ConcurrentHashMap rejects null values, so putting null removes the key, and get then
        // returns null.
        if (value == null) values.remove(key) else values[key] = value
    }

    companion object {
        private val INSTANCE = CacheStore()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
