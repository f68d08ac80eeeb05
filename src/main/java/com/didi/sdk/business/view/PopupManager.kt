/*
 * A single shared instance shows each dialog fragment on the given manager, tagged with its
 * priority, such as "popup_3"; a null manager shows nothing.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.FragmentManager
import dialog.SimpleBaseDialogFragment

/**
 * Shows pop-ups on an activity's fragment manager; with none, nothing shows.
 */
class PopupManager private constructor() {

    fun show(manager: FragmentManager?, dialog: SimpleBaseDialogFragment, priority: Int) {
        manager ?: return
        dialog.show(manager, "popup_$priority")
    }

    companion object {
        private val INSTANCE = PopupManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
