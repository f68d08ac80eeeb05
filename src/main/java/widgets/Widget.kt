/*
 * A Dialog subclass that builds its layout in code at construction. The create method asks a
 * WidgetFactory for the instance and then sets its message and whether it can be cancelled.
 */
package widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A loading dialog: a spinner over a message, the screen behind dimmed when dimEnable.
 */
open class Widget(context: Context, dimEnable: Boolean) : Dialog(context) {

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The padding is in raw pixels, not dp, so it takes up less space on denser screens.
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(messageView)
        })
        if (!dimEnable) {
            // The window's dim flag is cleared only when dimming is off; otherwise the theme's
            // setting stands.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    fun setMessage(msg: String?) {
        messageView.text = msg
    }

    fun isDialogShowing(): Boolean = isShowing

    companion object {
        /**
         * Returns the factory's widget, which may be a subclass; the nullable return type never
         * actually yields null here, because apply returns its receiver.
         */
        @JvmStatic
        fun create(context: Context, msg: String?, cancelable: Boolean, dimEnable: Boolean, factory: WidgetFactory): Widget? =
            factory.createWidget(context, dimEnable).apply {
                setMessage(msg)
                setCancelable(cancelable)
            }
    }
}
