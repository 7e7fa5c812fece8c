/*
 * Fills a side-by-side comparison screen with two air-quality panels and then shows that screen.
 * The left panel always shows the first device's first realtime reading. The right panel shows the
 * outdoor location's first reading when a location is set, and otherwise the second device's first
 * reading. For each reading, the code looks up the pollutant's ranges and sections by sensor id,
 * then finds the range that holds the value. That range sets the panel's condition label, color,
 * Lottie animation and progress bar. The layout is inflated lazily from a ViewStub on the first
 * call, and later calls reuse the same binding.
 */
package com.selmeto.aqitv.activities

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.decode.SvgDecoder
import coil.load
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.app.model.ParameterRangesAndSections
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.databinding.ThemeComparison11Binding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.Location
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.FilterHelper
import com.selmeto.aqitv.utils.ParameterRangesHelper

/**
 * The screen's data comes from its fields, which must be set before setThemeComparison_1_1 is
 * called, because the method reads them directly.
 */
class ThemesActivity : RootActivity() {

    private lateinit var binding: ActivityThemesBinding
    /**
     * Lookup table for pollutant names, units, icons and value ranges. It is read on every panel
     * fill and must be initialized first, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    /**
     * When non-null, the right panel shows this location, and mDevice2 is never read.
     */
    private var mLocation: Location? = null
    lateinit var mDevice1: Device
    /**
     * Read only when mLocation is null, so it must be initialized in that case.
     */
    private lateinit var mDevice2: Device

    /**
     * Assigned only inside the stub's inflate listener, so it becomes usable after the first
     * inflation.
     */
    private lateinit var mThemeComparison_1_1_View_Stub_Binding: ThemeComparison11Binding

    private var mClientLogo: String? = null

