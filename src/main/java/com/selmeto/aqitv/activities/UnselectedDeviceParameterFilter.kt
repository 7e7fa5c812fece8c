package com.selmeto.aqitv.activities

import com.selmeto.aqitv.model.DeviceParameter

// Callback to filter the pollution parameters that the user hasn't selected yet
class UnselectedDeviceParameterFilter(
    val selectedParametersArrayList: List<Int>

) : (DeviceParameter) -> Boolean {

    /**
     * Keeps a parameter when its sensorid is absent from the selected list, so an empty list keeps
     * every parameter.
     */
    override fun invoke(parameter: DeviceParameter): Boolean {
        return !selectedParametersArrayList.contains(parameter.sensorid)
    }
}
