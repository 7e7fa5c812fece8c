/*
 * Renders the single-device 1_1 theme and fills in hourly averages for a device.
 * setThemeSingle_1_1 inflates the theme's ViewStub on its first call and reuses the inflated view
 * afterwards. It binds mDevice1's first real-time parameter to the views, using the range and
 * section data that matches the parameter's sensor id. It then launches setThemeSingle11Details
 * for the average data list. setAvgHistoryData fetches averages from ApiClient and writes them
 * onto the Device it is given, so mDevice1 and mParameterRangesAndSectionsArray must be set before
 * the theme is drawn.
 */
package com.selmeto.aqitv.activities

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.app.model.ParameterRangesAndSections
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonObject
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.network.ApiClient
import com.selmeto.aqitv.theme_single_1_1.ThemeSingle11RangeAdapter
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.ParameterRangesHelper
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView
import com.selmeto.aqitv.utils.custom_views.DynamicSizeLottieAnimationView
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.text.DecimalFormat

class ThemesActivity : RootActivity() {

    /**
     * Passed to Coil on every render of the theme, so a new value appears the next time
     * setThemeSingle_1_1 runs.
     */
    private var mClientLogo: String? = null

    /**
     * Guarded with isInitialized in the render, so drawing before a device is assigned only skips
     * the device-specific views.
     */
    lateinit var mDevice1: Device

    private lateinit var binding: ActivityThemesBinding
    /**
     * Read without an initialization check whenever the device has real-time data, so it must be
     * assigned first or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    /**
     * Assigned only by the first inflate, and every later render reads views from this same
     * instance.
     */
    private lateinit var mThemeSingle_1_1_Inflated_View: View

