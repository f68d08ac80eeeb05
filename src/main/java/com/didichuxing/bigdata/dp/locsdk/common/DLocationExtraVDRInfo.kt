package com.didichuxing.bigdata.dp.locsdk.common

/**
 * The fusion engine's state at a fix: slope (0 out of a tunnel, 1 in one) and confidence
 * (0 high, 1 low).
 */
class DLocationExtraVDRInfo(val slopeStatus: Int, val lowConfidenceStatus: Int)
