/*
 * One sensor reading with its unit; Gson maps the JSON key colorcodedata to colorCodeData.
 */
package com.selmeto.aqitv.model

import com.google.gson.annotations.SerializedName

data class DeviceParameter(
    var sensorid: Int,
    var sensorname: String,
    var sensorvalue: Double,
    var unit: String,
    @SerializedName("colorcodedata") var colorCodeData: ColorCodeData? = null
)
