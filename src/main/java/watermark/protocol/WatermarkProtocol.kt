/*
 * The contract the host app implements to supply the watermark's application, identity, endpoint
 * and switch key.
 */
package watermark.protocol

import android.app.Application

/**
 * What the watermark takes from the app. config names the remote switch of the watermark.
 */
interface WatermarkProtocol {
    fun getApplication(): Application
    fun getPlatformType(): Int
    fun getExtraParams(): HashMap<String, Any>?
    fun getSwitchKey(): String
    fun getUserId(): String?
    fun getCityId(): String?
    fun getContainerName(container: Any): String
    /**
     * This is the raw API URL; GlobalConfigProtocol rehosts it before use.
     */
    fun getApiUrl(): String
    fun getAppVersion(): String
    fun getPassportId(): String?
    fun getDriverToken(): String?

    val config: String?
        get() = getSwitchKey()
}
