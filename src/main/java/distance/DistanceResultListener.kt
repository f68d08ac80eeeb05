/*
 * Receives a single pass-or-fail result for one checked place.
 */
package distance

/**
 * Whether a picked place passed the distance check.
 */
interface DistanceResultListener {
    fun onResult(passed: Boolean)
}
