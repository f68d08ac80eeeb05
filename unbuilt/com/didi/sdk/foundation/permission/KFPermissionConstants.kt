/*
 * Supplies the text for permission and location-mode prompts by reading string resources from the
 * application context that AppContextProvider's service manager provides. One lazily created
 * Resources reference in the companion object backs every getter, so the service manager must
 * already expose an application context before any getter is first called. Each getter is a single
 * getString call on a fixed resource id, grouped by camera, microphone, location permission,
 * location mode and SD card. The Resources reference is kept after its first use, but each call
 * reads its string again.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppContextProvider

class KFPermissionConstants {

    companion object {

        /**
         * Resolved on first access and reused afterwards. The default lazy mode synchronizes that
         * first resolution, so threads calling a getter for the first time at the same moment all
         * get the same Resources object. If the initializer throws, nothing is stored, and the
         * next access runs it again.
         */
        private val res by lazy {
            AppContextProvider.getServiceManager().appContext.resources
        }

        //相机权限
        @JvmStatic
        fun cameraPermissionTipsDialogTitle(): String =
            res.getString(R.string.kf_camera_permission_tips_dialog_title)

        /**
         * Dialog and window texts use separate resource ids, so changing one string does not
         * change the other.
         */
        @JvmStatic
        fun cameraPermissionTipsDialogContent(): String =
            res.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        fun cameraPermissionTipsWindowTitle(): String =
            res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        fun cameraPermissionTipsWindowContent(): String =
            res.getString(R.string.kf_camera_permission_tips_window_content)

        //麦克风权限
        @JvmStatic
        fun micPermissionTipsDialogTitle(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * The microphone has three dialog content variants but only one dialog title getter, so
         * every variant goes with that same title.
         */
        @JvmStatic
        fun micPermissionTipsDialogContentForStartOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun micPermissionTipsDialogContentForTripCheck(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        fun micPermissionTipsDialogContentForAutoEndOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun micPermissionTipsWindowTitle(): String =
            res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        fun micPermissionTipsWindowContent(): String =
            res.getString(R.string.kf_mic_permission_tips_window_content)

        //位置权限
        @JvmStatic
        fun locPermissionTipsWindowTitle(): String =
            res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        fun locPermissionTipsWindowContent(): String =
            res.getString(R.string.kf_loc_permission_tips_window_content)

        /**
         * Foreground location has only card texts. Background location has both card and dialog
         * texts, defined below.
         */
        @JvmStatic
        fun locForegroundTipsCardTitle(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun locForegroundTipsCardContent(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun locBackgroundTipsCardTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        fun locBackgroundTipsCardContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        fun locBackgroundTipsDialogTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun locBackgroundTipsDialogContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        //位置模式
        @JvmStatic
        fun locToggleTipsCardTitleForOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        /**
         * The location-mode getters form a grid of card and dialog, each with a title and content,
         * for the suffixes ForOff, ForGpsOnly and ForNetOnly, twelve getters in all. The GpsOnly
         * and NetOnly ids contain "mode_" but the ForOff ids do not, so the id for any new getter
         * must be copied exactly rather than built from the pattern.
         */
        @JvmStatic
        fun locToggleTipsCardContentForOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun locToggleTipsDialogTitleForOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun locToggleTipsDialogContentForOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun locToggleTipsCardTitleForGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleTipsCardContentForGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleTipsDialogTitleForGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleTipsDialogContentForGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleTipsCardTitleForNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun locToggleTipsCardContentForNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun locToggleTipsDialogTitleForNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        fun locToggleTipsDialogContentForNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

        //SD卡权限
        @JvmStatic
        fun sdcardPermissionTipsDialogTitle(): String =
            res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        /**
         * The SD card getters follow the camera set: a dialog and a window, each with a title and
         * a content string.
         */
        @JvmStatic
        fun sdcardPermissionTipsDialogContent(): String =
            res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        @JvmStatic
        fun sdcardPermissionTipsWindowTitle(): String =
            res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        fun sdcardPermissionTipsWindowContent(): String =
            res.getString(R.string.kf_sdcard_permission_tips_window_content)
    }
}
