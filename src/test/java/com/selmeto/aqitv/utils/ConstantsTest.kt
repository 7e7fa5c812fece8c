/*
 * Checks Constants.getSensorIdFromSenDevId against the Robolectric application context. Plain
 * sensor keys are expected to map to fixed ids, with an unrecognised key giving 1, and each gas
 * key is expected to pick its id from the unit.
 */
package com.selmeto.aqitv.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConstantsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The unit defaults to an empty string, which the plain-sensor test relies on.
     */
    private fun id(senDevId: String, unit: String = "") = Constants.getSensorIdFromSenDevId(context, senDevId, unit)

    @Test
    fun sensorIdsBySenDevId() {
        assertEquals(listOf(1, 11, 12, 3, 4), listOf("aqi_in", "temp", "hum", "pm25", "pm10").map { id(it) })
        assertEquals(1, id("unknown"))
    }

    @Test
    fun gasIdsByUnit() {
        val units = listOf("µg/m³", "ppm", "ppb", "mg")
        // "mg" is expected to give the same id as "ppb" for every gas, for example 35 for both in
        // the case of so2.
        assertEquals(listOf(36, 22, 35, 35), units.map { id("so2", it) })
        assertEquals(listOf(38, 23, 37, 37), units.map { id("no2", it) })
        assertEquals(listOf(34, 20, 33, 33), units.map { id("co", it) })
        assertEquals(listOf(40, 25, 39, 39), units.map { id("o3", it) })
    }
}
