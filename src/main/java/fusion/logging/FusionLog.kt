/*
 * Builds one line from a fixed prefix, the tag and the message, then hands it to whichever sink
 * was last set; until setFusionLogger runs, every log call is dropped.
 */
package fusion.logging

object FusionLog {

    private var fusionLogger: FusionLogSink? = null

    /**
     * Logs a message without a tag.
     */
    @JvmStatic
    fun logMessage(message: String = "") {
        log("", message)
    }

    /**
     * Logs a message under the given tag.
     */
    @JvmStatic
    fun logTagged(tag: String = "", message: String = "") {
        log(tag, message)
    }

    fun setFusionLogger(fusionLogger: FusionLogSink) {
        this.fusionLogger = fusionLogger
    }

    private fun log(tag: String = "", message: String = "") {
        val builder = StringBuilder()
        builder.append("[ Fusion ] ")
        builder.append(tag)
        builder.append(" : ")
        builder.append(message)
        // With no sink set, this call does nothing; an empty tag still keeps the separator, as in
        // "[ Fusion ]  : text".
        fusionLogger?.log(builder.toString())
        builder.clear()
    }

}
