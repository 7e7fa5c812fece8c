/*
 * Ties an id, names, unit and icon URL to a ParameterMiscellaneousSections and a list of
 * ParameterRange; every field has a default, so it can be built with no arguments, and uniqueId
 * then defaults to -1.
 */
package com.app.model

import java.util.ArrayList

data class ParameterRangesAndSections(
    val id: String = "",
    val uniqueId: Int = -1,
    val category: ArrayList<String> = arrayListOf(),
    val name: String = "",
    val fullName: String = "",
    val unit: String = "",
    val sensorIconUrl: String = "",
    val misc: ParameterMiscellaneousSections = ParameterMiscellaneousSections(),
    val ranges: ArrayList<ParameterRange> = arrayListOf(),
    val multipleIds: ArrayList<Any> = arrayListOf()
)
