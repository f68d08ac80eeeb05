/*
 * Holds the tuning settings for weak-network detection. Each getter passes its stored value
 * through Limits.clamp or clampDouble with a fixed bound, so reads return that call's result
 * rather than the raw field.
 */
package com.didiglobal.teemo

import hybrid.base.Limits

class WeakNetConfig {

    /**
     * A setter stores the raw value; the bound is applied only when the value is read.
     */
    var failedRequestRTT: Int = 7000
        get() = Limits.clamp(1000, field)

    val rttMaxCache: Int = 30
        get() = Limits.clamp(10, field)

    val rttHalfLife: Int = 15 * 1000     // 15s
        get() = Limits.clamp(5000, field)

    val transRTTCoefficient: Double = 1.0
        get() = Limits.clampDouble(0.1, field)

    var httpRttThreshold: Int = 500   // rtt变成弱网的门限,单位ms
        get() = Limits.clamp(100, field)

    var transRttThreshold: Int = 500  // trans_rtt变成弱网的门限,单位ms
        get() = Limits.clamp(100, field)

    var updateInterval: Int = 7000  // 更新间隔,单位ms
        get() = Limits.clamp(1000, field)

    var updateRttCount: Int = 10
        get() = Limits.clamp(5, field)

    var updateRttDiff: Int = 10     // rtt变化的数量
        get() = Limits.clamp(5, field)

    var rttEffectiveTimeMax: Int = 10000  // rtt的最长有效期,单位ms
        get() = Limits.clamp(1000, field)

    /**
     * The default is 512 × 1024 = 524288 bytes.
     */
    var httpRttEffectiveBodySize: Int = 512 * 1024   // http请求的body大小
        get() = Limits.clamp(1024, field)
}
