/*
 * Response shapes for the hitch-ride home requests. Most keep data as an untyped Gson JsonElement
 * for callers to read. The area and county answers wrap it one level deeper, in ValueData.value,
 * and the travel-status check is the only answer with a typed field.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/** The hitch-ride home's index. */
class SFCIndexResponse : BaseNetResponse() {
    var data: JsonElement? = null
}

/** The hitch-ride home's activities. */
class SFCActResponse : BaseNetResponse() {
    var data: JsonElement? = null
}

/** The driver's hitch-ride trips. */
class SFCTravelResponse : BaseNetResponse() {
    var data: JsonElement? = null
}

class SFCOrderResponse : BaseNetResponse() {
    var data: JsonElement? = null
}

class SFCTimePickerResponse : BaseNetResponse() {
    var data: JsonElement? = null
}

/**
 * Carries only the base response fields; a publish answer has no data here.
 */
class SFCPublishTravelResponse : BaseNetResponse()

/** A value of the answer's data. */
class ValueData {
    var value: JsonElement? = null
}

class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: ValueData? = null
}

class SFCDestCountyResponse : BaseNetResponse() {
    var data: ValueData? = null
}

class CheckTravelStatusResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var travelStatus: Int? = null
    }
}
