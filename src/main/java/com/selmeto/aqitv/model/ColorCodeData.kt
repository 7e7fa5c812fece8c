/*
 * Gson model for a color-code entry; the JSON keys colorcode and parameter_icon map to camel-case
 * properties.
 */
package com.selmeto.aqitv.model

import com.google.gson.annotations.SerializedName

data class ColorCodeData(
    @SerializedName("colorcode") val colorCode: String,
    val text: String,
    @SerializedName("parameter_icon") val parameterIcon: String,
    val kids: String
)
