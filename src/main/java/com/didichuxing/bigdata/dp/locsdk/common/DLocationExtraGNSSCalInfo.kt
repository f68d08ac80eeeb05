package com.didichuxing.bigdata.dp.locsdk.common

/**
 * A GNSS calibration result that came with a fix.
 */
class DLocationExtraGNSSCalInfo(val result: Int)
