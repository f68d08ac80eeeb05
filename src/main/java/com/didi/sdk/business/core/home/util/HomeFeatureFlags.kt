/*
 * Asks ApolloToggles for one switch on each call; nothing is cached here.
 */
package com.didi.sdk.business.core.home.util

import app.toggle.ApolloToggles

/**
 * The home page's marketing features, behind the remote toggle "hh_home_feature".
 */
object HomeFeatureFlags {
    @JvmStatic
    fun isEnabled() = ApolloToggles.isSwitchOn("hh_home_feature")
}
