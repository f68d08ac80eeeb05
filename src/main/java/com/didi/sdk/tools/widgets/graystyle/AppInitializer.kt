/*
 * Declares one startup hook that receives the Application to set up.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface AppInitializer {
    fun init(app: Application)
}
