/*
 * Plain JUnit tests of ParameterRangesHelper on one JSON fixture: an aqi_in entry with three
 * ranges, and two pm25 entries that differ only by unit, the first of which also lists
 * multipleIds. They check the parsing of that array, the choice of a range by value, and the
 * lookup of an entry either by sensor id or by id and unit.
 */
package com.selmeto.aqitv.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ParameterRangesHelperTest {
    /**
     * Builds the JSON of one range; open sets isMaxInfinity, which only the last AQI band, Bad,
     * uses.
     */
    private fun range(name: String, min: Int, max: Int, open: Boolean = false) =
        """{"id":"$name","name":"$name","min":$min,"max":$max,"color":"#00FF00","absoluteColors":[],
            "rangeImageUrl":"","isMaxInfinity":$open,"maxInfinityText":""}"""

    /**
     * JUnit builds a new instance for each test, so the fixture is parsed again every time; the !!
     * makes a fixture that fails to parse stop the test with a NullPointerException.
     */
    private val ranges = ParameterRangesHelper.getParameterRangesArrayFromJson(
        """[{"id":"aqi_in","uniqueId":1,"unit":"AQI","ranges":[${range("Good", 0, 50)},${range("Fair", 50, 100)},${range("Bad", 100, 200, true)}]},
            {"id":"pm25","uniqueId":3,"unit":"µg/m³","multipleIds":[30, 31.0]},
            {"id":"pm25","uniqueId":5,"unit":"ppb"}]"""
    )!!

    @Test
    fun jsonToRangesList() {
        assertEquals(listOf("aqi_in", "pm25", "pm25"), ranges.map { it.id })
        assertEquals(3, ranges[0].ranges.size)
        assertNull(ParameterRangesHelper.getParameterRangesArrayFromJson(""))
    }

    @Test
    fun rangeByValue() {
        val aqi = ranges[0]
        // 50.0 lies on the border of Good and Fair and is expected to resolve to Good, while 50.5
        // gives Fair. 900.0 lies past Bad's max of 200 but still gives Bad because that band is
        // open, and -1.0 lies below every min, so it gives null.
        assertEquals("Good", ParameterRangesHelper.getParameterRangeByValue(50.0, aqi)?.name)
        assertEquals("Fair", ParameterRangesHelper.getParameterRangeByValue(50.5, aqi)?.name)
        assertEquals("Bad", ParameterRangesHelper.getParameterRangeByValue(900.0, aqi)?.name)
        assertNull(ParameterRangesHelper.getParameterRangeByValue(-1.0, aqi))
    }

    @Test
    fun lookupBySensorId() {
        assertEquals(1, ParameterRangesHelper.getParameterData(1, ranges)?.uniqueId)
        assertEquals(3, ParameterRangesHelper.getParameterData(30, ranges)?.uniqueId)
        assertEquals(3, ParameterRangesHelper.getParameterData(31, ranges)?.uniqueId)
        assertNull(ParameterRangesHelper.getParameterData(99, ranges))
    }

    @Test
    fun lookupByIdAndUnitIgnoringCase() {
        // Upper-case id and unit are expected to match the lower-case entries, while "ppm" has no
        // pm25 entry and gives null.
        assertEquals(5, ParameterRangesHelper.getParameterData("PM25", "PPB", ranges)?.uniqueId)
        assertEquals(3, ParameterRangesHelper.getParameterData("pm25", "µg/m³", ranges)?.uniqueId)
        assertNull(ParameterRangesHelper.getParameterData("pm25", "ppm", ranges))
    }
}
