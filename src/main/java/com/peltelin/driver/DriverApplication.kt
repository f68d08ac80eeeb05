package com.peltelin.driver

import android.app.Application
import app.feedback.support.FeedbackDir
import app.omega.OmegaInitializer
import com.didi.sdk.tools.utils.ktx.init

/**
 * The app's start: creates the app-wide services and starts the parts that nothing else starts.
 */
class DriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        init(this)
        FeedbackDir.init(this)
        OmegaInitializer.initOmega(this)
    }
}
