/*
 * Runs the VDR plugin as a command-line demo. main() runs the single Robolectric test through
 * JUnitCore so the Android environment is set up, prints any failure traces and exits with 0 or 1.
 * The test loads the plugin, starts it, passes each fix from the vdr.fixes property to the engine
 * callback and prints what the listener receives.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.ServiceFactory
import kotlin.system.exitProcess

/**
 * The location SDK's part, as a short example (README): it finds the VDR plugin through
 * ServiceFactory by its interface, as the SDK does, adds a listener, starts it, hands the
 * engine the fixes in -Dvdr.fixes ("lat,lng ..." pairs) and prints what reaches the listener.
 */
fun main() {
    val result = JUnitCore.runClasses(VdrHost::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class VdrHost {

    @Test
    fun run() {
        val plugin = ServiceFactory.load(DLocationPlugin::class.java).first()
        println("loaded ${plugin.getServiceProvider()?.alias}")
        plugin.setLocationListener(object : DLocationListener {
            override fun onLocationChanged(location: DLocation) = println("listener got $location")
        })
        plugin.start()
        // The 300 ms pause gives the plugin's start-up work time to run before fixes arrive.
        Thread.sleep(300)
        // Blank pieces from repeated spaces are skipped. A pair without a comma, or one holding a
        // non-number, throws and fails the run.
        System.getProperty("vdr.fixes").orEmpty().split(' ').filter { it.isNotBlank() }.forEach { pair ->
            val (lat, lng) = pair.split(',').map { it.toDouble() }
            println("engine fix $lat,$lng")
            NativeUtils.onSensorLocation(DLocation(lat, lng))
        }
        plugin.stop()
    }
}
