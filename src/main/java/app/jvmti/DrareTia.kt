/*
 * Attaches a JVMTI agent library to the running ART process and exposes its class and stack
 * queries. initCore loads the native library and calls attachAgent, which wraps
 * Debug.attachJvmtiAgent between enableHack and resetHack, so the runtime is made debuggable only
 * for the attach. The isHack flag links those two steps, so the flags are cleared only after they
 * were actually set. addTiListener and stopTiListener are a start/stop pair guarded by
 * startTiListener, and the query methods pass straight through to the NativeLib instance.
 */
package app.jvmti

import android.content.Context
import android.os.Build
import android.os.Debug
import app.abi.CoverageLogger
import app.abi.shouldLoadNative
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import loader.NativeLoadConfig
import environment.AppEnvironment
import draretia.AnalyticsHub

object DrareTia {

    private const val SUPPORT_ABI = "arm64-v8a"
    private const val LIB_NAME = "libjvmtiapm.so"

    private const val TAG = "jvmti"

    private val jvmtiLib = NativeLib()

    /**
     * Set to true only after attachAgent returns without throwing; readable and writable from
     * outside.
     */
    var jvmTiEnable = false

    /**
     * True between addTiListener and the matching stopTiListener, so attachRelease runs at most
     * once per start.
     */
    private var startTiListener = false

    private var isHack = false

    fun initCore(context: Context) {
        CoverageLogger.instance.debug(TAG, "JVMTI core init start...")
        // The native load config is loaded before shouldLoadNative is asked, with 28, 34 and
        // SUPPORT_ABI as its arguments.
        NativeLoadConfig.instance.load(context)
        if (shouldLoadNative(28, 34, SUPPORT_ABI, context)) {
            // The library must be loaded before attachAgent, since the agent is attached by the
            // name LIB_NAME.
            System.loadLibrary("jvmtiapm")
            attachAgent(LIB_NAME, javaClass.classLoader!!)
            jvmTiEnable = true
            AnalyticsHub.tracker.track(mapOf("jvmti_state" to "enable"))
        }
    }

    private fun attachAgent(agentPath: String, classLoader: ClassLoader?) {
        // Debug.attachJvmtiAgent exists only from API 28 (P), so older systems only log a warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CoverageLogger.instance.debug(TAG, "package Release need hack")
            // The flags are reset even when the attach throws.
            try {
                enableHack()
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                resetHack()
            }
        } else {
            CoverageLogger.instance.warn(TAG, "The current system version does not support jvmti! Do nothing...")
        }
    }

    // Makes the runtime debuggable for the time the agent is attached.
    private fun enableHack() {
        val jdwpResult = jvmtiLib.setJdwpAllow(true)
        val debuggableResult = jvmtiLib.setJavaDebuggable(true, RuntimeDebugState.KJavaDebuggableAtInit.ordinal)
        // Any non-zero result from either call aborts the attach with an exception carrying
        // package, version, model and OS version.
        if (jdwpResult != 0 || debuggableResult != 0) {
            throw JvmTiEnvFailException(
                AppEnvironment.packageName(),
                AppEnvironment.versionName(),
                AppEnvironment.model(),
                AppEnvironment.osVersion())
        }
        // Set only after both calls return 0.
        isHack = true
        CoverageLogger.instance.debug(TAG, "hackRelease")
    }

    private fun resetHack() {
        // If enableHack threw, isHack is still false and nothing is undone.
        if (isHack) {
            jvmtiLib.setJdwpAllow(false)
            jvmtiLib.setJavaDebuggable(false, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            // Clearing the flag makes a second call a no-op.
            isHack = false
            CoverageLogger.instance.debug(TAG, "resetHack")
        }
    }

    fun addTiListener() {
        jvmtiLib.attachInit()
        startTiListener = true
    }

    fun stopTiListener() {
        if (startTiListener) {
            jvmtiLib.attachRelease()
            startTiListener = false
        } else {
            CoverageLogger.instance.debug(TAG, "TiListener has been removed already!")
        }
    }

    fun listLoadedClasses(list: MutableList<String>) {
        // Results are written into the caller's list rather than returned.
        jvmtiLib.getLoadedClasses(list)
    }

    fun dumpStackTrace(thread: Thread, maxCount: Int): String {
        // apply logs the trace and then returns the same string unchanged.
        return jvmtiLib.getStackTrace(thread, maxCount).apply {
            CoverageLogger.instance.debug(TAG, "getStackTrace\r\n$this")
        }
    }
}
