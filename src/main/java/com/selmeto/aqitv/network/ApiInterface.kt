/*
 * Declares the app's suspend HTTP calls. Each returns the raw Retrofit Response, so callers can
 * check the status before reading the Gson JsonObject or JsonArray body. The device, history and
 * location lookups send their identifiers as request headers, while the TV status check posts a
 * form-encoded field.
 */
package com.selmeto.aqitv.network

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiInterface {
    @FormUrlEncoded
    @POST("CheckAndroidTvStatus")
    suspend fun checkAndroidTVStatus(
        @Field("deviceToken") deviceToken: String
    ): Response<JsonObject>

    /**
     * This absolute URL overrides the base URL, so this request goes to a different host from the
     * other calls.
     */
    @GET("https://data.example/public/sensors-meta-json-v2/sensors-meta.json")
    suspend fun getParameterRangesData(): Response<JsonArray>

    @GET("NoTokenGetSingleDevicesDetails")
    suspend fun getDeviceDetails(
        @Header("serialno") serialNo: String
    ): Response<JsonObject>

    @GET("NoTokenGetAvgHistoryForDevices")
    suspend fun getAvgHistoryForDevices(
        @Header("serialno") serialNo: String,
        @Header("sensorid") sensorId: Int
    ): Response<JsonObject>

    @GET("NoTokenGetLocationDetails")
    suspend fun getLocationDetails(
        @Header("locationid") locationId: String,
        @Header("searchtype") searchType: String
    ): Response<JsonObject>
}
