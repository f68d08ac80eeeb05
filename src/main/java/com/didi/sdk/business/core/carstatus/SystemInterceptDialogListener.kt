/*
 * Button handler for a system intercept dialog that carries a single button info. On confirm it
 * reports to the callback with null arguments. It then opens the button's url in the activity when
 * the url is non-empty, and dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.business.view.dialog.KfDialogView
import com.didi.sdk.tools.utils.TextUtil

/**
 * 系统中断点击按钮事件的处理类
 *
 */
internal class SystemInterceptDialogListener(private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?,
                                             private val callback: DialogServiceProvider.Callback<Any>?,
                                             private val activity: Activity,
                                             private val dialog: KfDialogView) : KfDialog.ButtonListener {
    override fun onConfirm() {
        // Missing button info skips both the callback and navigation, but not the dismiss.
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

    }

}
