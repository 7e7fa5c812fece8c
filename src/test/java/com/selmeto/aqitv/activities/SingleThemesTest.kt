/*
 * Opens ThemesActivity on single-device set-ups and checks each layout: the first reading with its
 * legend and averages, rows with their dividers, grids and flex rows for further readings, and
 * readings outside every range. Unlike the comparison tests, show() here requires all texts to be
 * present in any order. It then runs the looper another half second before views are inspected.
 * The last test measures a DynamicSizeTextView on its own, with no activity.
 */
package com.selmeto.aqitv.activities

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.selmeto.aqitv.R
import com.selmeto.aqitv.TvHost
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.theme_single_2_3.ThemeSingle23Adapter
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SingleThemesTest {

    /** Opens [setUp] and runs until every one of [texts] is visible. */
    private fun show(setUp: String, vararg texts: String): ThemesActivity {
        val activity = TvHost.openThemes(setUp).get()
        // containsAll ignores both order and repeats, so one visible "42" satisfies any number of
        // "42"s in texts.
        val arrived = TvHost.runUntil(30_000) { TvHost.visibleTexts(activity).containsAll(texts.toList()) }
        assertTrue("$setUp: ${TvHost.visibleTexts(activity)}", arrived)
        // The extra half second lets pending layout passes finish, since child positions and
        // visibilities are read right after.
        TvHost.runUntil(500)
        return activity
    }

    private fun ThemesActivity.visible(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun single11ShowsTheFirstReadingItsLegendAndTheAverages() {
        // Lobby AQI readings 42 (2 min), 45 (25 min), ...: averages over 1, 8 and 12 hours.
        val activity = show("single_1_1", "Lobby Monitor", "42", "AQI", "GOOD", "Moderate", "500+", "43.5", "57.5", "55.5")
        // The condition's current text colour must equal the GOOD colour used by the comparison
        // gauges.
        assertEquals(Color.parseColor("#59B61F"), activity.findViewById<TextView>(R.id.txt_pollutant_condition)!!.currentTextColor)
        assertTrue(TvHost.visibleTexts(activity).any { it.startsWith("Last updated") })
    }

    @Test
    fun single13ShowsTheFirstReadingBesideTheVideoArea() {
        val activity = show("single_1_3", "Lobby Monitor", "Air Quality Index", "42", "AQI", "GOOD")
        assertTrue(activity.findViewById<View>(R.id.txt_add_video)!!.isShown)
    }

    @Test
    fun single23And36ShowEveryReadingInOneRow() {
        for ((setUp, count) in listOf("single_2_3" to 3, "single_3_6" to 6)) {
            val activity = show(setUp, "Lobby Monitor", "42", "18.4", "35", "GOOD")
            assertEquals(count, activity.findViewById<RecyclerView>(R.id.recycler_parameters)!!.adapter!!.itemCount)
            // With three or more readings, the outer dividers show and the middle one is hidden;
            // the next test expects the reverse for two readings.
            assertEquals(listOf(true, false, true), listOf(R.id.divider_pollutant_1, R.id.divider_pollutant_2, R.id.divider_pollutant_3).map { activity.visible(it) })
        }
    }

    @Test
    fun fewerThanThreeReadingsShowOnlyTheMiddleDivider() {
        val activity = show("single_2_3_two_readings", "Lobby Monitor", "18.4", "35", "GOOD")
        assertEquals(listOf(false, true, false), listOf(R.id.divider_pollutant_1, R.id.divider_pollutant_2, R.id.divider_pollutant_3).map { activity.visible(it) })
    }

    @Test
    fun singleMax1ShowsTheFirstReadingLargeAndTheRestInARow() {
        val activity = show("single_max_1", "Lobby Monitor", "Air Quality Index", "42", "GOOD", "18.4", "35", "23.5")
        assertTrue(activity.findViewById<View>(R.id.view_radial_gradient)!!.background != null)
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_pollutants)!!
        assertTrue(recycler.layoutManager is FlexboxLayoutManager)
        // All laid-out children share one top, so the Flexbox row did not wrap.
        assertEquals(1, (0 until recycler.childCount).map { recycler.getChildAt(it).top }.distinct().size)
    }

    @Test
    fun fiveOrMoreFurtherReadingsFillATwoRowGrid() {
        for ((setUp, columns) in listOf("single_max_1_grid" to 3, "single_4_2" to 3, "single_5_2" to 4)) {
            val activity = show(setUp, "Lobby Monitor", "42", "GOOD", "18.4", "48")
            val recycler = activity.findViewById<RecyclerView>(R.id.recycler_pollutants)!!
            // Span counts differ by set-up (3, 3 and 4 columns), yet each grid must lay its
            // children out on exactly two distinct tops.
            assertEquals(setUp, columns, (recycler.layoutManager as GridLayoutManager).spanCount)
            assertEquals(setUp, 2, (0 until recycler.childCount).map { recycler.getChildAt(it).top }.distinct().size)
        }
    }

    @Test
    fun aReadingOutsideEveryRangeShowsNoCondition() {
        // Cold store: -20.5 °C lies below the lowest temperature range (-10).
        val activity = show("single_1_1_no_range", "Cold Store Monitor", "-20.5", "°C", "Cold", "50+")
        // The condition must be empty, with no placeholder and no default text.
        assertEquals("", activity.findViewById<TextView>(R.id.txt_pollutant_condition)!!.text.toString())
    }

    @Test
    fun aRowReboundToAReadingOutsideEveryRangeDropsTheOldCondition() {
        val recycler = show("single_2_3", "Lobby Monitor", "42", "GOOD").findViewById<RecyclerView>(R.id.recycler_parameters)!!
        val adapter = recycler.adapter as ThemeSingle23Adapter
        val holder = recycler.findViewHolderForAdapterPosition(0) as ThemeSingle23Adapter.ViewHolder
        // The dataset is changed in place and the holder rebound directly, without notifying the
        // adapter. This checks that binding clears the "GOOD" left over from the previous bind.
        adapter.dataset[0] = DeviceParameter(11, "Temperature", -20.5, "°C")
        adapter.onBindViewHolder(holder, 0)
        assertEquals("", holder.binding.txtPollutantCondition.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lays text out with real line breaks
    fun wrappedTextIsMeasuredWithAllItsLines() {
        val view = DynamicSizeTextView(RuntimeEnvironment.getApplication()).apply { text = "Last updated 12 minutes ago" }
        // AT_MOST 120 px forces the sentence to wrap, while the unspecified height lets the view
        // choose its own.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertTrue(view.lineCount > 1)
        // measuredHeight must cover the whole text layout, so the lower lines are not clipped.
        assertTrue("${view.measuredHeight} < ${view.layout.height}", view.measuredHeight >= view.layout.height)
    }
}
