/*
 * Holds an optional DialogConfig and applies cancelable, outside-touch cancel and window size each
 * time onStart runs, which is after the dialog exists. With no config set, onStart changes
 * nothing.
 */
package dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment that applies a DialogConfig when it starts.
 */
open class SimpleBaseDialogFragment : DialogFragment() {

    class DialogConfig(block: DialogConfig.() -> Unit) {
        var cancelable = true
        var canceledOnTouchOutside = true
        var width = 0
        var height = 0

        /**
         * init runs after the defaults above are assigned, so the block overrides only what it
         * sets.
         */
        init {
            block()
        }
    }

    private var config: DialogConfig? = null

    fun setDialogConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onStart() {
        super.onStart()
        val config = config ?: return
        isCancelable = config.cancelable
        dialog?.setCanceledOnTouchOutside(config.canceledOnTouchOutside)
        dialog?.window?.setLayout(config.width, config.height)
    }
}
