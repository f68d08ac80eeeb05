/*
 * Exposes the app's identity and the signed-in state through one shared instance. Each property
 * reads live on every access, from the app context, the system, the key-value items or the
 * driver's info, so values follow changes to locale, preferences or sign-in. Only companyId is
 * held here.
 */
package com.didi.sdk.business.api

import android.content.pm.ApplicationInfo
import util.SystemUtil
import java.util.TimeZone

/**
 * The signed-in account and the app it runs in.
 */
class AccountManager private constructor() {

    private val appContext get() = AppContextProvider.getInstance().appContext

    val packageName: String
        get() = appContext.packageName

    val isDebuggable: Boolean
        get() = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    val versionName: String
        get() = SystemUtil.getVersionName() ?: ""

    /** The platform the app reports, provisioned into the key-value item "platform_type". */
    val platformType: String?
        get() = QuavaRa.getInstance().getItem("platform_type")

    /** The country of the app's locale. */
    val countryCode: String
        get() = appContext.resources.configuration.locales[0].country

    fun getTimeZone(): TimeZone = TimeZone.getDefault()

    /** The driver's company; empty until a sign-in sets it. */
    @Volatile
    var companyId: String = ""

    /** Signed in when the driver has a uid. */
    fun isLogin(): Boolean = DriverInfo.instance().getUid() != 0L

    companion object {
        private val INSTANCE = AccountManager()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun get() = INSTANCE
    }
}
