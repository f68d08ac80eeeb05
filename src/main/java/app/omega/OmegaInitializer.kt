/*
 * Installs an event-reporting request factory on the shared EventReporter, then records one
 * tracked value. initOmega builds the factory from the application, two hosts read from
 * HostConfig, and an app-info provider that answers with a fixed id, an empty channel and
 * AccountManager values.
 */
package app.omega

import android.app.Application
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.EventReporter
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.RequestBuilderFactory
import annotations.ApiMarker

object OmegaInitializer {

    /**
     * Omega虚拟APPID
     */
    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "YOUR_OMEGA_APP_ID"

    @ApiMarker
    @JvmStatic
    fun initOmega(app: Application) {
        // The factory is set before the track call at the end, so that call runs only once this
        // configuration is in place.
        EventReporter.getInstance().setFactory(
            RequestBuilderFactory.Builder()
                .application(app)
                .masHost(HostConfig.getInstance().masHost)
                .omegaHost(HostConfig.getInstance().omegaHost)
                .appInfoProvider(object : RequestBuilderFactory.AppInfoProvider {
                    override fun getAppId(): String {
                        return OMEGA_VIRTUAL_PACKAGE_NAME
                    }

                    override fun getPackageName(): String {
                        // Read from AccountManager on each call, not captured once during init.
                        return AccountManager.getInstance().packageName
                    }

                    override fun getChannel(): String {
                        return ""
                    }

                    override fun getCompanyId(): String {
                        return AccountManager.getInstance().companyId
                    }
                }).build()
        )
        EventReporter.getInstance().track("source_type", 2)
    }
}
