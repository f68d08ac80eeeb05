/*
 * Supplies the localized titles and body texts for permission and location-setting prompts, shown
 * as windows, cards and dialogs, by reading Android string resources. The Resources object and the
 * app name are each fetched once, lazily, through singletons on first use, so the app context must
 * already be set before any getter is first read. Every public property is a getter that calls
 * getString on each read rather than storing the text. A few texts are formatted with the app
 * name; the rest are plain lookups.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.business.api.AppContextProvider

class HHPermissionConstants {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads resolve Resources only
         * once; if the app context is not ready, the exception reaches the caller and lazy retries
         * on the next read.
         */
        private val resources by lazy { AppContextProvider.getInstance().appContext.resources }
        /**
         * Cached after the first read, so a later change to the account manager's app name never
         * reaches these texts; only the four formatted getters (notification window, sdcard
         * window, background-location card and dialog contents) ever trigger this lookup.
         */
        private val appName: String by lazy { AccountManager.getInstance().appName }

        /**
         * A getter rather than a stored val: each read resolves the string again, so callers can
         * read it freely without holding the result.
         */
        @JvmStatic
        val locPermissionTipsWindowTitle: String
            get() = resources.getString(R.string.hh_loc_permission_tips_window_title)

        @JvmStatic
        val locPermissionTipsWindowContent: String
            get() = resources.getString(R.string.hh_loc_permission_tips_window_content)

        @JvmStatic
        val cameraPermissionTipsWindowTitle: String
            get() = resources.getString(R.string.hh_camera_permission_tips_window_title)

        @JvmStatic
        val cameraPermissionTipsWindowContent: String
            get() = resources.getString(R.string.hh_camera_permission_tips_window_content)

        @JvmStatic
        val micPermissionTipsWindowTitle: String
            get() = resources.getString(R.string.hh_mic_permission_tips_window_title)

        @JvmStatic
        val micPermissionTipsWindowContent: String
            get() = resources.getString(R.string.hh_mic_permission_tips_window_content)

        @JvmStatic
        val notificationPermissionTipsWindowTitle: String
            get() = resources.getString(R.string.hh_notification_permission_tips_window_title)

        /**
         * Passes appName as the only format argument, so this resource is expected to carry one
         * placeholder; getString formats through String.format, which ignores an unused extra
         * argument.
         */
        @JvmStatic
        val notificationPermissionTipsWindowContent: String
            get() = resources.getString(R.string.hh_notification_permission_tips_window_content, appName)

        @JvmStatic
        val bluetoothPermissionTipsWindowTitle: String
            get() = resources.getString(R.string.hh_bluetooth_permission_tips_window_title)

        @JvmStatic
        val bluetoothPermissionTipsWindowContent: String
            get() = resources.getString(R.string.hh_bluetooth_permission_tips_window_content)

        @JvmStatic
        val calendarPermissionTipsWindowTitle: String
            get() = resources.getString(R.string.hh_calendar_permission_tips_window_title)

        @JvmStatic
        val calendarPermissionTipsWindowContent: String
            get() = resources.getString(R.string.hh_calendar_permission_tips_window_content)

        @JvmStatic
        val sdcardPermissionTipsWindowTitle: String
            get() = resources.getString(R.string.hh_sdcard_permission_tips_window_title)

        /**
         * The window text is formatted with appName, while the sdcard dialog content below is a
         * plain lookup with no argument.
         */
        @JvmStatic
        val sdcardPermissionTipsWindowContent: String
            get() = resources.getString(R.string.hh_sdcard_permission_tips_window_content, appName)

        /**
         * Foreground and background location prompts have separate card texts; only the background
         * content names the app.
         */
        @JvmStatic
        val locForegroundPermissionTipsCardTitle: String
            get() = resources.getString(R.string.hh_loc_foreground_permission_tips_card_title)

        @JvmStatic
        val locForegroundPermissionTipsCardContent: String
            get() = resources.getString(R.string.hh_loc_foreground_permission_tips_card_content)

        @JvmStatic
        val locBackgroundPermissionTipsCardTitle: String
            get() = resources.getString(R.string.hh_loc_background_permission_tips_card_title)

        /**
         * Formatted with appName like the background dialog content below, so both reads trigger
         * the lazy app-name lookup.
         */
        @JvmStatic
        val locBackgroundPermissionTipsCardContent: String
            get() = resources.getString(R.string.hh_loc_background_permission_tips_card_content, appName)

        @JvmStatic
        val locBackgroundPermissionTipsDialogTitle: String
            get() = resources.getString(R.string.hh_loc_background_permission_tips_dialog_title)

        @JvmStatic
        val locBackgroundPermissionTipsDialogContent: String
            get() = resources.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)

        /**
         * Location-toggle texts come in title/content pairs for three states (off, network-only
         * mode, GPS-only mode), each given once for a dialog and once for a card, twelve getters
         * in all.
         */
        @JvmStatic
        val locToggleTipsDialogTitleForOff: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        val locToggleTipsDialogContentForOff: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        val locToggleTipsDialogTitleForModeNetOnly: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        val locToggleTipsDialogContentForModeNetOnly: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)

        @JvmStatic
        val locToggleTipsDialogTitleForModeGpsOnly: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        val locToggleTipsDialogContentForModeGpsOnly: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)

        /**
         * The card set repeats the three toggle states of the dialog set above with separate
         * resource ids, so each surface's wording can differ.
         */
        @JvmStatic
        val locToggleTipsCardTitleForOff: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        val locToggleTipsCardContentForOff: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        val locToggleTipsCardTitleForModeNetOnly: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        val locToggleTipsCardContentForModeNetOnly: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        val locToggleTipsCardTitleForModeGpsOnly: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        val locToggleTipsCardContentForModeGpsOnly: String
            get() = resources.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)

        /**
         * One microphone dialog title is shared by three content variants (trip check, auto end
         * off, start off); the caller picks the content that matches its scenario.
         */
        @JvmStatic
        val micPermissionTipsDialogTitle: String
            get() = resources.getString(R.string.hh_mic_permission_tips_dialog_title)

        @JvmStatic
        val micPermissionTipsDialogContentForTripCheck: String
            get() = resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        val micPermissionTipsDialogContentForAutoEndOff: String
            get() = resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        val micPermissionTipsDialogContentForStartOff: String
            get() = resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)

        /**
         * The camera dialog pair is separate from the camera window pair above and takes no format
         * argument.
         */
        @JvmStatic
        val cameraPermissionTipsDialogTitle: String
            get() = resources.getString(R.string.hh_camera_permission_tips_dialog_title)

        @JvmStatic
        val cameraPermissionTipsDialogContent: String
            get() = resources.getString(R.string.hh_camera_permission_tips_dialog_content)

        /**
         * Unlike the sdcard window content, neither sdcard dialog string is formatted, so changing
         * the dialog text to include a placeholder would need an argument added here.
         */
        @JvmStatic
        val sdcardPermissionTipsDialogTitle: String
            get() = resources.getString(R.string.hh_sdcard_permission_tips_dialog_title)

        @JvmStatic
        val sdcardPermissionTipsDialogContent: String
            get() = resources.getString(R.string.hh_sdcard_permission_tips_dialog_content)
    }
}
