/*
 * Hands the location code the shared appContext, read on every call.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext

object DAppContextCache {
    fun getApplicationContext(): Context = appContext
}
