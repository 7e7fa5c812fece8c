/*
 * Pairs a list of range strings with icon, color, info and summary text; no field has a default.
 */
package com.app.model

import java.util.ArrayList

data class SummaryRange(
    val range: ArrayList<String>,
    val icon: String,
    val color: String,
    val info: String,
    val summary: String
)
