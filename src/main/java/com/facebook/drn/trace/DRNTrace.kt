/*
 * Holds one shared ITrace for the process: getInstance returns the current one and
 * setTraceInstance swaps it in.
 */
package com.facebook.drn.trace

import com.facebook.drn.api.ITrace

object DRNTrace {
  /**
   * Until setTraceInstance runs, this default drops every event and returns false, -1 or the
   * string "null", whatever defaults are passed.
   */
  private var sTraceInstance: ITrace =
      object : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any>) {}

        override fun getApolloStatus(key: String, defaultOnServerFailure: Boolean): Boolean {
          return false
        }

        override fun getApolloExperimentIntValue(
            toggleKey: String,
            paramKey: String,
            defaultVal: Int
        ): Int {
          return -1
        }

        override fun getApolloExperimentStringValue(
            toggleKey: String,
            paramKey: String,
            defaultExperimentValue: String
        ): String {
          return "null"
        }

        override fun hitGroup(toggleKey: String): String {
          return "null"
        }
      }

  /**
   * A reference kept by a caller will not see a later setTraceInstance.
   */
  fun getInstance(): ITrace = sTraceInstance

  /** Manually Trace to RN, for internal usage only */
  fun setTraceInstance(trace: ITrace) {
    sTraceInstance = trace
  }
}
