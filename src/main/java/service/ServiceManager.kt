package service

import kotlin.reflect.KClass

/**
 * Registers a class as the implementation of a service, under an alias.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceManager(val value: KClass<*>, val alias: String = "")
