/*
 * Holds a path that any thread can set and read, Volatile so the latest value is seen, and a
 * helper that gets or creates the dispatcher named VDR.
 */
package com.didi.flp.v3

object Utils {
    /** The last ephemeris file downloaded, empty until one is. */
    @JvmField
    @Volatile
    var sLastSuccessEphemerisFilePath = ""
}

/** The fused-location plugin's worker. */
fun vdrThreadDispatcher() =
    com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcherManager
        .getOrCreateDispatcher<com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher>("VDR")
