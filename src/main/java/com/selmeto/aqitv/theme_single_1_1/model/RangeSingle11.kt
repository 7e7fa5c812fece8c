/*
 * Holds a named range with an integer color and integer bounds.
 */
package com.selmeto.aqitv.theme_single_1_1.model

data class RangeSingle11(
    val name: String,
    var color: Int,
    var min: Int,
    var max: Int
)
