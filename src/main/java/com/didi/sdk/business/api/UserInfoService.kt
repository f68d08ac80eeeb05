/*
 * Gives the signed-in user's id as text, or null when the uid is 0, meaning nobody is signed in.
 */
package com.didi.sdk.business.api

/**
 * The signed-in user.
 */
class UserInfoService private constructor() {

    fun getUserId(): String? = DriverInfo.instance().getUid().takeIf { it != 0L }?.toString()

    companion object {
        private val INSTANCE = UserInfoService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
