/*
 * Resolves server hosts so that a system property overrides the built-in resource name by name.
 * queryStatus and createInvite fall back to the api resource, so they share its host unless each
 * is overridden.
 */
package com.didi.sdk.business.api

import com.peltelin.driver.R
import java.net.URI

/**
 * The servers' hosts: the system property "host.NAME" when set, else the app's
 * string resource host_NAME. A service whose URL is given whole moves by "host.NAME" too.
 */
class HostConfig private constructor() {

    val apiHost: String
        get() = host("api", R.string.host_api)

    val queryStatusHost: String
        get() = host("queryStatus", R.string.host_api)

    val createInviteHost: String
        get() = host("createInvite", R.string.host_api)

    val masHost: String
        get() = host("mas", R.string.host_mas)

    val omegaHost: String
        get() = host("omega", R.string.host_omega)

    /** The URL moved onto the host set as "host.NAME" (its path kept), else the URL as given. */
    fun rehost(name: String, url: String): String =
        System.getProperty("host.$name")?.let { it.trimEnd('/') + URI(url).rawPath } ?: url

    private fun host(name: String, resId: Int): String =
        System.getProperty("host.$name") ?: AppContextProvider.getInstance().appContext.getString(resId)

    companion object {
        private val INSTANCE = HostConfig()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
