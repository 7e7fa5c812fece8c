/*
 * Parses a JSON list of parameter range definitions with Gson, finds the definition for a sensor,
 * and picks the range that a reading falls into. The usual sequence is
 * getParameterRangesArrayFromJson, then one of the getParameterData overloads, then
 * getParameterRangeByValue. Each lookup is a linear scan that returns the first match in list
 * order, or null when nothing matches.
 */
package com.selmeto.aqitv.utils

import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object ParameterRangesHelper {

    /**
     * An empty string returns null without calling Gson. Malformed JSON makes Gson throw a
     * JsonSyntaxException. The cast works because Gson builds an ArrayList for a List type.
     */
    fun getParameterRangesArrayFromJson(json: String): ArrayList<ParameterRangesAndSections>? {
        return if (json.isNotEmpty()) {
            val listType: Type = object : TypeToken<List<ParameterRangesAndSections>>() {}.type
            Gson().fromJson<List<ParameterRangesAndSections>>(json, listType) as ArrayList<ParameterRangesAndSections>
        } else {
            null
        }
    }

    fun getParameterRangeByValue(
        value: Double, parameterRangesAndSections: ParameterRangesAndSections
    ): ParameterRange? {
        for (parameterRange in parameterRangesAndSections.ranges) {
            val min = parameterRange.min
            val max = parameterRange.max

            // Both bounds are inclusive and ranges are checked in list order, so a value on a
            // shared boundary goes to the earlier range. With 0–50 and 50–100, a value of 50 picks
            // 0–50. A value above max matches only if that range has isMaxInfinity set, and a
            // value below every min returns null.
            if ((value > max && parameterRange.isMaxInfinity) || (value <= max && value >= min)) return parameterRange
        }
        return null
    }

    fun getParameterData(
        sensorId: Int, parameterRangesAndSections: ArrayList<ParameterRangesAndSections>
    ): ParameterRangesAndSections? {
        for (i in parameterRangesAndSections.indices) {
            val aqiParameterData: ParameterRangesAndSections = parameterRangesAndSections[i]

            val arrayList = aqiParameterData.multipleIds
            var containsID = false
            for (id in arrayList) {
                Constants.logErrorWithTag("ID: ", id.toString())
                // Only Number elements are compared, after toInt truncation, so 3.7 would match
                // sensorId 3. Elements of any other type are skipped.
                if (id is Number) {
                    if (id.toInt() == sensorId) {
                        containsID = true
                        break
                    }
                }
            }

            // A definition matches through either uniqueId or any entry in multipleIds, and the
            // first matching definition in the list is returned.
            if ((aqiParameterData.uniqueId == sensorId) || containsID) {
                return aqiParameterData
            }
        }
        return null
    }

    fun getParameterData(
        sensorId: String, sensorUnit: String, parameterRangesAndSections: ArrayList<ParameterRangesAndSections>
    ): ParameterRangesAndSections? {
        for (i in parameterRangesAndSections.indices) {
            val aqiParameterData: ParameterRangesAndSections = parameterRangesAndSections[i]
            // Both the id and the unit must match, ignoring case, so "PPM" matches "ppm".
            if (aqiParameterData.id.equals(sensorId, true) && aqiParameterData.unit.equals(
                    sensorUnit,
                    true
                )
            ) {
                return aqiParameterData
            }
        }
        return null
    }

}
