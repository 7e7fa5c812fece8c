/*
 * One named reading at a location; isPrimaryPollutant defaults to false.
 */
package com.selmeto.aqitv.model

data class LocationParameter(
    var sensorName: String,
    var sensorData: Double,
    var senDevId: String,
    var sensorUnit: String,
    var isPrimaryPollutant: Boolean = false
)
