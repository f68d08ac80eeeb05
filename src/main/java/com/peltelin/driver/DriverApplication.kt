package com.peltelin.driver

import android.app.Application
import app.feedback.support.FeedbackDir
import app.omega.OmegaInitializer
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.tools.utils.ktx.init
import push.marketing.MarketingMsgDiPushListener

/**
 * The app's start: creates the app-wide services and starts the parts that nothing else starts.
 */
class DriverApplication : Application() {

    companion object {
        /** The push listeners live as long as the process. */
        private val pushListeners by lazy { listOf(MarketingMsgDiPushListener(), DmcDiPushListenerInner()) }
    }

    override fun onCreate() {
        super.onCreate()
        init(this)
        FeedbackDir.init(this)
        OmegaInitializer.initOmega(this)
        pushListeners.forEach { PushRecvDataManager.getInstance().addListener(it) }
    }
}
