package com.selmeto.aqitv.activities

import com.app.model.ParameterRange

// Callback to filter the 'Moderate' range, ignoring case.
private object ModerateRangeFilter : (ParameterRange) -> Boolean {
    /**
     * Matches the name only, so "moderate" and "MODERATE" both pass; colours are not compared.
     */
    override fun invoke(range: ParameterRange): Boolean = range.name.equals("Moderate", ignoreCase = true)

}
