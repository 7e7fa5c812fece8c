/*
 * Describes one metric row: a labeled value with its unit and a colored progress amount.
 */
package com.selmeto.aqitv.composables.themes

import androidx.compose.ui.graphics.Color

data class MetricItem(
    val title: String,
    val value: String,
    val unit: String,
    val progress: Float,
    val progressColor: Color
)
