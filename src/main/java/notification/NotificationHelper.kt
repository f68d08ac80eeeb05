/*
 * Checks whether the app may post notifications and reports the answer to the callback with the
 * current activity, which may be null.
 */
package notification

import android.Manifest
import android.app.NotificationManager
import android.os.Build
import com.didi.sdk.business.api.AppContextProvider

/**
 * Asks for the permission to notify: granted already succeeds; else the current activity asks
 * the user, and the callback fails for now.
 */
class NotificationHelper private constructor() {

    fun requestPermission(callback: NotificationPermission.Callback) {
        val provider = AppContextProvider.getInstance()
        val activity = provider.currentActivity
        // When notifications are already enabled, the call succeeds at once on any Android
        // version.
        if (provider.appContext.getSystemService(NotificationManager::class.java).areNotificationsEnabled()) {
            callback.onSuccess(activity)
            return
        }
        // The system dialog needs API 33 or later and an activity. Otherwise nothing is shown, yet
        // onFail still follows.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
        }
        callback.onFail(activity)
    }

    companion object {
        /**
         * Sent with the request so that the activity's result callback can tell this request
         * apart.
         */
        const val REQUEST_CODE = 0x4e
        private val INSTANCE = NotificationHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