    private fun setThemeSingle_1_1() {
        // Runs on the main thread, so background coroutines can call this method.
        runOnUiThread {

            // Inflate the theme layout only once
            if (binding.viewStubSingle11.parent != null) {
                // A ViewStub loses its parent once inflated, so this branch runs only once; a
                // second inflate() would throw IllegalStateException.
                binding.viewStubSingle11.layoutResource = R.layout.theme_single_1_1
                mThemeSingle_1_1_Inflated_View = binding.viewStubSingle11.inflate()
            }

            // Look up all the views of the theme
            val txtDeviceName = mThemeSingle_1_1_Inflated_View.findViewById<DynamicSizeTextView>(R.id.txt_device_name)
            val recyclerAvgData = mThemeSingle_1_1_Inflated_View.findViewById<RecyclerView>(R.id.recycler_avg_data)
            val recyclerRange = mThemeSingle_1_1_Inflated_View.findViewById<RecyclerView>(R.id.recycler_range)
            val txtPollutantType = mThemeSingle_1_1_Inflated_View.findViewById<DynamicSizeTextView>(R.id.txt_pollutant_name)
            val txtPollutantValue = mThemeSingle_1_1_Inflated_View.findViewById<DynamicSizeTextView>(R.id.txt_pollutant_value)
            val txtPollutantUnit = mThemeSingle_1_1_Inflated_View.findViewById<DynamicSizeTextView>(R.id.txt_pollutant_unit)
            val txtLastUpdated = mThemeSingle_1_1_Inflated_View.findViewById<DynamicSizeTextView>(R.id.txt_last_updated)
            val animationPollutant = mThemeSingle_1_1_Inflated_View.findViewById<DynamicSizeLottieAnimationView>(R.id.animation_pollutant)
            val txtPollutantCondition = mThemeSingle_1_1_Inflated_View.findViewById<DynamicSizeTextView>(R.id.txt_pollutant_condition)
            val imgClientLogo = mThemeSingle_1_1_Inflated_View.findViewById<DynamicSizeImageView>(R.id.img_client_logo)

            // Load the client logo using Coil
            imgClientLogo.load(mClientLogo)

            if (::mDevice1.isInitialized) {
                // Set the device name
                txtDeviceName.text = mDevice1.devicename

                // Ensure the device has at least one real-time parameter
                if (mDevice1.realtime.isNotEmpty()) {
                    // Only the first real-time parameter drives the main content, and the other
                    // entries are ignored here.
                    val mainContentParameter = mDevice1.realtime[0]

                    // Retrieve the parameter range data
                    val mainContentParameterRangesData =
                        ParameterRangesHelper.getParameterData(mainContentParameter.sensorid, mParameterRangesAndSectionsArray)
                            ?: ParameterRangesAndSections()

                    // Set up the range recycler view
                    recyclerRange.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW).apply {
                        justifyContent = JustifyContent.CENTER
                        flexWrap = FlexWrap.WRAP
                        // With wrapping on but maxLine set to 1, the range items are laid out in a
                        // single centered flex line.
                        maxLine = 1
                    }
                    // If the sensor id has no matching entry, a default-constructed
                    // ParameterRangesAndSections is used so that binding still proceeds.
                    val adapter = ThemeSingle11RangeAdapter(mainContentParameterRangesData.ranges)
                    recyclerRange.adapter = adapter

                    // Set up the main content
                    txtPollutantType.text = mainContentParameterRangesData.name
                    // A value with a fraction is formatted and a whole value is printed without
                    // decimals, for example 42.5 gives "42.5" and 42.0 gives "42".
                    txtPollutantValue.text = if (mainContentParameter.sensorvalue > mainContentParameter.sensorvalue.toInt()) {
                        DecimalFormat("##.##").format(mainContentParameter.sensorvalue)
                    } else {
                        "${mainContentParameter.sensorvalue.toInt()}"
                    }
                    // Sensor id 1 shows the AQI string as its unit, and every other sensor uses
                    // the unit from its range data.
                    txtPollutantUnit.text = if (mainContentParameter.sensorid == 1) getString(R.string.aqi) else mainContentParameterRangesData.unit

                    // Get the range corresponding to the sensor value
                    ParameterRangesHelper.getParameterRangeByValue(
                        mainContentParameter.sensorvalue,
                        mainContentParameterRangesData
                    )?.let { range ->
                        animationPollutant.apply {
                            // When no range matches the value, this block is skipped, so the
                            // animation and condition label keep whatever they showed before.
                            setAnimationFromUrl(range.lottieUrl)
                            playAnimation()
                            // KeyPath("**") matches every layer, and SRC_ATOP with white tints the
                            // whole animation white.
                            addValueCallback(
                                KeyPath("**"),
                                LottieProperty.COLOR_FILTER
                            ) {
                                PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                            }
                        }
                        txtPollutantCondition.text = range.name.uppercase()
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, so range colors must be valid color strings.
                        txtPollutantCondition.setTextColor(Color.parseColor(range.color))
                    }

                    // Runs on lifecycleScope, so the work is cancelled when the activity is
                    // destroyed and starts only after the synchronous binding above.
                    lifecycleScope.launch {
                        setThemeSingle11Details(
                            context = this@ThemesActivity,
                            parameter = mainContentParameter,
                            recyclerAvgData = recyclerAvgData,
                            paramRanges = mainContentParameterRangesData
                        )
                    }
                }

                // Set last updated text
                txtLastUpdated.text = "${getString(R.string.last_updated)} ${mDevice1.timeago}"
            }

            // After inflation, setting visibility on the ViewStub is applied to the inflated view,
            // which makes this theme the only one shown.
            hideAllThemes()
            binding.viewStubSingle11.visibility = View.VISIBLE
        }
    }


    var scanQRCodeJob: Job? = null
    val SCAN_QR_CODE_API_UPDATE_INTERVAL: Long

    suspend fun setAvgHistoryData(device: Device, pollutant: DeviceParameter) {
        // Starts as an empty successful response, so a failed call reaches the checks below with
        // an empty body, getAsJsonObject("data") returns null, and no average changes.
        var response = Response.success(JsonObject())
        try {
            response = ApiClient.client.getAvgHistoryForDevices(device.serialNo, pollutant.sensorid)
        } catch (e: Throwable) {
            // The error is only logged and not rethrown, so the device keeps its earlier average
            // values.
            Constants.logError(e.stackTraceToString())
        }

        if (response.isSuccessful) {
            response.body()?.let { body ->
                if (!body.isJsonNull) {
                    val mData = body.getAsJsonObject("data")

                    if (mData != null && !mData.isJsonNull) {
                        // An explicit JSON null leaves the existing average on the device
                        // unchanged; the 8-hour and 12-hour fields follow the same rule.
                        if (!mData.get("last1houravg").isJsonNull) {
                            device.oneHourAvg = mData.get("last1houravg").asDouble
                        }

                        if (!mData.get("last8houravg").isJsonNull) {
                            device.eightHourAvg = mData.get("last8houravg").asDouble
                        }

                        if (!mData.get("last12houravg").isJsonNull) {
                            device.twelveHourAvg = mData.get("last12houravg").asDouble
                        }
                    }
                }
            }
        }
    }

}
