/*
 * Handles the two buttons of an alert-style intercept dialog, each with its own optional button
 * info. Pressing a button reports to the shared callback with null order id, response and key. It
 * then opens that button's url through SchemeRouter in the given activity and dismisses the
 * dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.KfDialogView
import com.didi.sdk.tools.utils.TextUtil

/**
 * 提示中断点击按钮事件的处理类
 *
 */
internal class AlertInterceptDialogListener(private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
                                            private val callback: DialogServiceProvider.Callback<Any>?,
                                            private val activity: Activity,
                                            private val dialog: KfDialogView,
                                            private val cancelButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?) : KfDialog.ButtonListener {
    override fun onConfirm() {
        // With no confirm button info, neither the callback nor a url is used, but the dialog is
        // still dismissed below.
        if (null != buttonInfo) {
            val clickEvent = buttonInfo.clickEvent
            callback?.onConfirmed(null, null, null)

            if (!TextUtil.isEmpty(buttonInfo.url)) {
                SchemeRouter.getInstance().openScheme(activity, buttonInfo.url)
            }
        }
        dialog.dismiss()
    }

    override fun cancel() {
        if (null != cancelButtonInfo) {
            val clickEvent = cancelButtonInfo.clickEvent
            callback?.onCancelled(null, null, null)

            if (!TextUtil.isEmpty(cancelButtonInfo.url)) {
                SchemeRouter.getInstance().openScheme(activity, cancelButtonInfo.url)
            }
        }
        dialog.dismiss()
    }

}
