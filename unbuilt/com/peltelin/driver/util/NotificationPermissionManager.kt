/*
 * Shows the notification permission prompt on Android 13 and above when notifications are
 * disabled. After a denial it waits 30 days before asking again. The time of the last denial is
 * kept in a named storage through the getter and setter. Only a denial updates that time, so each
 * denial restarts the 30-day window.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.StorageServiceProvider
import com.didi.sdk.foundation.tools.NotificationUtil

object NotificationPermissionManager {
    const val TAG = "MainPermissionManager -> "
    private val permissionStorage =
        StorageServiceProvider.getInstance().getStorage("permission_storage_control")

    /**
     * This returns 0 when nothing has been stored yet, which the check below reads as never
     * denied.
     */
    fun getNotificationTime(): Long {
        return permissionStorage
            .getLong(KEY_TIME_NOTIFICATION, 0)
    }

    fun setNotificationTime(time: Long) {
        permissionStorage.putLong(KEY_TIME_NOTIFICATION, time)
    }

    @JvmStatic
    fun requestNotificationPermission() {
        // 只有在 TIRAMISU 及以上的设备，禁用了通知 才出引导弹框
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        // No prompt is shown while driver info is unavailable.
        if (!DriverInfo.getInstance().isAvailable()) {
            return
        }
        val notificationEnable = NotificationUtil.isNotificationEnabled()
        if (notificationEnable) return
        // 是否处于周期内
        val currentTime = System.currentTimeMillis()
        val lastTime = getNotificationTime()
        // A stored time of 0 skips the gap check, so the first prompt is not delayed.
        if (lastTime > 0L) {
            val madeGap = currentTime - lastTime
            // A denial 10 days ago gives a gap below 30 days, so this returns. After 31 days the
            // prompt is shown again.
            if (madeGap < EXPIRED_DURATION_NOTIFICATION) return
        }
        PermissionServiceProvider.getInstance().requestPermission(
            PermissionServiceProvider.getInstance().getPermissions().getNotificationPermission(),
            object : PermissionService.Callback {
                // Recording the time only on denial leaves the stored value untouched when the
                // permission is granted.
                override fun onPermissionDenied(permission: PermissionService.Permission?) {
                    // 缓存当前最新拉起权限时间
                    setNotificationTime(System.currentTimeMillis())
                    LogProvider.getLogger().info(
                        TAG,
                        "notification permission：onPermissionDenied"
                    )
                }

                override fun onPermissionGranted(permission: PermissionService.Permission?) {
                    LogProvider.getLogger().info(
                        TAG,
                        "notification permission：onPermissionGranted"
                    )
                }
            })
    }

    /**
     * 通知权限30天滑动周期
     */
    private const val EXPIRED_DURATION_NOTIFICATION = 30 * 24 * 60 * 60 * 1000L
    private const val KEY_TIME_NOTIFICATION = "notification_local_time"
}
