/*
 * Answers whether emergency handling is allowed by checking Wi-Fi, driver activity, online state
 * and VPN in that order; the first matching branch decides.
 */
package app.msgbox.item

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.tools.utils.NetworkUtils
import emergency.EmergencyChecker
import status.DriverStatusProvider

class EmergencyNoticeChecker : EmergencyChecker.BaseChecker() {
    override fun isEmergencyAllowed(isEmergencyType: Boolean): Boolean {
        return when {
            NetworkUtils.NetworkState.isWifiConnected(AppContextProvider.get().appContext) -> true
            DriverStatusProvider.get().isActive && !isEmergencyType -> true
            // Reached only when Wi-Fi is off and the driver-activity branch did not match; being
            // online or on a VPN then yields false, otherwise true.
            OnlineStateBusinessService.getInstance()
                .isOnline || NetworkUtils.NetworkState
                .isVpnActive(AppContextProvider.get().appContext) -> false
            else -> true
        }
    }
}
