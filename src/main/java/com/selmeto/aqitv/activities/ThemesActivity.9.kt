/*
 * Shows the single 1-3 theme on screen with one device's current air-quality reading, the client
 * logo and an optional saved video. The theme layout sits in a ViewStub and is inflated the first
 * time it is shown. The theme's binding is assigned during that inflation and then reused on later
 * calls. The first realtime reading is matched to its parameter ranges, which set the value text,
 * the unit, the Lottie animation and the colour of the condition label.
 */
package com.selmeto.aqitv.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.app.model.ParameterRangesAndSections
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.databinding.ThemeSingle13Binding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.utils.ParameterRangesHelper
import com.selmeto.aqitv.utils.PreferenceManager
import java.text.DecimalFormat

class ThemesActivity : RootActivity() {
    private lateinit var binding: ActivityThemesBinding
    /**
     * Assigned only in the ViewStub inflate listener, so it can be read only after the first
     * inflation has run.
     */
    private lateinit var mThemeSingle_1_3_View_Stub_Binding: ThemeSingle13Binding


    private var mClientLogo: String? = null


    lateinit var mDevice1: Device

    /**
     * Must be assigned before a device with realtime readings is rendered, because the parameter
     * lookup reads it.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>



    // Inflates the single 1-3 theme on first use, fills it with the device's first reading and shows it.
    @SuppressLint("SetTextI18n")
    private fun setThemeSingle_1_3() {
        // The work runs on the UI thread, so it is safe when the caller is on a background thread.
        runOnUiThread {

            // A ViewStub drops out of its parent once inflated, so this block runs only on the
            // first call.
            if (binding.viewStubSingle13.parent != null) {
                binding.viewStubSingle13.layoutResource = R.layout.theme_single_1_3
                // The listener has to be set before inflate(), because the click listener set just
                // after it reads the binding this assigns.
                binding.viewStubSingle13.setOnInflateListener { viewStub, inflated ->
                    mThemeSingle_1_3_View_Stub_Binding = ThemeSingle13Binding.bind(inflated)
                }
                binding.viewStubSingle13.inflate()

                mThemeSingle_1_3_View_Stub_Binding.txtAddVideo.setOnClickListener { changeVideo() }

                val videoURI = PreferenceManager.getStringPref(this@ThemesActivity, "video_uri")
                if (!videoURI.isNullOrEmpty()) {
                    val uri = Uri.parse(videoURI)
                    loadVideoFromURI(uri)
                }
            }

            // The logo is requested again on every call, whether or not the layout was just
            // inflated.
            val imgClientLogo: ImageView = mThemeSingle_1_3_View_Stub_Binding.imgClientLogo
            Coil.imageLoader(imgClientLogo.context).enqueue(
                ImageRequest.Builder(imgClientLogo.context).data(mClientLogo).target(imgClientLogo).build()
            )
            if (this@ThemesActivity::mDevice1.isInitialized) {
                mThemeSingle_1_3_View_Stub_Binding.txtDeviceName.text = mDevice1.devicename
                if (mDevice1.realtime.isNotEmpty()) {
                    val inputs = mDevice1.realtime[0]

                    var parameterData =
                        ParameterRangesHelper.getParameterData(inputs.sensorid, mParameterRangesAndSectionsArray)
                    // Falls back to a default ranges object when no entry matches the sensor, so
                    // the unit and name lookups below still have an object to read.
                    parameterData =
                        if (parameterData == null) com.app.model.ParameterRangesAndSections() else parameterData

                    // Fractional values are formatted to at most two decimals and whole values
                    // print without any, so 12.5 shows "12.5" and 40.0 shows "40".
                    mThemeSingle_1_3_View_Stub_Binding.txtPollutantValue.text =
                        if (inputs.sensorvalue > inputs.sensorvalue.toInt()) DecimalFormat("##.##").format(inputs.sensorvalue).toString() else inputs.sensorvalue.toInt().toString()
                    mThemeSingle_1_3_View_Stub_Binding.txtPollutantUnit.text =
                        if (inputs.sensorid == 1) getString(R.string.aqi) else parameterData.unit
                    mThemeSingle_1_3_View_Stub_Binding.txtAirQualityIndex.text = parameterData.fullName

                    // When no range matches the value, the animation and the condition label keep
                    // whatever they showed before.
                    val parameterRangeByValue = ParameterRangesHelper.getParameterRangeByValue(inputs.sensorvalue, parameterData)

                    parameterRangeByValue?.let {
                        mThemeSingle_1_3_View_Stub_Binding.animationPollutant.setAnimationFromUrl(it.lottieUrl)
                        mThemeSingle_1_3_View_Stub_Binding.animationPollutant.playAnimation()

                        // The "**" key path matches every layer, and -1 is opaque white, so the
                        // whole animation is tinted white.
                        mThemeSingle_1_3_View_Stub_Binding.animationPollutant.addValueCallback(
                            KeyPath("**"),
                            LottieProperty.COLOR_FILTER
                        ) {
                            PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP)
                        }

                        mThemeSingle_1_3_View_Stub_Binding.txtPollutantCondition.text = it.name.uppercase()
                        mThemeSingle_1_3_View_Stub_Binding.txtPollutantCondition.setTextColor(Color.parseColor(it.color))
                    }

                }
                mThemeSingle_1_3_View_Stub_Binding.txtLastUpdated.text =
                    "${getString(R.string.last_updated)} ${mDevice1.timeago}"
            }

            // Other themes are hidden first, then this one is shown. After inflation, ViewStub
            // passes the visibility change on to the inflated view.
            hideAllThemes()
            binding.viewStubSingle13.visibility = View.VISIBLE

        }
    }

}
