/*
 * Gives Kotlin and Java callers the application context from AppContextProvider's instance, which
 * is read again on every call.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider

object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = AppContextProvider.getInstance().appContext
}
