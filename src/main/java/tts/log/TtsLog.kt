/*
 * Exposes static, Java-callable helpers that forward to shared SDK singletons: adding a request
 * listener to DriverInfo, reading the app Context from AppContextProvider, and writing debug or
 * error logs through LogProvider.
 */
package tts.log

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.Listeners
import com.didi.sdk.business.api.LogProvider

class TtsLog {

    companion object TtsLogger {

        @JvmStatic
        fun addListener(listener: Listeners.RequestListener) {
            DriverInfo.getInstance().addListener(listener)
        }

        @JvmStatic
        fun getAppContext(): Context {
            return AppContextProvider.getInstance().appContext
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogProvider.l().d(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            LogProvider.l().error(msg, throwable)
        }
    }
}
