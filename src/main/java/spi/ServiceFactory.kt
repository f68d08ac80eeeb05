/*
 * Loads every registered implementation eagerly into a list and creates new instances on every
 * call.
 */
package spi

import java.util.ServiceLoader

/**
 * The implementations of a service registered in META-INF/services.
 */
object ServiceFactory {
    @JvmStatic
    fun <T> load(service: Class<T>): Iterable<T> = ServiceLoader.load(service, service.classLoader).toList()
}
