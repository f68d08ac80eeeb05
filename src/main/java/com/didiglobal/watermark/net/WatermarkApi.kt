/*
 * Declares the Retrofit endpoint that posts a WatermarkRequest as a JSON body; the returned Call
 * must be executed or enqueued to get a WatermarkResponse.
 */
package com.didiglobal.watermark.net

import com.didiglobal.watermark.model.WatermarkRequest
import com.didiglobal.watermark.model.WatermarkResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface WatermarkApi {

    @POST("/ssp/guard/driver/getWatermarkImage")
    @Headers("Content-Type: application/json")
    fun fetchWatermark(@Body body: WatermarkRequest): Call<WatermarkResponse>
}
