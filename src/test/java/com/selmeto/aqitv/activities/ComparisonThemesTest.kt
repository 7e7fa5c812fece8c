/*
 * Drives ThemesActivity through comparison set-ups served by the backend that TvHost starts, each
 * linked to a fresh token. It checks what the two panels show: names, AQI values and conditions,
 * gauges, pollutant grids or cards, and progress bars. Each test waits in real time through
 * show(), which fails after 30 seconds if the expected texts never appear in order. The test then
 * inspects views, bindings and adapters directly.
 */
package com.selmeto.aqitv.activities

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.selmeto.aqitv.R
import com.selmeto.aqitv.TvHost
import com.selmeto.aqitv.theme_comparison_3_1.ThemeComparison31Adapter
import com.selmeto.aqitv.theme_comparison_3_1.ThemeComparison31LocationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ComparisonThemesTest {

    /** Opens [setUp] and waits until [texts] are visible in this order (left panel before right). */
    private fun show(setUp: String, vararg texts: String): ThemesActivity {
        // openThemes saves a new random token, links it to the set-up and builds the activity, so
        // each call starts a separate screen with its own data.
        val activity = TvHost.openThemes(setUp).get()
        fun inOrder(): Boolean {
            val visible = TvHost.visibleTexts(activity).iterator()
            // One iterator is shared by all texts, so each search resumes after the previous
            // match. For example, texts [A, 42] pass on visible [A, 42, B] but fail on [42, A],
            // because the iterator is used up after A. A text listed twice must also appear twice
            // on screen.
            return texts.all { text -> visible.asSequence().any { it == text } }
        }
        // The failure message lists the texts actually visible, so a missing or out-of-order one
        // can be found.
        assertTrue("$setUp: ${texts.toList()} in ${TvHost.visibleTexts(activity)}", TvHost.runUntil(30_000) { inOrder() })
        return activity
    }

    /**
     * The !! throws, rather than returning false, when the id is absent from the current layout.
     */
    private fun ThemesActivity.shown(id: Int) = findViewById<View>(id)!!.isShown

    @Test
    fun comparison11ShowsDevice1ThenTheLocation() {
        val activity = show("comparison_1_1", "Lobby Monitor", "42", "GOOD", "Shivajinagar", "87", "MODERATE")
        // txt_last_updated_2 belongs to the right-hand panel, and its wording depends on the
        // reading age served for this set-up.
        assertEquals("Last updated 12 minutes ago", activity.findViewById<TextView>(R.id.txt_last_updated_2)!!.text.toString())
    }

    @Test
    fun comparison31ShowsTwoPanelsOfReadingsAndTheVideoArea() {
        val activity = show("comparison_3_1", "Lobby Monitor", "42", "GOOD", "PM2.5", "18.4",
            "Shivajinagar", "87", "MODERATE", "PM2.5", "34")
        assertTrue(activity.shown(R.id.txt_add_video) && activity.shown(R.id.recycler_pollutants_2))
        // The left adapter keeps sensor ids 3 and 4 in this order, while the location adapter's
        // rows carry senDevId strings.
        assertEquals(listOf(3, 4), (activity.findViewById<RecyclerView>(R.id.recycler_pollutants)!!.adapter as ThemeComparison31Adapter).dataset.map { it.sensorid })
        assertEquals(listOf("pm25", "pm10"), (activity.findViewById<RecyclerView>(R.id.recycler_pollutants_2)!!.adapter as ThemeComparison31LocationAdapter).dataset.map { it.senDevId })
        // A second set-up opens a new activity within the same test; comparison_2_1 is checked by
        // its texts alone.
        show("comparison_2_1", "Lobby Monitor", "42", "GOOD", "PM2.5", "18.4", "Pune", "112", "POOR", "PM2.5", "48")
    }

    @Test
    fun comparisonMax2ShowsTwoGaugesTheLegendAGridAndTheClock() {
        val activity = show("comparison_2_2", "Lobby Monitor", "PM2.5", "18.4", "PM10", "35",
            "Shivajinagar", "PM2.5", "34", "Good", "Moderate", "Poor", "Unhealthy", "Severe", "Hazardous")
        with(activity.mThemeComparison_Max_2_View_Stub_Binding) {
            // Colours are compared as ints from parseColor, so progressColor must equal this exact
            // ARGB value.
            assertEquals(listOf("AQI", 42f, "Good", Color.parseColor("#59B61F")),
                listOf(gauge1.paramName, gauge1.paramValue, gauge1.paramCondition, gauge1.progressColor))
            assertEquals(listOf("AQI", 87f, "Moderate", Color.parseColor("#EEC732")),
                listOf(gauge2.paramName, gauge2.paramValue, gauge2.paramCondition, gauge2.progressColor))
            // The boy drawables arrive after the texts, so they are awaited separately; gauge2's
            // is set through Gauge2BoyDrawableSetter.
            assertTrue(TvHost.runUntil(10_000) { gauge1.boyDrawable != null && gauge2.boyDrawable != null })
            assertEquals(3, recyclerPollutants.adapter!!.itemCount)
            assertEquals("Last updated 12 minutes ago", txtLastUpdated2.text.toString())
            // With a grid of three further readings, the single pollutant card stays GONE.
            assertEquals(View.GONE, card1Pollutant.visibility)
            // The tick makes the clock text refresh. The pattern expects two-digit hours, minutes
            // and seconds, one non-space token, a bar, then a four-digit year with month and day.
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
            assertTrue(TvHost.runUntil(2_000) { txtTimeValue.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d \\S+ \\| \\d{4}-\\d\\d-\\d\\d")) })
        }
    }

    @Test
    fun comparison52ShowsTheComposeScreenAlone() {
        val activity = show("comparison_5_2", "Lobby Monitor", "42", "Good", "PM2.5", "18.4",
            "Shivajinagar", "87", "Moderate", "PM2.5", "34", "GOOD", "HAZARDOUS")
        val container = activity.findViewById<ViewGroup>(R.id.cl_container)!!
        // Only compose_view may be VISIBLE among the container's direct children; INVISIBLE or
        // GONE layouts are ignored.
        assertEquals(listOf(R.id.compose_view), (0 until container.childCount).map { container.getChildAt(it) }
            .filter { it.visibility == View.VISIBLE }.map { it.id })
    }

    @Test
    fun aSecondDeviceTakesTheLocationsPanel() {
        // With a second device, the right panel shows that device's name and readings in place of
        // the location, across the 1_1, 1_2, 3_2 and 3_3 layouts.
        show("comparison_1_1_device2", "Lobby Monitor", "42", "GOOD", "Office Monitor", "88", "Moderate")
        show("comparison_1_2", "Lobby Monitor", "42", "Office Monitor", "88", "MODERATE", "PM2.5", "34.6")
        val max2 = show("comparison_3_2", "Lobby Monitor", "Office Monitor", "PM2.5", "34.6", "PM10", "64")
        // gauge2 takes the second device's AQI as the float 88, with a mixed-case condition.
        assertEquals(listOf(88f, "Moderate"), max2.mThemeComparison_Max_2_View_Stub_Binding.gauge2.let { listOf(it.paramValue, it.paramCondition) })
        show("comparison_3_3", "Lobby Monitor", "42", "Office Monitor", "88", "Moderate", "34.6")
    }

    @Test
    fun oneExtraReadingGoesToACardSeveralToAGrid() {
        val location = show("comparison_2_2_one_extra", "Lobby Monitor", "PM2.5", "18.4", "Shivajinagar", "PM2.5", "34")
        with(location.mThemeComparison_Max_2_View_Stub_Binding) {
            // One extra reading per side shows a card on each side and hides both grids.
            assertTrue(card1Pollutant.isShown && card1Pollutant2.isShown)
            assertEquals(View.GONE, recyclerPollutants.visibility)
            assertEquals(View.GONE, recyclerPollutants2.visibility)
        }
        val device = show("comparison_3_2_one_extra", "Lobby Monitor", "PM2.5", "18.4", "Office Monitor", "PM2.5", "34.6")
        assertTrue(device.mThemeComparison_Max_2_View_Stub_Binding.card1Pollutant2.isShown)
        val grid = show("comparison_5_1", "Lobby Monitor", "O3", "31", "Shivajinagar", "SO2", "6")
        with(grid.mThemeComparison_Max_2_View_Stub_Binding) {
            // comparison_5_1 fills eight grid rows on each side, and the single card stays GONE.
            assertEquals(listOf(8, 8), listOf(recyclerPollutants.adapter!!.itemCount, recyclerPollutants2.adapter!!.itemCount))
            assertEquals(View.GONE, card1Pollutant.visibility)
        }
    }

    @Test
    fun aReadingOutsideEveryRangeLeavesTheGaugeWithoutCondition() {
        val activity = show("comparison_2_2_no_range", "Cold Store Monitor", "Humidity", "40", "Shivajinagar", "PM2.5", "34")
        with(activity.mThemeComparison_Max_2_View_Stub_Binding) {
            // -20.5 falls in no range, so the gauge's condition is expected to be "-", while the
            // location gauge still gets "Moderate".
            assertEquals(listOf("TEMP", -20.5f, "-"), listOf(gauge1.paramName, gauge1.paramValue, gauge1.paramCondition))
            assertEquals("Moderate", gauge2.paramCondition)
        }
        // Freezer: -18.5 °C in the row below the humidity gauge keeps its fraction.
        show("comparison_3_1_freezer", "Freezer Monitor", "35", "-18.5", "Shivajinagar", "87")
    }

    @Test
    fun anOutdoorReadingAboveAHundredFillsItsShareOfTheTopRange() {
        // Pune's PM10 of 146 on a scale whose last range ends at 600: a grid of four rows, one of two, and the single card.
        for (setUp in listOf("comparison_4_1", "comparison_2_2_city_two_extra")) {
            // Row 1 of the location grid is the one that carries PM10 in both set-ups.
            val rows = show(setUp, "Lobby Monitor", "Pune", "146").mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants2
            val bar = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<LinearProgressIndicator>(R.id.progress_indicator)!!
            // The bar's progress is the reading itself and its max is the end of the last range,
            // so it fills 146/600, about a quarter, rather than being capped.
            assertEquals(setUp, listOf(146, 600), listOf(bar.progress, bar.max))
        }
        // With one extra city reading, the same value goes to the card's indicator instead of a
        // grid row.
        val card = show("comparison_2_2_city_one_extra", "Lobby Monitor", "Pune", "146").mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2
        assertEquals(listOf(146, 600), listOf(card.progress, card.max))
    }
}
