package com.selmeto.aqitv.activities

import com.selmeto.aqitv.model.LocationParameter

// Callback to filter the pollution parameters that the user hasn't selected yet
class UnselectedLocationParameterFilter(
    val selectedParametersArrayList: List<String>

) : (LocationParameter) -> Boolean {

    /**
     * Keeps a parameter when its senDevId is absent from the selected list; matching is exact
     * string equality.
     */
    override fun invoke(parameter: LocationParameter): Boolean {
        return !selectedParametersArrayList.contains(parameter.senDevId)
    }
}
