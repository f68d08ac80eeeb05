/*
 * A process-wide singleton flag; @Volatile makes a write from one thread visible to readers on
 * other threads.
 */
package status

/**
 * Whether the driver is busy with an order.
 */
class DriverStatusProvider private constructor() {

    @Volatile
    var isActive = false

    companion object {
        private val INSTANCE = DriverStatusProvider()

        @JvmStatic
        fun get() = INSTANCE
    }
}
