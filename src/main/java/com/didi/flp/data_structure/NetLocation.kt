package com.didi.flp.data_structure

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** A location from the network. */
class NetLocation : DLocation()
