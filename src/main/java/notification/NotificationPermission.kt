/*
 * Only a namespace for the callback that NotificationHelper answers.
 */
package notification

import android.app.Activity

class NotificationPermission {
    interface Callback {
        fun onFail(activity: Activity?)
        fun onSuccess(activity: Activity?)
    }
}
