package com.didi.flp.data_structure

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** A fused location. */
class FLPLocation : DLocation()
