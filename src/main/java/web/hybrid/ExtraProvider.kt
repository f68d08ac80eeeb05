package web.hybrid

/**
 * The forwarding wrappers return their delegate's extra, never one of their own.
 */
interface ExtraProvider {
    /**
     * Gets the optional extra information associated with this class instance (null if none).
     */
    fun getExtra(): Any?
}
