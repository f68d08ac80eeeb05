/*
 * Turns Apollo log objects into string-keyed maps and hands them to EventReporter under the event
 * names "apollo_error" and "apollo_log", each time with an empty second argument.
 */
package app.apollo

import com.didi.sdk.business.api.EventReporter
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import app.api.ApiMarker
import kotlin.jvm.JvmStatic
import java.util.HashMap

/**
 * Apollo 日志埋点上报
 */
class ApolloLogBridge {

    companion object Reporter {

        @ApiMarker
        @JvmStatic
        fun reportError(log: ApolloErrorLog) {
            val serviceCode = log.nrefdehdeftinuihsaxhzj()
            val errorMsg = log.nrefdehdeftinuapklyq()
            // The error is reported only when both values are non-null; otherwise it is dropped
            // silently. The map then holds exactly one entry: the message, keyed by the service
            // code.
            if (serviceCode != null && errorMsg != null) {
                val map = HashMap<String, Any>()
                map[serviceCode] = errorMsg
                EventReporter.getInstance().report("apollo_error", "", map)
            }
        }

        @ApiMarker
        @JvmStatic
        fun reportLog(log: ApolloLog) {
            val map = HashMap<String, Any>()
            val params = log.nrefdehdeftinuapklyq()
            if (params != null && !params.isEmpty()) {
                for (entry in params) {
                    val key = entry.key
                    val value = entry.value
                    map[key] = value
                }
            }
            // This runs even when params is null or empty, in which case an empty map is sent.
            EventReporter.getInstance().report("apollo_log", "", map)
        }
    }
}
