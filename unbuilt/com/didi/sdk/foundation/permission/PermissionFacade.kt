/*
 * Supplies permission-related display strings from one of two constant sets,
 * HHPermissionConstants.strings or KFPermissionConstants.texts. All accessors live in the Resolver
 * companion object, so callers need no instance. Thirty-four of the forty accessors call the
 * private isHummerPlatform check, which reads the current config from ApiManager on every call.
 * They then forward to the same-numbered method on the chosen set. The other six skip the check
 * and always read the HH set. Nothing is stored here, so each result follows whatever config
 * ApiManager reports at the moment of the call.
 */
package com.didi.sdk.foundation.permission

import annotations.ApiMarker
import com.didi.sdk.business.api.ApiManager

/**
 * Carries no instance state; creating an instance gives access to nothing beyond what the
 * companion already exposes.
 */
class PermissionFacade {

    companion object Resolver {

        // HH texts are used unless the current config reports type 1.
        @ApiMarker
        private fun isHummerPlatform(): Boolean =
            ApiManager.getInstance().getCurrentConfig()?.getType() != 1

        /**
         * Each switching accessor runs the platform check again and caches nothing, so a config
         * change between two calls can make them return texts from different sets. Example: config
         * type 2, or no config, gives HHPermissionConstants.strings.permissionText02(); type 1
         * gives KFPermissionConstants.texts.permissionText02().
         */
        @ApiMarker
        fun permissionText02(): String = if (isHummerPlatform()) {
            // Numbers match across both sets: accessor N forwards to permissionTextN on whichever
            // set is picked. A new switching text therefore needs a method with that number on
            // both sets.
            HHPermissionConstants.strings.permissionText02()
        } else {
            // Reached only when the current config exists and reports type exactly 1.
            KFPermissionConstants.texts.permissionText02()
        }

        @ApiMarker
        fun permissionText03(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText03()
        } else {
            KFPermissionConstants.texts.permissionText03()
        }

        @ApiMarker
        fun permissionText04(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText04()
        } else {
            KFPermissionConstants.texts.permissionText04()
        }

        @ApiMarker
        fun permissionText05(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText05()
        } else {
            KFPermissionConstants.texts.permissionText05()
        }

        @ApiMarker
        fun permissionText06(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText06()
        } else {
            KFPermissionConstants.texts.permissionText06()
        }

        @ApiMarker
        fun permissionText07(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText07()
        } else {
            KFPermissionConstants.texts.permissionText07()
        }

        @ApiMarker
        fun permissionText08(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText08()
        } else {
            KFPermissionConstants.texts.permissionText08()
        }

        @ApiMarker
        fun permissionText09(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText09()
        } else {
            KFPermissionConstants.texts.permissionText09()
        }

        @ApiMarker
        fun permissionText10(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText10()
        } else {
            KFPermissionConstants.texts.permissionText10()
        }

        @ApiMarker
        fun permissionText11(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText11()
        } else {
            KFPermissionConstants.texts.permissionText11()
        }

        @ApiMarker
        fun permissionText12(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText12()
        } else {
            KFPermissionConstants.texts.permissionText12()
        }

        @ApiMarker
        fun permissionText13(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText13()
        } else {
            KFPermissionConstants.texts.permissionText13()
        }

        /**
         * Like the accessors before it, this returns the chosen set's string unchanged and adds no
         * formatting or fallback of its own.
         */
        @ApiMarker
        fun permissionText14(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText14()
        } else {
            KFPermissionConstants.texts.permissionText14()
        }

        @ApiMarker
        fun permissionText15(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText15()
        } else {
            KFPermissionConstants.texts.permissionText15()
        }

        @ApiMarker
        fun permissionText16(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText16()
        } else {
            KFPermissionConstants.texts.permissionText16()
        }

        @ApiMarker
        fun permissionText17(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText17()
        } else {
            KFPermissionConstants.texts.permissionText17()
        }

        @ApiMarker
        fun permissionText18(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText18()
        } else {
            KFPermissionConstants.texts.permissionText18()
        }

        @ApiMarker
        fun permissionText19(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText19()
        } else {
            KFPermissionConstants.texts.permissionText19()
        }

        @ApiMarker
        fun permissionText20(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText20()
        } else {
            KFPermissionConstants.texts.permissionText20()
        }

        @ApiMarker
        fun permissionText21(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText21()
        } else {
            KFPermissionConstants.texts.permissionText21()
        }

        @ApiMarker
        fun permissionText22(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText22()
        } else {
            KFPermissionConstants.texts.permissionText22()
        }

        @ApiMarker
        fun permissionText23(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText23()
        } else {
            KFPermissionConstants.texts.permissionText23()
        }

        /**
         * Unlike its neighbours, this accessor skips the platform check. It returns the HH text
         * even when the config reports type 1, so callers on type 1 still get the HH wording here.
         */
        @ApiMarker
        fun permissionText24(): String = HHPermissionConstants.strings.permissionText24()

        /**
         * Switches on the platform check again, returning the KF text only for config type 1.
         */
        @ApiMarker
        fun permissionText25(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText25()
        } else {
            KFPermissionConstants.texts.permissionText25()
        }

        /**
         * Same as permissionText24: always the HH set, with no config lookup.
         */
        @ApiMarker
        fun permissionText26(): String = HHPermissionConstants.strings.permissionText26()

        @ApiMarker
        fun permissionText27(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText27()
        } else {
            KFPermissionConstants.texts.permissionText27()
        }

        /**
         * Always HH, as is permissionText29 below. Neither touches ApiManager, so their result
         * does not depend on which config is current.
         */
        @ApiMarker
        fun permissionText28(): String = HHPermissionConstants.strings.permissionText28()

        @ApiMarker
        fun permissionText29(): String = HHPermissionConstants.strings.permissionText29()

        @ApiMarker
        fun permissionText30(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText30()
        } else {
            KFPermissionConstants.texts.permissionText30()
        }

        @ApiMarker
        fun permissionText31(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText31()
        } else {
            KFPermissionConstants.texts.permissionText31()
        }

        /**
         * Always HH, as is permissionText33 below. Making either one switch would need a matching
         * method on KFPermissionConstants.texts.
         */
        @ApiMarker
        fun permissionText32(): String = HHPermissionConstants.strings.permissionText32()

        @ApiMarker
        fun permissionText33(): String = HHPermissionConstants.strings.permissionText33()

        /**
         * From here through permissionText41, every accessor switches on the platform check again.
         */
        @ApiMarker
        fun permissionText34(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText34()
        } else {
            KFPermissionConstants.texts.permissionText34()
        }

        @ApiMarker
        fun permissionText35(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText35()
        } else {
            KFPermissionConstants.texts.permissionText35()
        }

        @ApiMarker
        fun permissionText36(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText36()
        } else {
            KFPermissionConstants.texts.permissionText36()
        }

        @ApiMarker
        fun permissionText37(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText37()
        } else {
            KFPermissionConstants.texts.permissionText37()
        }

        @ApiMarker
        fun permissionText38(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText38()
        } else {
            KFPermissionConstants.texts.permissionText38()
        }

        @ApiMarker
        fun permissionText39(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText39()
        } else {
            KFPermissionConstants.texts.permissionText39()
        }

        @ApiMarker
        fun permissionText40(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText40()
        } else {
            KFPermissionConstants.texts.permissionText40()
        }

        /**
         * Last accessor. It follows the same rule as the rest: the KF text for config type 1,
         * otherwise the HH text.
         */
        @ApiMarker
        fun permissionText41(): String = if (isHummerPlatform()) {
            HHPermissionConstants.strings.permissionText41()
        } else {
            // Only this branch depends on KFPermissionConstants; the always-HH accessors above
            // never reach the KF set.
            KFPermissionConstants.texts.permissionText41()
        }
    }
}
