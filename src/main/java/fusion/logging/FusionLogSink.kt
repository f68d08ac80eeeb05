/*
 * A fun interface, so a lambda taking the message text can serve as the sink.
 */
package fusion.logging

/**
 * Where FusionLog writes.
 */
fun interface FusionLogSink {
    fun log(message: String)
}
