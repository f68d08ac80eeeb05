/*
 * The builder writes the texts and listeners straight into one SimpleDialog instance, and
 * onCreateDialog turns them into an AlertDialog when the fragment is shown.
 */
package com.didi.sdk.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a title, a message and two buttons.
 */
class SimpleDialog : DialogFragment() {

    fun interface OnClickListener {
        fun onClick(dialog: SimpleDialog, which: Int)
    }

    private var title: String? = null
    private var message: String? = null
    private var negativeText: String? = null
    private var negative: OnClickListener? = null
    private var positiveText: String? = null
    private var positive: OnClickListener? = null

    /**
     * Clicks reach the listeners with this fragment and the platform's button constant; with no
     * listener, a click only does the AlertDialog's own dismissal.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeText) { _, which -> negative?.onClick(this, which) }
            .setPositiveButton(positiveText) { _, which -> positive?.onClick(this, which) }
            .create()

    class SimpleDialogBuilder(private val context: Context) {
        private val dialog = SimpleDialog()

        fun setTitle(title: String) = apply { dialog.title = title }

        fun setMessage(message: String) = apply { dialog.message = message }

        fun setNegativeButton(text: String, listener: OnClickListener) = apply {
            dialog.negativeText = text
            dialog.negative = listener
        }

        // Unlike the negative button, this takes a string resource, which the builder's context
        // resolves right away.
        fun setPositiveButton(textRes: Int, listener: OnClickListener) = apply {
            dialog.positiveText = context.getString(textRes)
            dialog.positive = listener
        }

        // Sets DialogFragment's own flag, which controls whether the back key and outside touches
        // cancel the dialog.
        fun setCancelable(cancelable: Boolean) = apply { dialog.isCancelable = cancelable }

        // Returns the same instance on every call; callers show it like any DialogFragment.
        fun build() = dialog
    }
}
