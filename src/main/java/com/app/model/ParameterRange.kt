/*
 * Describes one named range from min to max with colors and an image URL; lottieUrl and count are
 * the only fields that can be changed after construction.
 */
package com.app.model

import java.util.ArrayList

data class ParameterRange(
    val id: String,
    val name: String,
    val min: Double,
    val max: Double,
    val color: String,
    val absoluteColors: ArrayList<String>,
    val rangeImageUrl: String,
    val isMaxInfinity: Boolean,
    val maxInfinityText: String,
    var lottieUrl: String = "",
    var count: Int = 0,
    val label: String? = null
)
