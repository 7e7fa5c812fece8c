/*
 * Holds one device record as parsed from JSON by Gson, with each @SerializedName key mapped onto a
 * differently named property and every other key matched by the property name itself.
 */
package com.selmeto.aqitv.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * As a data class, equals, hashCode and copy cover all constructor properties, including the
 * realtime list of DeviceParameter. Only adddevicelat, adddevicelon, connectivityType and location
 * are declared nullable, and hwId alone is read-only.
 */
data class Device(var serialNo:String, var devicename:String, var lat:String, var lon:String, @SerializedName("dev_type")var devType:String,
                  @SerializedName("dev_category") var devCategory:String, @SerializedName("dev_location_type") var devLocationType:String,
                  var adddevicelat:String?, var adddevicelon:String?, var isOnline:Int, var last_updated:String, var firstDataDate:String,
                  var timeago: String, var realtime: ArrayList<DeviceParameter>, @SerializedName("is_DeviceLicence") var isDeviceLicensed:Int,
                  @SerializedName("connection_type") var connectivityType:Int?, @SerializedName("city_id") var cityId:Long,
                  var city: String, @SerializedName("state_id") var stateId:Long, var state:String,
                  @SerializedName("country_id") var countryId:Long, var country: String, @SerializedName("is_rgblightsettings") var isRgbLightSettings: Int,
                  @SerializedName("rgblightsensorid") var rgbLightSensorId: Int, var location: String?, @SerializedName("hwid") val hwId: Int, var oneHourAvg: Double,
                  var eightHourAvg: Double, var twelveHourAvg: Double) {
}
