/*
 * Fetches the 1-, 8- and 12-hour averages for one pollutant onto the activity's first device, then
 * shows them as three cards in a one-line horizontal flexbox list. load builds the cards only
 * after the fetch returns, so they read the values it just wrote. If the fetch fails, the device's
 * earlier averages are shown.
 */
package com.selmeto.aqitv.activities

import androidx.recyclerview.widget.RecyclerView

import com.app.model.ParameterRangesAndSections
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selmeto.aqitv.R
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.model.PollutantAvgData
import com.selmeto.aqitv.theme_single_1_1.ThemeSingle11Adapter

class AvgDataLoader(
    private val activity: ThemesActivity,
    private val pollutant: DeviceParameter,
    private val recyclerAvgData: RecyclerView,
    private val sections: ParameterRangesAndSections,
) {
    suspend fun load() {
        // Loading the AVG HISTORY data for the pollutant.
        activity.setAvgHistoryData(activity.mDevice1, pollutant)

        val layoutManager = FlexboxLayoutManager(activity, RecyclerView.HORIZONTAL)
        layoutManager.justifyContent = JustifyContent.CENTER
        layoutManager.flexWrap = FlexWrap.WRAP
        // Wrapping is on, but maxLine 1 keeps every card on one centred flex line.
        layoutManager.maxLine = 1
        recyclerAvgData.layoutManager = layoutManager

        val pollutantAvgData = ArrayList<PollutantAvgData>()

        // Cards appear in the order they are added: one hour, eight hours, twelve hours. All of
        // them use the pollutant's unit.
        pollutantAvgData.add(
            PollutantAvgData(
                activity.mDevice1.oneHourAvg,
                pollutant.unit,
                activity.getString(R.string.one_hour)
            )
        )
        pollutantAvgData.add(
            PollutantAvgData(
                activity.mDevice1.eightHourAvg,
                pollutant.unit,
                activity.getString(R.string.eight_hours)
            )
        )
        pollutantAvgData.add(
            PollutantAvgData(
                activity.mDevice1.twelveHourAvg,
                pollutant.unit,
                activity.getString(R.string.twelve_hours)
            )
        )

        recyclerAvgData.adapter = ThemeSingle11Adapter(pollutantAvgData, sections)
    }

}
