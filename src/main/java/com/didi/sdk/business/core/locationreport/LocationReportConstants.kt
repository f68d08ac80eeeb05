/*
 * Keys and limits for location reporting, kept as compile-time constants in a companion object so
 * callers need no instance.
 */
package com.didi.sdk.business.core.locationreport

class LocationReportConstants {
    companion object {
        const val PARAM_COLLECT_INFO = "param_collect_info"
        const val DEFAULT_UPLOAD_LOCATION_MAX_NUMBER = 500

        /** 默认最大定位更新频率时间间隔 */
        const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE

        //  公了运力基础信息
        const val REQ_UP_BASIC_INFO = 10

        //  公了运力上传订单轨迹信息
        const val REQ_UP_ORDR_TRACK = 12


        const val PARAMS_OID = "params_oid"
    }
}
