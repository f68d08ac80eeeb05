/*
 * Reads the user id from UserInfoService on every call, so it follows sign-in changes without
 * storing anything.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.UserInfoService

/**
 * The signed-in passport: the user's id.
 */
class PassportManager private constructor() {

    fun getPassportId(): String? = UserInfoService.getInstance().getUserId()

    companion object {
        private val INSTANCE = PassportManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
