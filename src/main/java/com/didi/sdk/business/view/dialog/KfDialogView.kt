/*
 * Wraps an AlertDialog whose positive and negative buttons call the listener's onConfirm and
 * cancel.
 */
package com.didi.sdk.business.view.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * The dialog of KfDialog: a message with confirm and cancel buttons.
 */
class KfDialogView(context: Context, message: CharSequence, confirm: CharSequence, cancel: CharSequence) {

    private val dialog: AlertDialog = AlertDialog.Builder(context).setMessage(message).create()

    /**
     * It is read when a button is pressed, so it can be set after construction; while it is null,
     * presses do nothing.
     */
    var listener: KfDialog.ButtonListener? = null

    init {
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, confirm) { _, _ -> listener?.onConfirm() }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, cancel) { _, _ -> listener?.cancel() }
    }

    fun show() = dialog.show()

    fun isShowing() = dialog.isShowing

    fun dismiss() = dialog.dismiss()
}
