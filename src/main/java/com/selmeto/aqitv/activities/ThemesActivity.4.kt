/*
 * Builds the two-panel air-quality comparison screen. The left panel always shows the first
 * device, and the right panel shows the location if one is set, otherwise the second device. Each
 * panel puts its first reading on a gauge, using the range that reading's value falls in for the
 * condition name, icon and colour. Any other readings go either to a single pollutant card
 * (exactly one left) or to a grid adapter (any other count). All lookups go through the shared
 * list of parameter ranges and sections, so that list must be loaded before the theme method runs.
 */
package com.selmeto.aqitv.activities

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import coil.decode.SvgDecoder
import coil.load
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.databinding.ThemeComparisonMax2Binding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.model.Location
import com.selmeto.aqitv.theme_comparison_max_2.ThemeComparisonMax2Adapter
import com.selmeto.aqitv.theme_comparison_max_2.ThemeComparisonMax2LocationAdapter
import com.selmeto.aqitv.theme_comparison_max_2.ThemeComparisonMax2RangeAdapter
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.ParameterRangesHelper
import java.text.DecimalFormat
import java.util.Locale

/**
 * Holds the data for the comparison theme as fields, and the theme method reads those fields
 * instead of taking parameters. Any field the theme depends on must be assigned before the method
 * is called.
 */
class ThemesActivity : RootActivity() {

    /**
     * Binding for the activity's root layout, which holds the unexpanded view stub for the
     * comparison theme.
     */
    private lateinit var binding: ActivityThemesBinding

    /**
     * Binding for the comparison layout. It is only assigned by the view stub's inflate listener,
     * so it must not be read before the stub has been inflated once.
     */
    private lateinit var mThemeComparison_Max_2_View_Stub_Binding: ThemeComparisonMax2Binding

    /**
     * Device for the left panel. Its isInitialized check decides whether the left panel is filled
     * at all, and the theme method removes the gauge reading from its realtime list.
     */
    private lateinit var mDevice1: Device
    /**
     * Device for the right panel. It is used only when no location is set, so a non-null location
     * always takes priority over it.
     */
    private lateinit var mDevice2: Device
    /**
     * Outdoor location for the right panel; when it is non-null it replaces the second device
     * there, and the theme method removes the gauge reading from its airquality list.
     */
    private var mLocation: Location? = null

