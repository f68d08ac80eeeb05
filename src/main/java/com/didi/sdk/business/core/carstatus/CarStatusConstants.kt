/*
 * Holds integer codes for car status calls, with response codes in the nested RespCode companion
 * and one business code in the outer companion.
 */
package com.didi.sdk.business.core.carstatus

class CarStatusConstants {
    /**
     * Every value here is distinct, so a when over these codes can match only one branch.
     */
    class RespCode {
        companion object {
            const val RESPONSE_ACCOUNT_BANNED = -1010
            const val RESPONSE_DRIVER_PREPARATION = -1009
            const val RESPONSE_END_OFF_INTERVENE = -1008
            const val RESPONSE_FACE_VERIFY = -1007
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = -1006
            const val RESPONSE_NEED_VERIFY_ID_CARD = -1005
            const val RESPONSE_OFFLINE_ORDER_BOOM_ERROR = -1003
            const val RESPONSE_OFFLINE_RED_ENVELOPE_ERROR = -1002
            const val RESPONSE_START_OFF_ERROR = -1001
            const val RESPONSE_START_OFF_ERR_NEED_CONFIRM_PROTOCOL = -1000
            const val RESPONSE_START_OFF_ERR_NEED_RECORD_PERMIS = 13004
            const val RESPONSE_START_OFF_INTERVENE = 2188
            const val RESPONSE_START_OFF_OCCUPY_ERROR = 118100
            const val RESPONSE_VERSION_LOW = 118101
        }
    }

    companion object {
        /**
         * Because this sits in the outer companion rather than RespCode, callers reference it as
         * CarStatusConstants.START_OFF_FACE_VERITY_BIZ_CODE.
         */
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }
}
