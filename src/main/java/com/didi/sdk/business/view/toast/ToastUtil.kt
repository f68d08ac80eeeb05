/*
 * Shows a short toast of a string resource, using the application context.
 */
package com.didi.sdk.business.view.toast

import android.widget.Toast
import com.didi.sdk.business.api.AppContextProvider

object ToastUtil {
    @JvmStatic
    fun showToast(resId: Int) {
        Toast.makeText(AppContextProvider.getInstance().appContext, resId, Toast.LENGTH_SHORT).show()
    }
}
