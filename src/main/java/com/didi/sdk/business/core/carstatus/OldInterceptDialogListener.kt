/*
 * Handles the two buttons of the older intercept dialog built from set-online-status data. Confirm
 * opens left_url and cancel opens right_url through SchemeRouter. Each skips navigation when the
 * context is null or the url is empty, and both dismiss the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.KfDialogView
import com.didi.sdk.tools.utils.TextUtil

/**
 * 老逻辑，显示弹窗，点击事件处理
 */
class OldInterceptDialogListener (private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                                  private val dialog: KfDialogView,
                                  private val context: Context?) : KfDialog.ButtonListener {
    override fun onConfirm() {
        val url = data.left_url
        // A null context only skips navigation; the dismiss below still runs.
        if (context != null && !TextUtil.isEmpty(url)) {
            SchemeRouter.getInstance().openScheme(context, url)
        }
        dialog.dismiss()
    }

    override fun cancel() {
        val url = data.right_url
        if (context != null && !TextUtil.isEmpty(url)) {
            SchemeRouter.getInstance().openScheme(context, url)
        }
        dialog.dismiss()
    }

}
