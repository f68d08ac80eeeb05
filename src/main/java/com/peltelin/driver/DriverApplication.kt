/*
 * Runs once per process when Android creates the application, and sets up app-wide services in a
 * fixed order inside onCreate. The network layer gets its app version, debug flag, host list,
 * context and tip display through a callback object that answers each question when asked. The two
 * push listeners are built lazily once and then registered with the push data manager. Two
 * activity lifecycle callbacks are installed: the app-context provider first, and the
 * suggestion-page distance check last.
 */
package com.peltelin.driver

import android.app.Application
import android.util.Log
import app.feedback.support.FeedbackDir
import app.omega.OmegaInitializer
import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.HostConfig
import com.didi.sdk.business.api.MessageProvider
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.map.SugSearchDistanceHelper.DistanceChecker
import com.didi.sdk.foundation.map.SugSearchLifecycleCallback
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.tools.utils.ktx.init
import driver.watermark.WatermarkInitializer
import fusion.logging.FusionLog
import map.poi.PoiUtil
import net.selsadex.AddressMapper
import push.marketing.MarketingMsgDiPushListener
import util.SystemUtil

/**
 * The app's start: creates the app-wide services and starts the parts that nothing else starts.
 */
class DriverApplication : Application() {

    /**
     * pushListeners is created on first use and then keeps the same two listener instances for the
     * life of the process.
     */
    companion object {
        /** The remote toggle of the NAT64 address mapping. */
        const val NAT64_TOGGLE = "hh_nat64_mapping"

        /** The product category whose sensing range places picked on the suggestion page must lie in. */
        const val SUG_SEARCH_CATEGORY = 0

        /** The push listeners live as long as the process. */
        private val pushListeners by lazy { listOf(MarketingMsgDiPushListener(), DmcDiPushListenerInner()) }
    }

    override fun onCreate() {
        super.onCreate()
        init(this)
        registerActivityLifecycleCallbacks(AppContextProvider.getInstance())
        FeedbackDir.init(this)
        OmegaInitializer.initOmega(this)
        // Each override is evaluated on every call, so later requests see a changed debug flag or
        // host config.
        NetRequestManager.getInstance().setInitCallBack(object : NetRequestManager.InitCallBack {
            override fun getAppVersion(): String? = SystemUtil.getVersionName()
            override fun isDebuggable() = AccountManager.getInstance().isDebuggable
            override fun getHostList() = HostConfig.getInstance().run { listOf(apiHost, masHost, omegaHost) }
            override fun getAppContext() = this@DriverApplication
            override fun showTips(tipsMsg: String?) {
                // A null tip is dropped instead of shown.
                tipsMsg?.let { MessageProvider.getInstance().showMessage(it) }
            }
        })
        AddressMapper.initApollo(this, NAT64_TOGGLE)
        FusionLog.setFusionLogger { Log.d("Fusion", it) }
        WatermarkInitializer.init(this)
        TtsPlayer.init(this)
        // The debug flag is read once here, so a later change does not reach the recorder config.
        AudioRecordService.getInstance().initialize(AudioRecordConfig(),
            AudioRecordServiceConfig(this, AccountManager.getInstance().isDebuggable))
        pushListeners.forEach { PushRecvDataManager.getInstance().addListener(it) }
        // The checker converts the distance to a double and passes when it lies within the range
        // of category SUG_SEARCH_CATEGORY. Its third argument is ignored.
        registerActivityLifecycleCallbacks(SugSearchLifecycleCallback(this, DistanceChecker { context, distance, _ ->
            PoiUtil.isDistanceWithin(distance.toDouble(), SUG_SEARCH_CATEGORY, context)
        }))
    }
}
