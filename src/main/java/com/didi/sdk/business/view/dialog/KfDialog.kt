/*
 * Holds only the listener interface that the dialog buttons call back.
 */
package com.didi.sdk.business.view.dialog

/**
 * The app's two-button dialog; its buttons report to a ButtonListener.
 */
class KfDialog {
    interface ButtonListener {
        fun onConfirm()
        fun cancel()
    }
}
