/*
 * Groups the about text, the lottieJSON string and the SummaryRange entries; every field defaults
 * to empty.
 */
package com.app.model

import java.util.ArrayList

data class ParameterMiscellaneousSections(
    val about: String = "",
    val lottieJSON: String = "",
    val summary: ArrayList<SummaryRange> = arrayListOf()
)
