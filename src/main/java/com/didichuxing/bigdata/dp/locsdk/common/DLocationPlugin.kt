/*
 * The defaults make listener handling and destroy do nothing, so a plugin must only implement
 * start, stop and reStart; getServiceProvider returns null when the class has no ServiceManager
 * annotation.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import service.ServiceManager

/**
 * A location source that the location SDK loads: it is found by its ServiceManager
 * annotation, gets listeners and is started and stopped.
 */
interface DLocationPlugin {

    /** The annotation the plugin is registered under. */
    fun getServiceProvider(): ServiceManager? = javaClass.getAnnotation(ServiceManager::class.java)

    fun setLocationListener(locationListener: DLocationListener) {}

    fun removeLocationListener(locationListener: DLocationListener) {}

    fun start()

    fun stop()

    fun reStart()

    fun destroy() {}
}
