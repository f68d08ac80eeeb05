/*
 * Wraps one service class and runs a new ServiceLoader lookup through that class's own class
 * loader on every getService call, so each call creates new instances.
 */
package router

import java.util.ServiceLoader

/**
 * Finds a service's implementation, registered in META-INF/services.
 */
class ServiceFactory<T> private constructor(private val service: Class<T>) {

    /** The first implementation registered, or null. */
    fun getService(): T? = ServiceLoader.load(service, service.classLoader).firstOrNull()

    companion object {
        @JvmStatic
        fun <T> build(service: Class<T>) = ServiceFactory(service)
    }
}
