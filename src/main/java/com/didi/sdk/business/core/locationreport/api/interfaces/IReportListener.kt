/*
 * A callback with one method that takes no arguments and returns nothing, called on a report.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    fun onReport()
}
