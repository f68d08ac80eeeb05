/*
 * A Switch whose tap never flips it: performClick only runs the stored listener and reports the
 * click as handled, so the checked state changes only through setBackupServerSwitch.
 */
package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/**
 * The backup-sync switch. A tap only reports the click; the switch shows what is set.
 */
class CommonAddressBackupServerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Switch(context, attrs) {

    private var onSwitchClick: (() -> Unit)? = null

    fun setOnSwitchClickListener(listener: () -> Unit) {
        onSwitchClick = listener
    }

    /**
     * super.performClick is never called, and that is what stops Switch from toggling on its own.
     */
    override fun performClick(): Boolean {
        onSwitchClick?.invoke()
        return true
    }

    fun isSwitchOn(): Boolean = isChecked

    fun setBackupServerSwitch(on: Boolean) {
        isChecked = on
    }
}
