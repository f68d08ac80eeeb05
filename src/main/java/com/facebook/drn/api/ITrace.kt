/*
 * Lets the container report events and read toggles and experiment values through one
 * implementation; each read takes a default for when the value is not available.
 */
package com.facebook.drn.api

/**
 * The container's analytics and remote toggles.
 */
interface ITrace {
    fun trace(eventId: String, attrs: Map<String, Any>)
    fun getApolloStatus(key: String, defaultOnServerFailure: Boolean): Boolean
    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultVal: Int): Int
    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String
    fun hitGroup(toggleKey: String): String
}
