/*
 * Shows a two-item list dialog. The builder writes the texts and the listener straight into one
 * dialog instance, which build returns.
 */
package optionmenu

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The menu of a saved address: revise it or delete it.
 */
class OptionMenuDialog : DialogFragment() {

    interface OptionMenuListener {
        fun onReviseClick(dialog: DialogFragment)
        fun onDeleteClick(dialog: DialogFragment)
    }

    private var reviseText = 0
    private var deleteText = 0
    private var listener: OptionMenuListener? = null

    /**
     * Both text ids must be set before the dialog is shown, because getString fails on an unset id
     * of 0. Index 0 means revise, and any other index means delete.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(reviseText), getString(deleteText))) { _, which ->
                if (which == 0) listener?.onReviseClick(this) else listener?.onDeleteClick(this)
            }
            .create()

    /**
     * Each builder makes one dialog, so calling build twice returns the same instance.
     */
    class OptionMenuBuilder {
        private val dialog = OptionMenuDialog()

        fun setReviseText(textRes: Int) = apply { dialog.reviseText = textRes }

        fun setDeleteText(textRes: Int) = apply { dialog.deleteText = textRes }

        fun setListener(listener: OptionMenuListener) = apply { dialog.listener = listener }

        fun build() = dialog
    }
}
