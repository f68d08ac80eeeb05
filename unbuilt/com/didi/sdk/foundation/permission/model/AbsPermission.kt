/*
 * Runs a shared flow for checking and requesting Android runtime permissions and leaves the
 * outcome handling to subclasses through three hooks. Check and request calls ask PermissionHelper
 * for the granted state first. Denials in the rationale or suppressed cases are reported and
 * tracked without asking the system. Otherwise preRequest runs and then the system request, whose
 * callback hides the tips and forwards to the same hooks. The tips view sits in the activity's
 * decor view and is found by the permissionTips id, so showPermissionTips and hideTips act on one
 * view per activity.
 */
package com.didi.sdk.foundation.permission.model

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.ConfigProvider
import com.didi.sdk.business.api.DialogServiceHolder
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionApi
import com.didi.sdk.foundation.permission.PermissionHelper
import com.didi.sdk.foundation.permission.PermissionReporter
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

abstract class AbsPermission : PermissionApi.Requester, PermissionApi.Checker {

    open fun showDialog(
        activity: FragmentActivity,
        title: String? = null,
        content: String? = null,
        negativeBtn: String? = null,
        negativeClick: Runnable? = null,
        positiveBtn: String? = null,
        positiveClick: Runnable? = null,
        pageShowEvent: DialogServiceProvider.DialogInfo.TrackEvent? = null
    ): DialogFragment? {
        // Null title or content are passed through unchanged; the negative button, when present,
        // is added before the positive one, and only the positive one is marked to auto-dismiss.
        val builder =
            DialogServiceProvider.DialogInfo.Builder().title(title).content(content)
                .pageShowEvent(pageShowEvent)
        if (negativeBtn != null) {
            builder.addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .text(negativeBtn)
                    .type(2)
                    .build()
            )
        }
        if (positiveBtn != null) {
            builder.addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .text(positiveBtn)
                    .type(1)
                    .autoDismiss(true)
                    .build()
            )
        }
        return DialogServiceHolder.getInstance().showDialog(
            activity, builder.build()
        ) { type, _, _ ->
            // 1 is the positive button type, anything else is treated as negative
            when (type) {
                1 -> {
                    positiveClick?.run()
                }

                else -> {
                    negativeClick?.run()
                }
            }
        }
    }

    private fun shouldShowRationale(
        activity: FragmentActivity,
        permission: PermissionApi.PermissionItem
    ): Boolean {
        // The item may hold several permission names; one name needing rationale is enough to
        // return true, and an empty list returns false.
        for (permission in permission.string) {
            if (PermissionHelper.shouldShowRationale(activity, permission)) {
                return true
            }
        }
        return false
    }

    override fun checkPermission(
        activity: FragmentActivity?,
        permission: PermissionApi.PermissionItem,
        needPreHandle: Boolean
    ): Boolean {
        // The granted state is computed before any activity lookup, so the real result is returned
        // even when no activity is available.
        val isGranted = PermissionHelper.isGranted(null, permission.string)
        if (needPreHandle) {
            // With no activity passed and no top activity, the hooks are skipped but the granted
            // state is still returned.
            val validActivity = getValidActivity(activity) ?: return isGranted
            if (isGranted) {
                onPermissionGranted(validActivity, null, permission)
            } else {
                onPermissionDenied(validActivity, null, permission)
            }
        }
        return isGranted
    }

    override fun checkPermissionWithCallback(
        activity: FragmentActivity?,
        permission: PermissionApi.PermissionItem,
        needPreHandle: Boolean,
        callback: PermissionApi.CheckCallback?
    ) {
        val isGranted = PermissionHelper.isGranted(null, permission.string)
        // When needPreHandle is true the callback is not used: the outcome goes only to the hooks,
        // with a null callback, and nothing is reported if no activity is found.
        if (needPreHandle) {
            val validActivity = getValidActivity(activity) ?: return
            if (isGranted) {
                onPermissionGranted(validActivity, null, permission)
            } else {
                onPermissionDenied(validActivity, null, permission)
            }
        } else {
            if (isGranted) {
                callback?.onGranted(permission)
            } else {
                callback?.onDenied(permission)
            }
        }
    }

    override fun requestPermission(
        activity: FragmentActivity,
        permission: PermissionApi.PermissionItem,
        callback: PermissionApi.ResultCallback?
    ): Int {
            // Only this branch returns 0; every other path returns -1, and the result arrives
            // through the hooks, possibly later from the system callback.
            if (PermissionHelper.isGranted(null, permission.string)) {
                onPermissionGranted(activity, callback, permission)
                return 0
            } else if (shouldShowRationale(activity, permission)) {
                onPermissionDenied(activity, callback, permission)
                PermissionReporter.trackPermission(permission)
            } else if (!permission.isSilent && PermissionReporter.isSuppressed(permission)) {
                onPermissionDenied(activity, callback, permission)
                PermissionReporter.trackPermission(permission)
            } else {
                try {
                    // preRequest runs first so a subclass can prepare, for example by showing
                    // tips, which both result branches and the catch block then hide.
                    preRequest(activity, permission)
                    PermissionHelper.requestPermissions(activity, permission, object :
                        PermissionApi.ResultCallback {
                        override fun onGranted(permission: PermissionApi.PermissionItem) {
                            hideTips(activity)
                            onPermissionGranted(activity, callback, permission)
                        }

                        override fun onDenied(permission: PermissionApi.PermissionItem) {
                            hideTips(activity)
                            // On denial the tracking call runs before the hook, while a grant goes
                            // straight to the hook.
                            PermissionReporter.trackPermission(permission)
                            onPermissionDenied(activity, callback, permission)
                        }

                    })
                } catch (e: Exception) {
                    // An exception from preRequest or the system request is reported as a denial,
                    // so callers still get an outcome.
                    e.printStackTrace()
                    hideTips(activity)
                    onPermissionDenied(activity, callback, permission)
                }
            }
        return -1
    }

    /**
     * The view is only hidden, not removed, so a later showPermissionTips reuses it; nothing
     * happens if the decor view is not a FrameLayout or has no tips view.
     */
    fun hideTips(activity: FragmentActivity) {
        (activity.window.decorView as? FrameLayout)?.findViewById<View>(R.id.permissionTips)
            ?.let { tipsView ->
                tipsView.visibility = View.GONE
            }
    }

    fun showPermissionTips(
        activity: FragmentActivity,
        title: String,
        content: String
    ) {
        (activity.window.decorView as? FrameLayout)?.let { container ->
            val layoutId = if (shouldUseCardTips()) {
                R.layout.hh_layout_permission_tips_card
            } else {
                R.layout.kf_layout_permission_tips_card
            }
            // The layout choice matters only on first use in an activity; after that the existing
            // tips view is reused whatever the config says.
            val permissionTips = container.findViewById<View>(R.id.permissionTips)
                ?: LayoutInflater.from(activity)
                    .inflate(layoutId, container, true)

            permissionTips.apply {
                findViewById<KfTextView>(R.id.permissionTipsTitleView).setText(title)
                findViewById<KfTextView>(R.id.permissionTipsContentView).setText(
                    content
                )
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called only on the path that issues the system request, before it is issued.
     */
    abstract fun preRequest(
        activity: FragmentActivity,
        permission: PermissionApi.PermissionItem
    )

    /**
     * The callback is null when reached from the check methods, so implementations must handle a
     * missing callback.
     */
    abstract fun onPermissionGranted(
        activity: FragmentActivity,
        callback: PermissionApi.ResultCallback?,
        permission: PermissionApi.PermissionItem
    )

    abstract fun onPermissionDenied(
        activity: FragmentActivity,
        callback: PermissionApi.ResultCallback?,
        permission: PermissionApi.PermissionItem
    )

    fun showPermissionDenied(
        activity: FragmentActivity,
        permission: PermissionApi.PermissionItem,
        callback: PermissionApi.ResultCallback?
    ) {
        // The settings dialog appears only for items that require settings, while the toast with
        // the item's description is always shown.
        if (permission.isSettingsRequired) {
            PermissionHelper.showSettingsDialog(activity, permission, callback)
        }
        PermissionReporter.showToast(activity, permission.desc)
    }

    private fun getValidActivity(activity: FragmentActivity?): FragmentActivity? {
        // An explicit activity takes precedence; the top activity is only a fallback.
        return activity ?: AppContextProvider.getInstance().topActivity
    }

    private fun shouldUseCardTips(): Boolean {
        // With a null config the style check is false, so this returns true and the hh layout is
        // used; a style of 1 returns false and selects the kf layout.
        val config = ConfigProvider.getInstance().getCardConfig()
        val isCardStyle = (
                config?.style == 1
                )
        return !isCardStyle
    }
}
