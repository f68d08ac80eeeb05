package com.peltelin.driver

import android.app.Application
import app.feedback.support.FeedbackDir
import app.omega.OmegaInitializer
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.tools.utils.ktx.init
import net.selsadex.AddressMapper
import push.marketing.MarketingMsgDiPushListener

/**
 * The app's start: creates the app-wide services and starts the parts that nothing else starts.
 */
class DriverApplication : Application() {

    companion object {
        /** The remote toggle of the NAT64 address mapping. */
        const val NAT64_TOGGLE = "hh_nat64_mapping"

        /** The push listeners live as long as the process. */
        private val pushListeners by lazy { listOf(MarketingMsgDiPushListener(), DmcDiPushListenerInner()) }
    }

    override fun onCreate() {
        super.onCreate()
        init(this)
        FeedbackDir.init(this)
        OmegaInitializer.initOmega(this)
        AddressMapper.initApollo(this, NAT64_TOGGLE)
        pushListeners.forEach { PushRecvDataManager.getInstance().addListener(it) }
    }
}
