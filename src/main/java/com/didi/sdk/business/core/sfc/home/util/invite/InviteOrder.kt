package com.didi.sdk.business.core.sfc.home.util.invite

/**
 * An order the driver is invited to grab.
 */
class InviteOrder(
    var oid: String? = null,
    var pushToken: String? = null,
    var reportOper: String? = null,
    var travelId: String? = null,
    var gvid: String? = null,
    var startTime: Long? = null,
    var seatCount: Int? = null
)
