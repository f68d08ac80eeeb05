/*
 * Registers a WatermarkProtocol implementation with WatermarkAdapter. Most of its getters read the
 * host's singleton services at the moment the adapter calls them, while the switch key, API URL
 * and extra params are fixed. The anonymous object captures app, so it stays reachable through the
 * protocol. init must run before the adapter needs these values, and destroy only calls the
 * adapter's refresh.
 */
package driver.watermark

import android.app.Application
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserInfoService
import com.didi.sdk.foundation.hybrid.view.HybridView
import com.didi.sdk.foundation.passport.PassportManager
import watermark.WatermarkAdapter
import watermark.protocol.WatermarkProtocol

object WatermarkInitializer {

    const val API_URL = "https://watermark.service.example/api/driver/watermark/getImage"

    const val WATERMARK_SWITCH_KEY = "driver_watermark_enable"

    @JvmStatic
    fun init(app: Application) {
        WatermarkAdapter.init(object : WatermarkProtocol {
            override fun getApplication(): Application = app

            // Falls back to 2 when the platform type is missing or not a number
            override fun getPlatformType(): Int = AccountManager.getInstance().platformType?.toIntOrNull() ?: 2

            override fun getExtraParams(): HashMap<String, Any>? = null
            override fun getSwitchKey(): String = WATERMARK_SWITCH_KEY
            // User, city, passport and token getters may return null and are passed on without a
            // default, unlike getPlatformType.
            override fun getUserId(): String? = UserInfoService.getInstance().getUserId()
            override fun getCityId(): String? = LocationProvider.getInstance().cityId

            // Hybrid containers are named by their model, others by their class name
            override fun getContainerName(container: Any): String {
                if (container is HybridView) {
                    // A HybridView whose model or page name is null yields an empty string rather
                    // than falling back to its class name.
                    return container.hybridModel?.getPageName() ?: ""
                }
                return container.javaClass.simpleName
            }

            override fun getApiUrl(): String = API_URL
            override fun getAppVersion(): String = AccountManager.getInstance().versionName

            override fun getPassportId(): String? = PassportManager.getInstance().getPassportId()

            override fun getDriverToken(): String? = DriverInfo.getInstance().token
        })
    }

    @JvmStatic
    fun destroy() {
        WatermarkAdapter.refresh()
    }
}
