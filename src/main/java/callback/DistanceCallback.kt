/*
 * Receives one of two outcomes: a distance as an Int, or failure.
 */
package callback

/**
 * The distance to a picked place, or that it could not be found.
 */
interface DistanceCallback {
    fun onDistanceResult(distance: Int)
    fun onDistanceCheckFailed()
}
