/*
 * Shows microphone-permission reminder dialogs, a permission float card and toasts through a view
 * service fetched from the supplied function on every call. Each public dialog method picks a
 * scene-specific content string and passes it to showPermissionDialog. That method logs, builds
 * the dialog with the shared title and button texts, and records the shown flag and each button
 * click in AudioRecordBizHolder.stateManager. The trip-check variant also posts a delayed task
 * that resets that state after 180000 ms, and either button click removes it. When the supplier
 * yields null, the dialog methods return null and no UI appears.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker.InternalMicPermisCheckScene
import com.didi.sdk.tools.utils.Schedulers

/**
 * The supplier is invoked again in each method rather than cached, so every call uses whatever
 * service it returns at that moment, including null.
 */
internal class BizViewServiceDelegate(
    private val _acquireBizViewService: () -> BizViewService?
) {

    /**
     * 180000 ms equals 3 × 60 × 1000, the three-minute delay before the trip-check timeout task
     * resets the state manager.
     */
    companion object {
        /**
         * 司乘核实弹窗超时时长：3 分钟
         */
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS = 180000L
    }

    /**
     * 司乘核实弹窗超时后重置弹窗状态
     */
    private val _tripDialogTimeoutTask = Runnable { AudioRecordBizHolder.stateManager.reset() }

    /**
     * 展示自动结束权限弹窗
     */
    fun showAutoEndOffDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val tipText: String = curPage.resources.getString(
            R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off
        )

        // showPermissionDialog needs a non-null positive callback, so the optional listener is
        // wrapped; passing null as the negative callback means cancel only logs and records the
        // click.
        val dialog: BizDialog? = showPermissionDialog(
            curPage,
            scene,
            tipText,
            Runnable { positiveBtnClickListener?.run() },
            null
        )

        return dialog
    }

    /**
     * 展示开启权限弹窗
     */
    fun showStartOffDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val tipText: String = curPage.resources.getString(
            R.string.hh_mic_permission_tips_dialog_content_for_start_off
        )

        val dialog: BizDialog? = showPermissionDialog(
            curPage,
            scene,
            tipText,
            Runnable { positiveBtnClickListener?.run() },
            null
        )

        return dialog
    }

    /**
     * 展示司乘核实权限弹窗
     */
    fun showTripCheckDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val tipText: String = curPage.resources.getString(
            R.string.hh_mic_permission_tips_dialog_content_for_trip_check
        )

        // Gives the click lambdas the same delegate, so removeCallbacks targets the exact Runnable
        // instance that was posted.
        val delegate = this

        // Posted before the dialog is created; if no button is clicked within three minutes,
        // stateManager.reset() runs on the scheduler.
        Schedulers.postDelayed(_tripDialogTimeoutTask, TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS)

        val tripCheckDialog: BizDialog? = showPermissionDialog(
            curPage,
            scene,
            tipText,
            Runnable {
                // Removing the pending task first keeps the reset from firing after the user has
                // already acted on the dialog.
                Schedulers.removeCallbacks(delegate._tripDialogTimeoutTask)
                positiveBtnClickListener?.run()
            }, // 如果点击 positive 按钮，应取消倒计时
            Runnable {
                // Cancel also removes the timeout, so the reset only happens when the dialog is
                // left untouched.
                Schedulers.removeCallbacks(delegate._tripDialogTimeoutTask)
            }
        )

        return tripCheckDialog
    }

    /**
     * 展示默认权限弹窗
     */
    fun showDefaultDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val tipText: String = curPage.resources.getString(
            R.string.hh_mic_permission_tips_dialog_content_for_default
        )

        val dialog: BizDialog? = showPermissionDialog(
            curPage,
            scene,
            tipText,
            Runnable { positiveBtnClickListener?.run() },
            null
        )

        return dialog
    }

    /**
     * 真正的展示方法
     */
    private fun showPermissionDialog(
        curPage: FragmentActivity,
        @InternalMicPermisCheckScene scene: Int,
        content: String,
        positiveBtnClickCallback: Runnable,
        negativeBtnClickCallback: Runnable?
    ): BizDialog? {
        val resources: Resources = curPage.resources

        // 展示
        AudioRecordBizHolder.logger.log("BizViewServiceDelegate -> 展示${MicPermissionChecker.sceneName(scene)}-麦克风权限提醒弹窗")
        // Returns null when the supplier returns null. The shown flag recorded below is then false
        // for this scene.
        val permissionDialog: BizDialog? = _acquireBizViewService.invoke()?.createPermissionDialog(
            curPage,
            resources.getString(R.string.hh_mic_permission_tips_dialog_title),
            content,
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings), {
                // 点击“去设置”
                AudioRecordBizHolder.logger.log("BizViewServiceDelegate -> ${MicPermissionChecker.sceneName(scene)}-麦克风权限提醒弹窗“去设置”按钮点击")
                // The click is recorded as positive (true) before the caller's callback runs, so
                // the callback sees the updated state.
                AudioRecordBizHolder.stateManager.recordDialogClick(scene, true)
                positiveBtnClickCallback.run()
            },
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel), {
                // 点击“取消”
                AudioRecordBizHolder.logger.log("BizViewServiceDelegate -> ${MicPermissionChecker.sceneName(scene)}-麦克风权限提醒弹窗“取消”按钮点击")
                // The cancel click is recorded as false; the optional negative callback runs
                // afterwards and may be absent.
                AudioRecordBizHolder.stateManager.recordDialogClick(scene, false)
                negativeBtnClickCallback?.run()
            }
        )

        // 记录弹窗是否已展示
        AudioRecordBizHolder.stateManager.recordDialogShown(
            scene,
            permissionDialog != null
        )

        return permissionDialog
    }

    /**
     * 创建权限申请提示卡片组件
     */
    fun createPermissionFloatCardView(context: Context): BizPermissionFloatCardView? {
        // As with the dialogs, a missing view service is not an error here; it simply produces no
        // card.
        val impl: BizViewService? = this@BizViewServiceDelegate._acquireBizViewService.invoke()
        val card: BizPermissionFloatCardView?
        if (impl != null) {
            card = impl.createPermissionFloatCardView(context)
        } else {
            card = null
        }

        // Logged in both branches, so a null card shows up in the log as well.
        AudioRecordBizHolder.logger.log("BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：$card")

        return card
    }

    /**
     * 展示 Toast
     */
    fun showToast(msg: String) {
        val impl: BizViewService? = this@BizViewServiceDelegate._acquireBizViewService.invoke()
        // With no view service the message is dropped without any fallback or log entry.
        if (impl != null) {
            impl.showToast(msg)
        }
    }
}
