package service

import java.util.ServiceLoader

/**
 * Finds every implementation of a service registered in META-INF/services, in order.
 */
object ServiceFactory {

    @JvmStatic
    fun <T> load(service: Class<T>): Iterable<T> = ServiceLoader.load(service, service.classLoader)
}
