/*
 * Raises a value to a floor, so clamp(5, 3) gives 5 and clamp(5, 8) gives 8.
 */
package hybrid.base

/**
 * Lower bounds for configured values.
 */
object Limits {
    @JvmStatic
    fun clamp(min: Int, value: Int) = maxOf(min, value)

    @JvmStatic
    fun clampDouble(min: Double, value: Double) = maxOf(min, value)
}
