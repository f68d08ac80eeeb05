/*
 * All four accessors go through find, then get or set on the target, or on null for static fields.
 */
package com.didi.sdk.tools.utils

import java.lang.reflect.Field

/**
 * Reads and writes fields by name, searching the class and its superclasses; a missing field
 * reads as null and is not written.
 */
object ReflectUtils {

    /**
     * Walks the class, its superclass and so on until null, and takes the first class that
     * declares the name, so a subclass field hides a field of the same name higher up; lookup
     * failures are swallowed, and the field found is made accessible.
     */
    private fun find(type: Class<*>?, name: String): Field? =
        generateSequence(type) { it.superclass }.mapNotNull { runCatching { it.getDeclaredField(name) }.getOrNull() }
            .firstOrNull()?.apply { isAccessible = true }

    @JvmStatic
    fun getField(target: Any, name: String): Any? = find(target.javaClass, name)?.get(target)

    @JvmStatic
    fun setField(target: Any, name: String, value: Any?) {
        find(target.javaClass, name)?.set(target, value)
    }

    @JvmStatic
    fun getStaticField(type: Class<*>, name: String): Any? = find(type, name)?.get(null)

    @JvmStatic
    fun setStaticField(type: Class<*>, name: String, value: Any?) {
        find(type, name)?.set(null, value)
    }
}
