/*
 * Turns each change notification, delivered on the main looper, into an Omega screenshot event
 * carrying the watermark short code, the time in whole seconds and the top activity's page id,
 * sent only while the watermark is enabled. The last handled URI path lives in the companion
 * object, so every instance shares it for deduplication.
 */
package com.didiglobal.watermark.lifecycle

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.omega.sdk.common.record.Event
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.view.WatermarkViewManager
import config.ConfigHolder

internal class ScreenShotObserver : ContentObserver(
    Handler(Looper.getMainLooper())
) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        Logger.d(TAG, "onChanged: uri: $uri")
        // A null URI or null path ends handling with nothing tracked.
        val urlPath = uri?.path ?: return
        // 排重
        if (!WatermarkViewManager.isWatermarkEnabled() || urlPath == latestUrlPath) return
        // Only the latest path is kept, so the sequence A, B, A tracks all three.
        latestUrlPath = urlPath


        // 截屏动作，构建&发送事件
        val code = WatermarkViewManager.getResponse()?.data?.shortCode ?: ""
        val operationTimeSec = System.currentTimeMillis() / 1000
        val topActivity: Activity? = TopActivityLifecycleManager.getTopActivity()
        val pageId = topActivity?.let {
            ConfigHolder.trackConfig?.getPageId(it)
        }
        val event: Event = Omega.newEvent(EVENT_SCREEN_SHOT)
        event.putAttr("short_code", code)  // watermarkCode
        event.putAttr("operation_time", operationTimeSec)  // operationTime
        // pageId
        event.putAttr("page_id", pageId ?: "")
        val sampleRate = ConfigHolder.trackConfig?.sampleRate
        // Sampling applies only to a rate strictly between 0 and 1, such as 0.25; null, 0 or 1
        // tracks every event.
        if (sampleRate != null && sampleRate > 0f && sampleRate < 1f) {
            Logger.d(TAG, "trackEventSampled: sampling: $sampleRate event: $event")
            Omega.trackEventSampled(event, sampleRate)
        } else {
            Logger.d(TAG, "trackEvent: $event")
            Omega.trackEvent(event)
        }
    }

    companion object {
        private const val TAG = "ScreenShotObserver"
        private const val EVENT_SCREEN_SHOT = "tech_watermark_takescreen_en"
        private var latestUrlPath: String? = null
    }

}
