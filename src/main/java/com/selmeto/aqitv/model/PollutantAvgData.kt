/*
 * An averaged value for one named pollutant; unit may be null.
 */
package com.selmeto.aqitv.model

data class PollutantAvgData(
    val avgValue: Double,
    val unit: String?,
    val name: String
)