    /**
     * Logo handed to Coil's load extension for the client logo image view each time the theme is
     * shown.
     */
    private var mClientLogo: String? = null
    /**
     * Lookup table of ranges and sections per sensor. It is searched by sensor id for names,
     * units, icons and colour bands, and it is passed as-is to the pollutant grid adapters.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>


    /**
     * Inflates the two-panel comparison theme and fills it with the first device on one side
     * and either the location or the second device on the other side, then shows it.
     */
    private fun setThemeComparison_Max_2() {


        // Every view change below runs inside runOnUiThread, so callers may invoke this method
        // from any thread and views are only touched on the main thread.
        runOnUiThread {
            // A view stub has a parent only until it is inflated, because inflation swaps it out
            // of the hierarchy. The layout is therefore inflated on the first call only, and later
            // calls reuse the existing binding.
            if (binding.viewStubComparisonMax2.parent != null) {
                binding.viewStubComparisonMax2.setLayoutResource(R.layout.theme_comparison_max_2)
                // The listener must be registered before inflate(), because it is the only place
                // the comparison binding is assigned. Without it, the logo line just below would
                // fail on an uninitialized lateinit.
                binding.viewStubComparisonMax2.setOnInflateListener({ stub, inflated ->
                    mThemeComparison_Max_2_View_Stub_Binding =
                        ThemeComparisonMax2Binding.bind(inflated)
                })
                // inflate() runs the listener synchronously, so the binding exists once this
                // returns.
                binding.viewStubComparisonMax2.inflate()
            }

            mThemeComparison_Max_2_View_Stub_Binding.imgClientLogo.load(mClientLogo)

            // The legend under the gauges uses sensor id 1's ranges. Sensor id 1 is also the one
            // labelled with the AQI unit further down. If the lookup finds nothing, a default
            // instance is used so nothing below deals with null. This variable is reused for each
            // panel's own sensor later.
            var parameterRangesAndSections =
                ParameterRangesHelper.getParameterData(1, mParameterRangesAndSectionsArray)
                    ?: ParameterRangesAndSections()

            // Lays the range legend out as a single centred row: wrapping is on, but maxLine 1
            // keeps it to one flex line.
            val layoutManager = FlexboxLayoutManager(this@ThemesActivity, FlexDirection.ROW).also {
                it.justifyContent = JustifyContent.CENTER
                it.flexWrap = FlexWrap.WRAP
                it.maxLine = 1
            }

            mThemeComparison_Max_2_View_Stub_Binding.recyclerRange.layoutManager = layoutManager

            // In this build flavor, the range named moderate (compared in lower case, for example
            // "Moderate") is left out of the legend. Other flavors show every range.
            if (Constants.Flavors.isStRegisBuild()) {
                mThemeComparison_Max_2_View_Stub_Binding.recyclerRange.adapter =
                    ThemeComparisonMax2RangeAdapter(
                        parameterRangesAndSections.ranges.filter { it.name.lowercase() != "moderate" }
                    )
            } else {
                mThemeComparison_Max_2_View_Stub_Binding.recyclerRange.adapter =
                    ThemeComparisonMax2RangeAdapter(parameterRangesAndSections.ranges)
            }

            var parameterRange: ParameterRange?
            if (::mDevice1.isInitialized) {
                mThemeComparison_Max_2_View_Stub_Binding.txtDeviceName.text = mDevice1.devicename

                // A portable device gets an empty type, so its label begins with a space before
                // the air-quality text. Any other type is upper-cased with the root locale, for
                // example "indoor" becomes "INDOOR".
                var devType =
                    if (mDevice1.devType.equals(this.getString(R.string.portable), ignoreCase = true)) "" else mDevice1.devType.uppercase(
                        Locale.ROOT)
                mThemeComparison_Max_2_View_Stub_Binding.txtAirQualityMonitor.text =
                    "$devType ${getString(R.string.air_quality_data)}"
                // With no realtime readings, the gauge, the pollutant area and the last-updated
                // text on the left are all left untouched.
                if (mDevice1.realtime.isNotEmpty()) {

                    // The first reading always drives the left gauge, and the remaining readings
                    // go to the pollutant area below.
                    var parameter: DeviceParameter = mDevice1.realtime[0]

                    // Looks up this reading's sensor to get its display name, ranges and unit. If
                    // it is not found, a default instance is used.
                    parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                        parameter.sensorid,
                        mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()
                    mThemeComparison_Max_2_View_Stub_Binding.gauge1.setParamName(
                        parameterRangesAndSections.name.uppercase(
                            Locale.ROOT
                        )
                    )
                    mThemeComparison_Max_2_View_Stub_Binding.gauge1.setParamValue(parameter.sensorvalue.toFloat())
                    // The gauge fill is the reading as a percentage of the last range's max, which
                    // is taken as the top of the scale. For example, 75 against a top max of 300
                    // gives 25. The check skips indexing when there are no ranges.
                    if (parameterRangesAndSections.ranges.isNotEmpty()) {
                        mThemeComparison_Max_2_View_Stub_Binding.gauge1.setProgress(
                            ((parameter.sensorvalue / parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max) * 100).toFloat()
                        )
                    }
                    // Finds the range that contains the reading. When no range matches, the gauge
                    // keeps its previous condition, icon and colour.
                    parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                        parameter.sensorvalue,
                        parameterRangesAndSections
                    )
                    if (parameterRange != null) {
                        mThemeComparison_Max_2_View_Stub_Binding.gauge1.setParamCondition(
                            parameterRange.name
                        )
                        // The condition icon is loaded from the range's image URL, and the
                        // callback hands the resulting drawable to the gauge.
                        loadImageIntoDrawable(parameterRange.rangeImageUrl) { drawable ->
                            mThemeComparison_Max_2_View_Stub_Binding.gauge1.setConditionIcon(drawable)
                        }
                        // Color.parseColor throws IllegalArgumentException on text it cannot
                        // parse, so every range colour must be a valid colour string such as
                        // "#RRGGBB".
                        mThemeComparison_Max_2_View_Stub_Binding.gauge1.setProgressColor(
                            Color.parseColor(
                                parameterRange.color
                            )
                        )
                    }

                    // Removes the gauge reading from the device's own list, so that list now holds
                    // only the extra readings. Each call uses up one more entry of
                    // mDevice1.realtime.
                    mDevice1.realtime.removeAt(0)

                    // With exactly one extra reading, it is shown in a single card. Any other
                    // count goes to the grid in the else branch.
                    if (mDevice1.realtime.size == 1) {
                        parameter = mDevice1.realtime[0]
                        parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                            parameter.sensorid,
                            mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()
                        // The sensor icon is decoded with SvgDecoder, so Coil always treats this
                        // URL's data as SVG.
                        mThemeComparison_Max_2_View_Stub_Binding.imgPollutant1Pollutant.load(
                            parameterRangesAndSections.sensorIconUrl
                        ) {
                            decoderFactory { result, options, _ ->
                                SvgDecoder(result.source, options)
                            }
                        }
                        mThemeComparison_Max_2_View_Stub_Binding.txtPollutantName1Pollutant.text =
                            parameterRangesAndSections.name

                        // Whole values print without decimals and fractional ones with up to two.
                        // For example, 40.0 becomes "40" and 12.456 becomes "12.46".
                        mThemeComparison_Max_2_View_Stub_Binding.txtPollutantValue1Pollutant.text =
                            if (parameter.sensorvalue > parameter.sensorvalue.toInt()) DecimalFormat(
                                "##.##"
                            ).format(parameter.sensorvalue) else parameter.sensorvalue.toInt()
                                .toString()
                        // Sensor id 1 is labelled with the AQI string, and every other sensor uses
                        // the unit from its ranges entry.
                        mThemeComparison_Max_2_View_Stub_Binding.txtPollutantUnit1Pollutant.text =
                            if (parameter.sensorid == 1) getString(R.string.aqi) else parameterRangesAndSections.unit

                        parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                            parameter.sensorvalue,
                            parameterRangesAndSections
                        )
                        // The card's bar colour, progress and max are only set when the reading
                        // falls inside a range, so an unmatched reading keeps the bar's previous
                        // state.
                        if (parameterRange != null) {
                            val color = Color.parseColor(parameterRange.color)
                            mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant.setIndicatorColor(
                                color
                            )

                            // Progress is the reading cut down to an int, for example 12.7 becomes
                            // 12. The max is the last range's max, also cut down to an int.
                            mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant.progress =
                                parameter.sensorvalue.toInt()


                            if (parameterRangesAndSections.ranges.isNotEmpty()) {
                                val max =
                                    parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max

                                mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant.setMax(
                                    max.toInt()
                                )
                            }
                        }
                        // Only one of the grid and the single card is visible at a time. Both
                        // visibilities are set on each call, so switching between the two cases
                        // always works.
                        mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants.visibility =
                            View.GONE
                        mThemeComparison_Max_2_View_Stub_Binding.card1Pollutant.visibility =
                            View.VISIBLE
                    } else {
                        // The grid gets one column per remaining reading, so every reading sits in
                        // a single row. The adapter receives the already shortened list.
                        mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants.layoutManager =
                            GridLayoutManager(this@ThemesActivity, mDevice1.realtime.size)
                        mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants.adapter =
                            ThemeComparisonMax2Adapter(
                                mDevice1.realtime,
                                mParameterRangesAndSectionsArray
                            )

                        mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants.visibility =
                            View.VISIBLE
                        mThemeComparison_Max_2_View_Stub_Binding.card1Pollutant.visibility =
                            View.GONE
                    }
                    // The device's relative-time text is added straight after the last-updated
                    // string.
                    mThemeComparison_Max_2_View_Stub_Binding.txtLastUpdated.text =
                        "${getString(R.string.last_updated)}${mDevice1.timeago}"
                }

                // A location takes the right panel whenever one is set. Only when it is null does
                // the second device appear there.
                if (mLocation != null) {

                    // The right panel is labelled as outdoor data, upper-cased with the root
                    // locale.
                    mThemeComparison_Max_2_View_Stub_Binding.txtAirQualityMonitorLocation.text =
                        "${
                            getString(R.string.outdoor).uppercase(Locale.ROOT)
                        } ${getString(R.string.air_quality_data)}"

                    mThemeComparison_Max_2_View_Stub_Binding.txtDeviceName2.text =
                        mLocation!!.location
                    // The pin icon marks the right panel as a location rather than a device.
                    mThemeComparison_Max_2_View_Stub_Binding.imgLocationDevice.setImageResource(R.drawable.ic_location_pin)

                    // Location readings identify their sensor by senDevId and unit instead of a
                    // sensor id. Constants.getSensorIdFromSenDevId turns them into the id used by
                    // the ranges lookup.
                    if (mLocation!!.airquality.isNotEmpty()) {
                        var locationAirQuality = mLocation!!.airquality[0]

                        parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                            Constants.getSensorIdFromSenDevId(
                                this,
                                locationAirQuality.senDevId,
                                locationAirQuality.sensorUnit
                            ), mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()
                        mThemeComparison_Max_2_View_Stub_Binding.gauge2.setParamName(
                            parameterRangesAndSections.name.uppercase(
                                Locale.ROOT
                            )
                        )
                        // The gauge shows the raw sensorData value. The fill percentage uses the
                        // same top-of-scale rule as the left gauge.
                        mThemeComparison_Max_2_View_Stub_Binding.gauge2.setParamValue(locationAirQuality.sensorData.toFloat())

                        if (parameterRangesAndSections.ranges.isNotEmpty()) {
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.setProgress(
                                ((locationAirQuality.sensorData / parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max) * 100).toFloat()
                            )
                        }

                        // Matching range for the outdoor reading. It sets the condition name, icon
                        // and colour only when found.
                        parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                            locationAirQuality.sensorData,
                            parameterRangesAndSections
                        )
                        if (parameterRange != null) {
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.setParamCondition(
                                parameterRange.name
                            )
                            loadImageIntoDrawable(parameterRange.rangeImageUrl) { drawable ->
                                mThemeComparison_Max_2_View_Stub_Binding.gauge2.setConditionIcon(drawable)
                            }
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.setProgressColor(
                                Color.parseColor(
                                    parameterRange.color
                                )
                            )
                        }

                        // Removes the gauge reading from the location's own airquality list. The
                        // list that remains is what the card or grid shows, and repeated calls
                        // shorten it further.
                        mLocation!!.airquality.removeAt(0)

                        // Same single-card rule as the left panel: exactly one remaining outdoor
                        // reading gets the card, and any other count gets the grid.
                        if (mLocation!!.airquality.size == 1) {
                            locationAirQuality = mLocation!!.airquality[0]
                            // Looks up the remaining reading with the same senDevId-to-sensor-id
                            // conversion as the gauge above.
                            parameterRangesAndSections =
                                ParameterRangesHelper.getParameterData(Constants.getSensorIdFromSenDevId(
                                    this,
                                    locationAirQuality.senDevId,
                                    locationAirQuality.sensorUnit
                                ), mParameterRangesAndSectionsArray)
                                    ?: ParameterRangesAndSections()
                            mThemeComparison_Max_2_View_Stub_Binding.imgPollutant1Pollutant2.load(
                                parameterRangesAndSections.sensorIconUrl
                            ) {
                                decoderFactory { result, options, _ ->
                                    SvgDecoder(result.source, options)
                                }
                            }
                            mThemeComparison_Max_2_View_Stub_Binding.txtPollutantName1Pollutant2.text =
                                parameterRangesAndSections.name
                            // Uses the same formatting as the left card: whole values without
                            // decimals, fractional ones with up to two.
                            mThemeComparison_Max_2_View_Stub_Binding.txtPollutantValue1Pollutant2.text =
                                if (locationAirQuality.sensorData > locationAirQuality.sensorData.toInt()) DecimalFormat(
                                    "##.##"
                                ).format(locationAirQuality.sensorData) else locationAirQuality.sensorData.toInt()
                                    .toString()
                            // The sensor id is worked out again here so that outdoor AQI readings,
                            // which map to id 1, get the AQI label instead of the unit from their
                            // ranges entry.
                            mThemeComparison_Max_2_View_Stub_Binding.txtPollutantUnit1Pollutant2.text =
                                if (Constants.getSensorIdFromSenDevId(
                                        this,
                                        locationAirQuality.senDevId,
                                        locationAirQuality.sensorUnit
                                    ) == 1
                                ) getString(R.string.aqi) else parameterRangesAndSections.unit

                            parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                                locationAirQuality.sensorData,
                                parameterRangesAndSections
                            )
                            // The bar colour, progress and max on the outdoor card are only set
                            // when the reading matches a range.
                            if (parameterRange != null) {
                                val color = Color.parseColor(parameterRange.color)
                                mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.setIndicatorColor(
                                    color
                                )

                                mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.progress =
                                    locationAirQuality.sensorData.toInt()


                                if (parameterRangesAndSections.ranges.isNotEmpty()) {
                                    val max =
                                        parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max

                                    mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.setMax(
                                        max.toInt()
                                    )
                                }
                            }
                            // Shows the single outdoor card and hides the outdoor grid.
                            mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.GONE
                            mThemeComparison_Max_2_View_Stub_Binding.card1Pollutant2.visibility =
                                View.VISIBLE
                        } else {
                            // One grid column per remaining outdoor reading. The location adapter
                            // works with air-quality entries rather than device readings.
                            mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants2.layoutManager =
                                GridLayoutManager(
                                    this@ThemesActivity,
                                    mLocation!!.airquality.size
                                )
                            mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants2.adapter =
                                ThemeComparisonMax2LocationAdapter(
                                    mLocation!!.airquality,
                                    mParameterRangesAndSectionsArray
                                )

                            mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_Max_2_View_Stub_Binding.card1Pollutant2.visibility =
                                View.GONE
                        }
                    }
                    // This is set whenever a location exists, even when it has no readings.
                    mThemeComparison_Max_2_View_Stub_Binding.txtLastUpdated2.text =
                        "${getString(R.string.last_updated)}${mLocation!!.timeago}"

                } else if (::mDevice2.isInitialized) {
                    // Same type label rule as the left panel: a portable device gets an empty
                    // prefix, and any other type is upper-cased.
                    mThemeComparison_Max_2_View_Stub_Binding.txtAirQualityMonitorLocation.text =
                        "${if (!mDevice2.devType.equals(this.getString(R.string.portable), true)) mDevice2.devType.uppercase(Locale.ROOT) else ""} ${getString(R.string.air_quality_data)}"
                    mThemeComparison_Max_2_View_Stub_Binding.txtDeviceName2.text =
                        mDevice2.devicename
                    // The device icon marks the right panel as a device rather than a location.
                    mThemeComparison_Max_2_View_Stub_Binding.imgLocationDevice.setImageResource(R.drawable.ic_device)
                    // Follows the same steps as the left panel, but writes into the second gauge,
                    // card and grid.
                    if (mDevice2.realtime.isNotEmpty()) {


                        // The first reading of the second device drives the right gauge.
                        var parameter: DeviceParameter = mDevice2.realtime[0]

                        // Looks up the sensor's ranges by its id, falling back to a default
                        // instance when it is not found.
                        parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                            parameter.sensorid,
                            mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()
                        mThemeComparison_Max_2_View_Stub_Binding.gauge2.setParamName(
                            parameterRangesAndSections.name.uppercase(
                                Locale.ROOT
                            )
                        )
                        mThemeComparison_Max_2_View_Stub_Binding.gauge2.setParamValue(parameter.sensorvalue.toFloat())

                        // The fill is the reading as a percentage of the highest range max. For
                        // example, 50 against 500 gives 10.
                        if (parameterRangesAndSections.ranges.isNotEmpty()) {
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.setProgress(
                                ((parameter.sensorvalue / parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max) * 100).toFloat()
                            )
                        }

                        // The condition, icon and colour come from the matching range and are
                        // skipped when none matches.
                        parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                            parameter.sensorvalue,
                            parameterRangesAndSections
                        )
                        if (parameterRange != null) {
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.setParamCondition(
                                parameterRange.name
                            )
                            loadImageIntoDrawable(parameterRange.rangeImageUrl) { drawable ->
                                mThemeComparison_Max_2_View_Stub_Binding.gauge2.setConditionIcon(drawable)
                            }
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.setProgressColor(
                                Color.parseColor(
                                    parameterRange.color
                                )
                            )
                        }

                        // Each call uses up the first reading of mDevice2.realtime, as with the
                        // other panel.
                        mDevice2.realtime.removeAt(0)

                        // Exactly one remaining reading goes to the single card, and any other
                        // count goes to the grid.
                        if (mDevice2.realtime.size == 1) {
                            parameter = mDevice2.realtime[0]
                            parameterRangesAndSections = ParameterRangesHelper.getParameterData(
                                parameter.sensorid,
                                mParameterRangesAndSectionsArray
                            ) ?: ParameterRangesAndSections()

                            // Forces SVG decoding for the sensor icon, as in the other cards.
                            mThemeComparison_Max_2_View_Stub_Binding.imgPollutant1Pollutant2.load(
                                parameterRangesAndSections.sensorIconUrl
                            ) {
                                decoderFactory { result, options, _ ->
                                    SvgDecoder(result.source, options)
                                }
                            }
                            mThemeComparison_Max_2_View_Stub_Binding.txtPollutantName1Pollutant2.text =
                                parameterRangesAndSections.name
                            // Prints without decimals when the value is whole, otherwise with up
                            // to two decimals.
                            mThemeComparison_Max_2_View_Stub_Binding.txtPollutantValue1Pollutant2.text =
                                if (parameter.sensorvalue > parameter.sensorvalue.toInt()) DecimalFormat(
                                    "##.##"
                                ).format(parameter.sensorvalue) else parameter.sensorvalue.toInt()
                                    .toString()
                            // Sensor id 1 is shown with the AQI label, and other sensors use their
                            // own unit.
                            mThemeComparison_Max_2_View_Stub_Binding.txtPollutantUnit1Pollutant2.text =
                                if (parameter.sensorid == 1) getString(R.string.aqi) else parameterRangesAndSections.unit
                            parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                                parameter.sensorvalue,
                                parameterRangesAndSections
                            )
                            // Colour, progress and max are only updated when the reading matches a
                            // range.
                            if (parameterRange != null) {
                                val color = Color.parseColor(parameterRange.color)
                                mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.setIndicatorColor(
                                    color
                                )

                                mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.progress =
                                    parameter.sensorvalue.toInt()


                                if (parameterRangesAndSections.ranges.isNotEmpty()) {
                                    val max =
                                        parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max

                                    mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.setMax(
                                        max.toInt()
                                    )
                                }
                            }
                            // Shows the right-hand single card and hides the grid.
                            mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.GONE
                            mThemeComparison_Max_2_View_Stub_Binding.card1Pollutant2.visibility =
                                View.VISIBLE
                        } else {
                            // One column per remaining reading of the second device, shown with
                            // the device adapter.
                            mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants2.layoutManager =
                                GridLayoutManager(this@ThemesActivity, mDevice2.realtime.size)
                            mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants2.adapter =
                                ThemeComparisonMax2Adapter(
                                    mDevice2.realtime,
                                    mParameterRangesAndSectionsArray
                                )

                            mThemeComparison_Max_2_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_Max_2_View_Stub_Binding.card1Pollutant2.visibility =
                                View.GONE
                        }
                    }
                    // The relative-time text of the second device.
                    mThemeComparison_Max_2_View_Stub_Binding.txtLastUpdated2.text =
                        "${getString(R.string.last_updated)}${mDevice2.timeago}"

                }
            }

            // hideAllThemes runs before this stub is made visible, so this theme is the last one
            // shown.
            hideAllThemes()
            // After inflation, setting the stub's visibility is passed on to the inflated layout.
            // Before inflation, making it visible would itself inflate the stub.
            binding.viewStubComparisonMax2.visibility = View.VISIBLE
        }

    }

}
