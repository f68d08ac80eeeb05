/*
 * Routes location, sensor, order, Wi-Fi and GNSS input into the native engine behind JniUtils.
 * Each report method does not call JniUtils on the caller's thread; it posts the call as a
 * Runnable to getVdrThreadDispatcher(). Raw bytes and route ids are also passed to VdrService. The
 * sensor and GNSS listeners are lazily built and held by this object, so the instance given on
 * register is the same one given on unregister. ApolloProxy config is read on each call and gates
 * coordinate conversion, Wi-Fi input and GNSS listening.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.FlpLog
import com.didi.flp.v3.jni.JniUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import geo.CoordinateConverter
import vdr.GnssEventCallback
import com.didi.flp.v3.VdrSensorListener
import vdr.VdrSensorManager
import vdr.VdrService

object LocationDataCenter {

    /**
     * Lazy, so the listener is created on the first register or unregister call and reused after
     * that, which lets the manager match it on removal. Each acceleration sample goes to native
     * code with its timestamp and route id.
     */
    private val mVDRSensorListener by lazy {
        object : VdrSensorListener {
            override fun onAccelerationChanged(values: FloatArray, timestamp: Long, routeId: Long) {
                getVdrThreadDispatcher().post(Runnable {
                    JniUtils.updateAcceleration(values, timestamp, routeId)
                })
            }
        }
    }

    /**
     * Forwards samples the same way as the listener above, but is typed for VdrSensorManagerV3;
     * its register and unregister pair is separate from the first pair.
     */
    private val mVDRSensorListenerV3 by lazy {
        object : VdrSensorListenerV3 {
            override fun onAccelerationChanged(values: FloatArray, timestamp: Long, routeId: Long) {
                getVdrThreadDispatcher().post(Runnable {
                    JniUtils.updateAcceleration(values, timestamp, routeId)
                })
            }
        }
    }

    /**
     * Returns true only if registerListener returns without throwing; any Throwable, errors
     * included, is swallowed and yields false.
     */
    fun registerVdrSensorListener(): Boolean {
        var result = false
        try {
            VdrSensorManager.getInstance().registerListener(mVDRSensorListener)
            result = true
        }catch (e: Throwable){}
        return result
    }

    fun unregisterVdrSensorListener(){
        VdrSensorManager.getInstance().unregisterListener(mVDRSensorListener)
    }

    fun registerVdrSensorListenerV3(): Boolean {
        var result = false
        try {
            VdrSensorManagerV3.getInstance().registerListener(mVDRSensorListenerV3)
            result = true
        }catch (e: Throwable){}
        return result
    }

    fun unregisterVdrSensorListenerV3(){
        VdrSensorManagerV3.getInstance().unregisterListener(mVDRSensorListenerV3)
    }


    fun resetLocationState(){
        getVdrThreadDispatcher().post(Runnable { JniUtils.resetState() })
    }

    fun reportOrderStage(orderStage: Int){
        getVdrThreadDispatcher().post(Runnable { JniUtils.updateOrderStage(orderStage) })
    }

    fun reportOrderStart(orderStartFlag: Int, orderId: String){
        getVdrThreadDispatcher().post(Runnable { JniUtils.updateOrderStart(orderStartFlag, orderId) })
    }

    fun reportOrderFlag(flag: Int){
        getVdrThreadDispatcher().post(Runnable { JniUtils.updateOrderFlag(flag) })
    }

    fun reportLocation(location: Location){
        // This is an alias, not a copy, so the caller sees the converted longitude and latitude on
        // its own Location.
        val newLocation = location
        // Convert the coordinates in place unless the config says they are already corrected
        if (!ApolloProxy.getConfig().switches.coordinateCorrected) {
            // Altitude goes into the transform, but only elements 0 and 1 of the result are
            // written back. The conversion runs on the caller's thread before the update is
            // posted.
            val gcjCoor = CoordinateConverter.transform(location.longitude, location.latitude, location.altitude)
            newLocation.longitude = gcjCoor[0]
            newLocation.latitude =  gcjCoor[1]
        }
        getVdrThreadDispatcher().post(Runnable { JniUtils.updateLocation(newLocation) })
    }

    fun reportRawData(data: ByteArray) {
        getVdrThreadDispatcher().post(Runnable { JniUtils.updateRawData(data) })
        // sendData takes bytes and route ids together. Here the route part is an empty array with
        // -1 as the current id, while updateRouteIds below sends an empty byte array instead.
        VdrService.getInstance().sendData(data, LongArray(0), -1L)
    }

    fun updateRouteIds(allRouteID: LongArray?, currentRouteID: Long){
        getVdrThreadDispatcher().post(Runnable { JniUtils.updateRouteIds(allRouteID, currentRouteID) })
        VdrService.getInstance().sendData(ByteArray(0), allRouteID, currentRouteID)
    }

    fun reportWifiLocation(didiWifiLocation: DidiWifiLocation){
        // When the switch is off, the call is logged and the fix is dropped without being queued.
        if (!ApolloProxy.isOpenWifiLocationNav()) {
            FlpLog.log("[FLP] --> isOpenWifiLocationNav:false")
            return
        }
        getVdrThreadDispatcher().post(Runnable { JniUtils.updateWifiLocation(didiWifiLocation) })
    }

    private val gnssMeasurementsListener by lazy {
        object : GnssEventCallback {
            override fun onEvent(eventArgs: String?) {
                getVdrThreadDispatcher().post(Runnable {
                    // A null event string is dropped only on the dispatcher thread, after the
                    // Runnable has been posted.
                    eventArgs?.let {
                        JniUtils.setGNSSMeasurements(it)
                    }
                })
            }
        }
    }

    fun registerGnssMeasurementsListener() {
        // Register and unregister each read gnssEnable at call time, so each acts only while the
        // switch is on.
        if (ApolloProxy.getConfig().switches.gnssEnable) {
            VdrService.getInstance().addGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.logger.log("addGnssMeasurementsListener")
        }
    }

    fun unregisterGnssMeasurementsListener() {
        if (ApolloProxy.getConfig().switches.gnssEnable) {
            VdrService.getInstance().removeGnssMeasurementsListener(gnssMeasurementsListener)
            LogHelper.logger.log("removeGnssMeasurementsListener")
        }
    }
}
