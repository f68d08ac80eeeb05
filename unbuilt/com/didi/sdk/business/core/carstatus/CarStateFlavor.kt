/*
 * Static helpers that Java can call through @JvmStatic. One asks the audio service to check
 * microphone permission. The other applies a get-online-status response to the shared
 * CarStatusManager: it either forces an offline switch, or updates the online state, sets the
 * location report type and sends a broadcast.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.tools.BroadcastUtil

class CarStateFlavor {
    companion object {
        @JvmStatic
        fun startAudioRecord() {
            AudioRecordService.getInstance().checkMicPermissionForScene(
                1, AppContextProvider.getInstance().getContext(), null
            )
        }

        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?): Any? {
            // The result is null when the response is null, errno is non-zero or data is null.
            // Otherwise it is whatever the last call of the chosen branch returns.
            return resp?.takeIf { it.errno == 0 }?.data?.let {
                with(CarStatusManager.getInstance()) {
                    // The server asks the driver to go offline
                    if (it.needOffline == 1) {
                        switchCarStatus(false, 3, 99, true, false, false, null)
                    } else {
                        // Only exactly 1 counts as online, so any other value is treated as
                        // offline.
                        val isOnline = it.isOnline == 1
                        updateOnlineState(isOnline)
                        // isStartOff() is read after updateOnlineState, so this check sees any
                        // change that call made.
                        LocationReportBusinessService.getInstance().updateReportType(
                            if (isStartOff()) 9999 else 10000
                        )
                        BroadcastUtil.sendBroadcast(
                            if (isStartOff()) "action_start_off_success" else "action_car_status_off"
                        ) { intent ->
                            intent.putExtra("recordProtocolFlag", it.isRecordPermission)
                        }
                    }
                }
            }
        }
    }
}
