/*
 * Collects the app, two hosts and an identity provider into one immutable object through its
 * Builder. The private constructor makes the Builder the only way to build one. Any part never set
 * stays null, and the event upload then sends nothing when omegaHost is missing.
 */
package com.didi.sdk.business.api

import android.app.Application

/**
 * What the event upload needs: the app, the hosts it sends to and the app's identity.
 */
class RequestBuilderFactory private constructor(
    val application: Application?,
    val masHost: String?,
    val omegaHost: String?,
    val appInfoProvider: AppInfoProvider?
) {

    interface AppInfoProvider {
        fun getAppId(): String
        fun getPackageName(): String
        fun getChannel(): String
        fun getCompanyId(): String
    }

    class Builder {
        private var application: Application? = null
        private var masHost: String? = null
        private var omegaHost: String? = null
        private var appInfoProvider: AppInfoProvider? = null

        fun application(application: Application) = apply { this.application = application }
        fun masHost(host: String) = apply { masHost = host }
        fun omegaHost(host: String) = apply { omegaHost = host }
        fun appInfoProvider(provider: AppInfoProvider) = apply { appInfoProvider = provider }
        /**
         * build can be called more than once; each result takes the values set so far.
         */
        fun build() = RequestBuilderFactory(application, masHost, omegaHost, appInfoProvider)
    }
}
