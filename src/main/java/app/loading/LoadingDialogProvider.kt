/*
 * Wraps a widget-based loading dialog behind the DialogServiceProvider.LoadingDialog interface.
 * The constructor builds the widget once. Every show variant funnels into showInternal, which may
 * replace the message, shows the widget and, for a positive timeout, posts a runnable that calls
 * dismiss later. dismiss hides the widget and drops that runnable, so the next timed show builds a
 * fresh one. Exceptions thrown while showing or dismissing are swallowed silently.
 */
package app.loading

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import annotations.ApiInternal
import annotations.ApiMarker
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.HandlerUtils
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.widgets.R
import widgets.DefaultWidgetFactory
import widgets.Widget
import widgets.WidgetFactory

/**
 * 加载Dialog
 */
open class LoadingDialogProvider(context: Context, msg: String?,
                            cancelable: Boolean = true,
                            dimEnable: Boolean = true,
                            factory: WidgetFactory = DefaultWidgetFactory()) : DialogServiceProvider.LoadingDialog {

    /**
     * Holds the widget built in init; every public method reads this reference and treats null as
     * nothing to show or report.
     */
    @JvmField
    @ApiInternal
    protected var mDialog: Widget? = null
    /**
     * Created lazily by scheduleAutoDismiss and reused across timed shows until dismiss sets it
     * back to null.
     */
    protected var mAutoDismissRunnable: Runnable? = null

    init {
        // A null msg falls back to the default loading tip resource, while an empty string is
        // passed through unchanged.
        mDialog = Widget.create(context, msg ?: context.resources.getString(R.string.kf_default_loading_tips),
            cancelable, dimEnable, factory)
    }

    override fun dismiss() {
        try {
            mDialog?.dismiss()
        } catch (e: Exception) {
        }
        // Clearing the reference after removing the callback lets a later timed show create a new
        // runnable.
        mAutoDismissRunnable?.let {
            Schedulers.removeCallbacks(it)
            mAutoDismissRunnable = null
        }
    }

    override fun getInstance(): Dialog? {
        return mDialog
    }

    override fun isShowing(): Boolean {
        return isLoading
    }

    override fun show(): Dialog? {
        showInternal()
        return mDialog
    }

    override fun showWithMessage(msg: String?): Dialog? {
        showInternal(msg)
        return mDialog
    }

    override fun showWithTimeout(timeout: Long): Dialog? {
        showInternal(timeout = timeout)
        return mDialog
    }

    private fun scheduleAutoDismiss() {
        // Creates the runnable only when none exists, so repeated timed shows reuse the same
        // instance.
        if (mAutoDismissRunnable == null) {
            mAutoDismissRunnable = Runnable { dismiss() }
        }
    }

    private fun showInternal(msg: String? = null, timeout: Long = 0) {
        val dialog = mDialog ?: return
        try {
            // A null or empty msg keeps the current text; for example, show() passes null and
            // leaves the message set at construction.
            if (!TextUtils.isEmpty(msg)) {
                dialog.setMessage(msg)
            }
            dialog.show()
            // A timeout of 0 or less shows with no auto-dismiss; for example,
            // showWithTimeout(3000) posts dismiss with a delay of 3000.
            if (timeout > 0) {
                scheduleAutoDismiss()
                HandlerUtils.postDelayed(mAutoDismissRunnable, timeout)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the widget's own showing state, or false when there is no widget; isShowing
     * delegates here.
     */
    val isLoading: Boolean
        get() {
            mDialog?.let {
                return it.isDialogShowing()
            }

            return false
        }

    companion object {
        @JvmStatic
        @ApiMarker
        fun create(
            context: Context,
            msg: String?,
            cancelable: Boolean = true,
            dimEnable: Boolean = true,
            factory: WidgetFactory?): LoadingDialogProvider {
            // A null factory falls back to DefaultWidgetFactory, matching the constructor's
            // default for callers that pass null.
            return LoadingDialogProvider(context, msg, cancelable, dimEnable, factory ?: DefaultWidgetFactory())
        }
    }

}
