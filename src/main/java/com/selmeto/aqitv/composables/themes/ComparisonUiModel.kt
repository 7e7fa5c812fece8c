/*
 * Bundles display data for one location: a main pollutant reading with its range and condition, an
 * accent color and metric rows.
 */
package com.selmeto.aqitv.composables.themes

import androidx.compose.ui.graphics.Color

data class ComparisonUiModel(
    val locationName: String,
    val typeLabel: String,

    val pollutant1Name: String,
    val pollutant1: Double,
    val maxRange: Double,
    val pollutant1Condition: String,

    val primaryColor: Color,
    val metrics: List<MetricItem>,
    val lastUpdated: String
)