    /**
     * Rebuilds both panels from the current fields each time it is called, so it can be called
     * again after new data arrives to refresh the screen.
     */
    private fun setThemeComparison_1_1() {
        // All view updates are posted to the main thread, so callers on background threads can use
        // this method.
        runOnUiThread {

            // A ViewStub loses its parent once inflated, so a non-null parent means this is the
            // first call and the layout still needs inflating.
            if (binding.viewStubComparison11.parent != null) {
                binding.viewStubComparison11.layoutResource = R.layout.theme_comparison_1_1
                // inflate() calls this listener before it returns, so the binding is assigned
                // before it is read a few lines below.
                binding.viewStubComparison11.setOnInflateListener { _, inflated -> // it will not be null
                    mThemeComparison_1_1_View_Stub_Binding = ThemeComparison11Binding.bind(inflated)
                }
                binding.viewStubComparison11.inflate()
            }

            // `it` below is the comparison binding, and inner lambdas name their own parameters so
            // that `it` keeps meaning the binding.
            mThemeComparison_1_1_View_Stub_Binding.let {

                // Client logo
                it.imgClientLogo.load(mClientLogo)

                // Both panels are filled only inside this guard, so if mDevice1 was never set, the
                // right panel is also left unfilled.
                if (::mDevice1.isInitialized) mDevice1.let { device1 ->

                    // Device 1 Name
                    it.txtDeviceName1.text = device1.devicename

                    // Device type
                    it.txtAirQualityIndex.text = StringBuilder().apply {
                        // Portable devices get no type prefix, so the text then starts with a
                        // single space. Any other type is shown uppercased, for example "indoor"
                        // becomes "INDOOR".
                        append(if (device1.devType.equals(getString(R.string.portable), true)) "" else device1.devType.uppercase())
                        append(" ")
                        append(getString(R.string.air_quality_data))
                    }.toString()

                    // Only the first realtime reading is shown. With an empty list, the name and
                    // type are set but the value widgets keep their earlier content.
                    if (device1.realtime.isNotEmpty()) {
                        // A failed lookup falls back to a default-constructed entry, so the name,
                        // unit and ranges below can still be read.
                        val realtimeSensorData = device1.realtime[0]

                        // Get parameter ranges and sections data
                        val parameterData = ParameterRangesHelper.getParameterData(
                            realtimeSensorData.sensorid,
                            mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()

                        // Pollutant name
                        it.txtPollutantName1.text = parameterData.name

                        // Int or float value decider
                        it.txtPollutantValue1.text =
                            if (realtimeSensorData.sensorvalue > realtimeSensorData.sensorvalue.toInt()) realtimeSensorData.sensorvalue.toString() else realtimeSensorData.sensorvalue.toInt()
                                .toString()

                        // Pollutant unit
                        it.txtPollutantUnit1.text =
                            if (realtimeSensorData.sensorid == 1) getString(R.string.aqi) else parameterData.unit

                        // Load pollutant icon
                        it.imgPollutant1.load(parameterData.sensorIconUrl) {
                            // Pollutant icons are loaded as SVG, so Coil is given an SvgDecoder
                            // for this request.
                            decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                        }

                        // Change margin of pollutant's name layout
                        val layoutParams = it.llPollutantName.layoutParams as ConstraintLayout.LayoutParams
                        // Sets the start margin to 1% of the screen width, for example a 1920 px
                        // wide display gives 19 px, so the spacing scales with the screen.
                        layoutParams.marginStart = (resources.displayMetrics.widthPixels * 0.01f).toInt()
                        it.llPollutantName.layoutParams = layoutParams

                        // Get parameter range
                        val parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                            realtimeSensorData.sensorvalue, parameterData
                        )

                        // When no range contains the value, the condition, animation, progress and
                        // last-updated text are all left unchanged.
                        parameterRange?.let { pollutantRange ->
                            // Lottie icon
                            it.animationPollutant.setAnimationFromUrl(pollutantRange.lottieUrl)
                            // The KeyPath "**" matches every layer, so the whole animation is
                            // tinted white with SRC_ATOP whatever its own colors are.
                            it.animationPollutant.playAnimation()
                            it.animationPollutant.addValueCallback(
                                KeyPath("**"), LottieProperty.COLOR_FILTER
                            ) { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }

                            // Condition
                            val color = Color.parseColor(pollutantRange.color)

                            // Condition
                            it.txtPollutantCondition1.text = pollutantRange.name.uppercase()
                            // The range color tints the label's background drawable.
                            // Color.parseColor throws on a malformed color string, which would
                            // stop the rest of this update.
                            FilterHelper.setColorFilter(
                                it.txtPollutantCondition1.background, color, FilterHelper.Mode.SRC_IN
                            )

                            // Progress
                            it.progressIndicator1.setIndicatorColor(color)
                            // The value is truncated for the progress bar, so 153.7 shows as 153.
                            // The bar's max becomes the last range's max, for example 500, so the
                            // bar spans the full scale.
                            it.progressIndicator1.setProgress(
                                (realtimeSensorData.sensorvalue.toInt())
                            )
                            if (parameterData.ranges.isNotEmpty()) {
                                it.progressIndicator1.max =
                                    parameterData.ranges[parameterData.ranges.size - 1].max.toInt()
                            }

                            // Last updated
                            it.txtLastUpdated1.text =
                                getString(R.string.last_updated) + " " + device1.timeago
                        }
                    }

                    // Only a null mLocation reaches the run fallback, because the let body ends in
                    // an if statement and so never returns null.
                    mLocation?.let { location ->

                        // Location name
                        it.txtDeviceName2.text = location.location

                        // Device type
                        it.txtAirQualityIndex2.text =
                            getString(R.string.outdoor).uppercase() + " " + getString(R.string.air_quality_data)

                        // Location readings carry a device id and a unit instead of a sensor id.
                        // Constants maps the two to the sensor id used by the ranges table.
                        if (location.airquality.isNotEmpty()) {
                            val realtimeSensorData = location.airquality[0]

                            // The mapping is computed again below with the same arguments to
                            // decide whether the unit is shown as AQI.
                            val sensorId = Constants.getSensorIdFromSenDevId(
                                this@ThemesActivity,
                                realtimeSensorData.senDevId,
                                realtimeSensorData.sensorUnit
                            )

                            // Get parameter ranges and sections data
                            val parameterData = ParameterRangesHelper.getParameterData(
                                sensorId, mParameterRangesAndSectionsArray
                            ) ?: ParameterRangesAndSections()

                            // Pollutant name
                            it.txtPollutantName2.text = parameterData.name

                            // Int or float value decider
                            it.txtPollutantValue2.text =
                                if (realtimeSensorData.sensorData > realtimeSensorData.sensorData.toInt()) realtimeSensorData.sensorData.toString() else realtimeSensorData.sensorData.toInt()
                                    .toString()

                            // Pollutant unit
                            it.txtPollutantUnit2.text =
                                if (Constants.getSensorIdFromSenDevId(
                                        this@ThemesActivity,
                                        realtimeSensorData.senDevId,
                                        realtimeSensorData.sensorUnit
                                    ) == 1
                                ) getString(R.string.aqi) else parameterData.unit

                            // Load pollutant icon
                            it.imgPollutant2.load(parameterData.sensorIconUrl) {
                                // Same SVG loading as the left panel.
                                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                            }

                            // Change margin of pollutant's name layout
                            val layoutParams = it.llPollutantName2.layoutParams as ConstraintLayout.LayoutParams
                            // Same 1% width start margin as the left panel, applied to the right
                            // panel's name layout.
                            layoutParams.marginStart = (resources.displayMetrics.widthPixels * 0.01f).toInt()
                            it.llPollutantName2.layoutParams = layoutParams

                            // Get parameter range
                            val parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                                realtimeSensorData.sensorData, parameterData
                            )

                            // A location reading outside every range leaves the right panel's
                            // condition and progress widgets unchanged.
                            parameterRange?.let { pollutantRange ->
                                // Lottie icon
                                it.animationPollutant2.setAnimationFromUrl(pollutantRange.lottieUrl)
                                it.animationPollutant2.playAnimation()
                                // The same tinting as on the left: every layer is made white.
                                it.animationPollutant2.addValueCallback(
                                    KeyPath("**"), LottieProperty.COLOR_FILTER
                                ) { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }

                                // Condition
                                val color = Color.parseColor(pollutantRange.color)

                                // Condition
                                it.txtPollutantCondition2.text = pollutantRange.name.uppercase()
                                FilterHelper.setColorFilter(
                                    it.txtPollutantCondition2.background, color, FilterHelper.Mode.SRC_IN
                                )

                                // Progress
                                it.progressIndicator2.setIndicatorColor(color)
                                it.progressIndicator2.setProgress(
                                    (realtimeSensorData.sensorData.toInt())
                                )
                                // The bar uses the top of the last range as its ceiling. With no
                                // ranges, max keeps its earlier value.
                                if (parameterData.ranges.isNotEmpty()) {
                                    it.progressIndicator2.max =
                                        parameterData.ranges[parameterData.ranges.size - 1].max.toInt()
                                }

                                // Last updated
                                when {
                                    // A relative time is preferred. The absolute last_updated
                                    // value is used only when timeago is null.
                                    location.timeago == null && location.last_updated != null -> {
                                        it.txtLastUpdated2.text =
                                            getString(R.string.last_updated) + location.last_updated
                                    }

                                    location.timeago != null && location.last_updated == null -> {
                                        it.txtLastUpdated2.text =
                                            getString(R.string.last_updated) + location.timeago
                                    }

                                    // When both are present, timeago wins, so this case and the
                                    // previous one give the same text.
                                    location.timeago != null && location.last_updated != null -> {
                                        it.txtLastUpdated2.text =
                                            getString(R.string.last_updated) + location.timeago
                                    }

                                    else -> {
                                        // Used only when both timestamps are null.
                                        it.txtLastUpdated2.text =
                                            getString(R.string.last_updated) + "N/A"
                                    }
                                }
                            }
                        }
                    } ?: run {
                        // Final fallback
                        mDevice2.apply {
                            // Device Name
                            it.txtDeviceName2.text = devicename

                            // Device type
                            it.txtAirQualityIndex2.text = StringBuilder().apply {
                                // Inside this apply, devType, realtime and timeago come from
                                // mDevice2. The binding is still reached through the outer `it`.
                                append(if (devType.equals(getString(R.string.portable), true)) "" else devType.uppercase())
                                append(" ")
                                append(getString(R.string.air_quality_data))
                            }.toString()

                            // As with the left panel, only the first realtime entry of the second
                            // device is shown.
                            if (realtime.isNotEmpty()) {
                                val realtimeSensorData = realtime[0]

                                // Get parameter ranges and sections data
                                val parameterData = ParameterRangesHelper.getParameterData(
                                    realtimeSensorData.sensorid,
                                    mParameterRangesAndSectionsArray
                                ) ?: ParameterRangesAndSections()

                                // Pollutant name
                                it.txtPollutantName2.text = parameterData.name

                                // Int or float value decider
                                it.txtPollutantValue2.text =
                                    if (realtimeSensorData.sensorvalue > realtimeSensorData.sensorvalue.toInt()) realtimeSensorData.sensorvalue.toString() else realtimeSensorData.sensorvalue.toInt()
                                        .toString()

                                // Pollutant unit
                                it.txtPollutantUnit2.text =
                                    if (realtimeSensorData.sensorid == 1) getString(R.string.aqi) else parameterData.unit

                                // Load pollutant icon
                                it.imgPollutant2.load(parameterData.sensorIconUrl) {
                                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                                }

                                // Change margin of pollutant's name layout
                                val layoutParams = it.llPollutantName2.layoutParams as ConstraintLayout.LayoutParams
                                layoutParams.marginStart = (resources.displayMetrics.widthPixels * 0.01f).toInt()
                                it.llPollutantName2.layoutParams = layoutParams

                                // Get parameter range
                                val parameterRange =
                                    ParameterRangesHelper.getParameterRangeByValue(
                                        realtimeSensorData.sensorvalue, parameterData
                                    )

                                // In this branch the animation gets no white color filter, and the
                                // condition name keeps its original case.
                                parameterRange?.let { pollutantRange ->

                                    // Lottie icon
                                    it.animationPollutant2.setAnimationFromUrl(pollutantRange.lottieUrl)
                                    it.animationPollutant2.playAnimation()

                                    // Condition
                                    val color = Color.parseColor(pollutantRange.color)

                                    // Condition
                                    it.txtPollutantCondition2.text = pollutantRange.name
                                    FilterHelper.setColorFilter(
                                        it.txtPollutantCondition2.background,
                                        color,
                                        FilterHelper.Mode.SRC_IN
                                    )

                                    // Progress
                                    it.progressIndicator2.setIndicatorColor(color)
                                    // The value is truncated to an int here as well, and the max
                                    // is set from the last range only when ranges exist.
                                    it.progressIndicator2.setProgress((realtimeSensorData.sensorvalue.toInt()))
                                    if (parameterData.ranges.isNotEmpty()) {
                                        it.progressIndicator2.max =
                                            parameterData.ranges[parameterData.ranges.size - 1].max.toInt()
                                    }

                                    // Last updated
                                    it.txtLastUpdated2.text =
                                        getString(R.string.last_updated) + " " + timeago
                                }
                            }
                        }
                    }
                }
            }

            // Other theme layouts are hidden before this one is shown. This runs even when
            // mDevice1 is uninitialized, so the stub can appear with its unfilled content.
            hideAllThemes()
            binding.viewStubComparison11.visibility = View.VISIBLE
        }
    }
}
