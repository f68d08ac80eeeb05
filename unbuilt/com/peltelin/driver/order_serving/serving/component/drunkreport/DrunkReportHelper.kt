/*
 * Fetches per-order report info and submits a driver's answer through DrunkReportBiz, reducing
 * each network reply to a single onSuccess or onFailure call. A reply counts as success only when
 * it is non-null, has errno 0 and carries non-null data. Transport errors take the same failure
 * path. reportTripInfoPage reuses report with TripInfoPageReportCallback, whose default onSuccess
 * also sends a broadcast.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import ti0.ApiMarker

/**
 * 司机酒驾报警网络请求
 */
class DrunkReportHelper private constructor() {

    interface RequestReportInfoCallback {
        fun onSuccess(info: DrunkReportInfo.Data)
        fun onFailure()
    }

    interface ReportCallback {
        fun onSuccess(info: DrunkReportResult.Data)
        fun onFailure()
    }

    /**
     * onFailure stays abstract, so each subclass must handle failure. A subclass that overrides
     * onSuccess must call super, or the success broadcast is not sent.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onSuccess(info: DrunkReportResult.Data) {
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    companion object {

        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        /**
         * TripInfoPageReportCallback broadcasts this action string; receivers must register the
         * exact same value.
         */
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        const val REPORT_LOADING_TIMEOUT = 6000L


        /**
         * 请求酒驾报警信息
         *
         * @param orderId  订单 id
         * @param callback 请求酒驾报警信息结果回调
         */
        fun requestReportInfo(orderId: String, callback: RequestReportInfoCallback) {

            DrunkReportBiz.requestWhenWaitPassenger(orderId, object: NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, info: DrunkReportInfo?) {
                    // All three checks must pass: a reply with errno 0 but null data, or data with
                    // a non-zero errno, still goes to onFailure.
                    if (info != null && info.errno == 0 && info.data != null) {
                        callback.onSuccess(info.data)
                    } else {
                        callback.onFailure()
                    }
                }

                // Transport errors and rejected replies both reach onFailure, so callers cannot
                // tell them apart.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFailure()
                }
            })
        }

        /**
         * 酒驾报警上报
         *
         * @param orderId      订单 id
         * @param questionId   问题 id
         * @param answerType   司机回答的答案
         * @param callback     司机报警上报结果回调
         */
        @ApiMarker
        @JvmStatic
        fun reportTripInfoPage(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // The narrower callback type guarantees the success broadcast for this entry point,
            // and @JvmStatic lets Java call it as a static method.
            report(orderId, questionId, answerType, callback)
        }

        /**
         * 酒驾报警上报
         * @param orderId      订单 id
         * @param questionId   问题 id
         * @param answerType   司机回答的答案
         * @param callback     司机报警上报结果回调
         */
        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {

            // If any argument is empty, the code makes no request and calls onFailure at once on
            // the caller's thread. The !! operators below depend on this check having rejected
            // null values.
            if (TextUtil.isEmpty(orderId)
                || TextUtil.isEmpty(questionId)
                || TextUtil.isEmpty(answerType)) {

                LogProvider.l().info("", "report cancel")

                callback.onFailure()

                return
            }

            DrunkReportBiz.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                    // This uses the same success rule as requestReportInfo, so a reply with a
                    // non-zero errno or missing data is treated as a failure.
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onSuccess(result.data)
                    } else {
                        callback.onFailure()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onFailure()
                }
            })
        }

    }
}
