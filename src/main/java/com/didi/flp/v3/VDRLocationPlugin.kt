/*
 * Runs a native VDR fusion engine and fans its fused locations out to registered callbacks. start
 * posts native setup through vdrThreadDispatcher, including a native listener that sends each
 * fused DLocation to locationOutPutStrategy. That method drops NaN and incorrect fixes, then feeds
 * location listeners, slope, low-confidence and GNSS calibration callbacks from one location.
 * isRunning gates start and stop, and it is flipped on the caller's thread right after posting,
 * before the posted work runs.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocCorrect
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import locsdk.vdr.ConfigKeys
import debug.LocationDebugger
import service.ServiceManager
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@Keep //建议添加有Keep注解的防止被混淆
@ServiceManager(value = DLocationPlugin::class, alias = "alias_didi_vdr") //为上层接口与本类建立映射，方便调用者直接使用上层接口进行调用
open class VDRLocationPlugin : DLocationPlugin {

    /**
     * Called for every accepted location whose VDR extra has slopeStatus 0 or 1, so the same
     * status can be reported again and again.
     */
    interface SlopeStatusCallBack {
        fun onSlopeStatusChanged(
            slopeStatus: SlopeStatusEnum
        )
    }

    /**
     * Called for every accepted location whose VDR extra has lowConfidenceStatus 0 or 1; note that
     * 0 maps to HIGH and 1 to LOW.
     */
    interface LowConfidenceStatusCallBack {
        fun onLowConfidenceStatusChanged(
            lowConfidenceStatusEnum: LowConfidenceStatusEnum
        )
    }

    /**
     * Called only when the location's extra map holds a DLocationExtraGNSSCalInfo under that
     * class's name.
     */
    interface GnssCalResultCallBack {
        fun onGnssCalResult(info: DLocationExtraGNSSCalInfo)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT, TUNNEL_IN
    }

    enum class LowConfidenceStatusEnum {
        LOW, HIGH
    }

    /**
     * Sets drop duplicate registrations, and copy-on-write iteration walks a snapshot, so
     * callbacks may be added or removed while a location is being delivered.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy { CopyOnWriteArraySet<DLocationListener>() }

    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy { CopyOnWriteArraySet<SlopeStatusCallBack>() }

    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy { CopyOnWriteArraySet<LowConfidenceStatusCallBack>() }

    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallBack> by lazy { CopyOnWriteArraySet<GnssCalResultCallBack>() }

    /**
     * Records that start or stop was requested, not that native work finished, because it is set
     * before the posted task runs.
     */
    val isRunning by lazy {
        AtomicBoolean(false)
    }

    private fun locationOutPutStrategy(location: DLocation?) {
        // A null location passes both checks and reaches the delivery branch, where the null-safe
        // calls below make every callback a no-op.
        if (location != null && location.isNaNError()) {
            LogHelper.logger.info("[ESKF] --> DLocation isNaNError")
            LocationDebugger.record("Nan", location)
        } else if (location != null && !location.isLocCorrect()) {
            LogHelper.logger.info("[ESKF] --> DLocation locCorrect")
            LocationDebugger.record("Correct", location)
        } else {
            // Listeners get the location before any status callbacks are evaluated.
            mDLocationListenerList.forEach { locationListener ->
                location?.let { locationListener.onLocationChanged(it) }
            }

            mSlopeStatusCallBackList.forEach { cb ->
                val vdrInfo: DLocationExtraVDRInfo? =
                    location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
                // For example, slopeStatus 1 gives TUNNEL_IN; a missing VDR extra or any value
                // other than 0 or 1 skips the callback.
                when (vdrInfo?.slopeStatus) {
                    0 -> {
                        cb.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                    }

                    1 -> {
                        cb.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                    }
                }
            }

            mLowConfidenceStatusCallBackList.forEach { cb ->
                val vdrInfo: DLocationExtraVDRInfo? =
                    location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
                when (vdrInfo?.lowConfidenceStatus) {
                    0 -> {
                        cb.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.HIGH)
                    }

                    1 -> {
                        cb.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.LOW)
                    }
                }
            }

            // Reads the extra map by class name rather than through getDLocationExtra; the safe
            // cast yields null, and so no call, if that entry has another type.
            mGnssCalResultCallBackCallBackList.forEach { cb ->
                val gnssCalInfo =
                    location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
                gnssCalInfo?.let {
                    cb.onGnssCalResult(it)
                }
            }
        }
    }

    companion object {

        /**
         * getVdrLocationPlugin always returns this instance; objects built with the public
         * constructor have their own callback sets and flag.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getVdrLocationPlugin(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }

    override fun getServiceProvider(): ServiceManager? {
        return super.getServiceProvider()
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        // The local set, not super, is what locationOutPutStrategy delivers to.
        mDLocationListenerList.add(locationListener)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }


    override fun start() {
        // A second start while the flag is set does nothing, even if the first posted task has not
        // run yet.
        if (isRunning.get()) {
            return
        }

        vdrThreadDispatcher().post {
            // Config is read when the posted task runs, not when start is called.
            val isUseGnss: Boolean = ApolloProxy.getInstance().getConfig().isUseGnss
            val fusionVersion: Int = ApolloProxy.getInstance().getConfig().fusionVersion
            val is84: Boolean = ApolloProxy.getInstance().getConfig().is84

            LogHelper.logger.info("ESKF start isMinSystem=${ConfigKeys.eskfDebugFlag}, IS_DEBUG=false, isUseGnss=${isUseGnss}, fusionVersion=${fusionVersion}, is84=${is84}")

            JniUtils.initWrapper(-2, false, ConfigKeys.eskfDebugFlag, isUseGnss, fusionVersion, is84)
            JniUtils.startVDR()
            // The ephemeris path is passed only after startVDR, and only if one was recorded.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }
            // Each posted start registers a new native listener that routes fused locations into
            // locationOutPutStrategy.
            NativeUtils.setFuseLocNativeListener(object :
                NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }
            })
        }
        // Set right after posting, so the flag is true before native init finishes.
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        // Native shutdown is posted through the same dispatcher as start.
        vdrThreadDispatcher().post {
            LogHelper.logger.info("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    /**
     * Because stop clears the flag at once, the start that follows is not blocked; its task is
     * posted after the stop task.
     */
    override fun reStart() {
        stop()
        start()
    }

    /**
     * Only clears the flag and posts no stopVDR, so a later start runs native init again.
     */
    override fun destroy() {
        super.destroy()
        isRunning.set(false)
    }
}
