/*
 * Builds the single-max theme screen from the first device's realtime readings. On the first call
 * it inflates a view stub once. It loads the client logo, then shows the first reading large, with
 * its range name, a white-tinted animation and a coloured radial glow. The remaining readings go
 * to a recycler whose layout depends on how many there are. mDevice1, mClientLogo and
 * mParameterRangesAndSectionsArray must be set before setThemeSingle_Max_1 runs, and the method
 * switches to the UI thread itself.
 */
package com.selmeto.aqitv.activities

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.app.model.ParameterRangesAndSections
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.theme_single_max_1.ThemeSingleMax1Adapter
import com.selmeto.aqitv.utils.ParameterRangesHelper
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView
import com.selmeto.aqitv.utils.custom_views.DynamicSizeLottieAnimationView
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView
import kotlin.math.ceil

/**
 * Activity that hosts the theme layouts through view stubs in its binding and fills them from the
 * stored device and range data.
 */
class ThemesActivity : RootActivity() {

    /**
     * Binding for the activity layout; it holds viewStubSingleMax1.
     */
    private lateinit var binding: ActivityThemesBinding

    /**
     * May stay unset; setThemeSingle_Max_1 checks isInitialized and then fills in only the logo.
     */
    public lateinit var mDevice1: Device
    /**
     * Passed straight to the image loader as the request data, so a null here still enqueues a
     * request.
     */
    private var mClientLogo: String? = null

    /**
     * Must be initialized before setThemeSingle_Max_1 runs for a device with realtime readings,
     * because the lookup and the adapter both read it.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>

    /**
     * Assigned only when the stub is inflated, and reused on every later call.
     */
    private lateinit var mThemeSingle_Max_1_Inflated_View: View


    /**
     * Fills the single-max theme from mDevice1, hides the other themes and shows this one; safe to
     * call repeatedly, since inflation happens only once.
     */
    private fun setThemeSingle_Max_1() {
        // All view lookups and changes run on the UI thread, so callers may invoke this from a
        // background thread.
        runOnUiThread {
            // A ViewStub leaves its parent when inflated, so a non-null parent means this is the
            // first call; later calls keep the stored view.
            if (binding.viewStubSingleMax1.parent != null) {
                binding.viewStubSingleMax1.layoutResource = R.layout.theme_single_max_1
                mThemeSingle_Max_1_Inflated_View = binding.viewStubSingleMax1.inflate()
            }
            // Set Views
            val pollutantsRecyclerView: RecyclerView =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.recycler_pollutants)
            val txtDeviceName: DynamicSizeTextView =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.txt_device_name)
            val txtPollutantName: DynamicSizeTextView =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.txt_pollutant_name)
            val txtPollutantValue: DynamicSizeTextView =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.txt_pollutant_value)
            val txtPollutantUnit: DynamicSizeTextView =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.txt_pollutant_unit)
            val txtPollutantCondition: DynamicSizeTextView =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.txt_pollutant_condition)
            val animationPollutant: DynamicSizeLottieAnimationView =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.animation_pollutant)
            val txtLastUpdated: DynamicSizeTextView =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.txt_last_updated)
            val dividerPollutants1: View =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.divider_pollutant_1)
            val dividerPollutants2: View =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.divider_pollutant_2)
            val dividerPollutants3: View =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.divider_pollutant_3)
            val dividerPollutants4: View =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.divider_pollutant_4)
            val dividerPollutants5: View =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.divider_pollutant_5)
            val viewRadialGradient: View =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.view_radial_gradient)
            val imgClientLogo: DynamicSizeImageView =
                mThemeSingle_Max_1_Inflated_View.findViewById(R.id.img_client_logo)

            // Set client logo
            val url = mClientLogo
            // Enqueued asynchronously; the logo appears whenever loading completes, independent of
            // the rest of this method.
            imgClientLogo.context.imageLoader.enqueue(
                ImageRequest.Builder(imgClientLogo.context)
                    .data(url)
                    .target(imgClientLogo)
                    .build()
            )

            if (::mDevice1.isInitialized) {
                with(mDevice1) {
                    txtDeviceName.text = devicename

                    // With no readings, only the device name and last-updated text are set, and
                    // the recycler keeps whatever it had.
                    if (realtime.isNotEmpty()) {

                        // Set value of first parameter
                        realtime[0].run {
                            // Hides a useless decimal: 12.0 truncates to 12.0, is not greater, and
                            // shows "12"; 12.5 is greater than 12.0 and shows "12.5".
                            val truncatedValue = sensorvalue.toInt().toDouble()
                            txtPollutantValue.text =
                                if (sensorvalue > truncatedValue) sensorvalue.toString() else sensorvalue.toInt()
                                    .toString()

                            // Set unit of first parameter
                            txtPollutantUnit.text =
                                if (sensorid == 1) getString(R.string.aqi) else unit

                            // Set data of first parameter
                            val pollutantData =
                                ParameterRangesHelper.getParameterData(sensorid, mParameterRangesAndSectionsArray)
                                    ?: ParameterRangesAndSections()
                            txtPollutantName.text = pollutantData.fullName

                            // Without a matching range, the condition text, animation and gradient
                            // are left untouched.
                            ParameterRangesHelper.getParameterRangeByValue(sensorvalue, pollutantData)?.let {

                                // Set value of aqi condition text and lottie animation
                                txtPollutantCondition.text = it.name.uppercase()
                                animationPollutant.setAnimationFromUrl(it.lottieUrl)
                                animationPollutant.playAnimation()
                                // The key path "**" matches every layer, so the whole animation is
                                // drawn white with SRC_ATOP, whatever its own colours.
                                val callback =
                                    SimpleLottieValueCallback<ColorFilter> { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }
                                animationPollutant.addValueCallback(
                                    KeyPath("**"),
                                    LottieProperty.COLOR_FILTER,
                                    callback
                                )

                                // Draw the radial gradient once the view size is known
                                viewRadialGradient.viewTreeObserver.addOnGlobalLayoutListener(
                                    object : ViewTreeObserver.OnGlobalLayoutListener {
                                        // Width and height are zero before layout, so the gradient
                                        // waits for the first layout pass; removing the listener
                                        // first makes it run just once.
                                        override fun onGlobalLayout() {
                                            viewRadialGradient.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                            // Color.parseColor throws IllegalArgumentException if
                                            // the range colour is not a format it accepts, such as
                                            // "#RRGGBB".
                                            val rangeColor = Color.parseColor(it.color)
                                            viewRadialGradient.background = GradientDrawable(
                                                GradientDrawable.Orientation.TOP_BOTTOM,
                                                intArrayOf(rangeColor, Color.TRANSPARENT)
                                            ).apply {
                                                gradientType = GradientDrawable.RADIAL_GRADIENT
                                                // The radius covers half the larger side; a 400 by
                                                // 300 view gives 200f, fading from the range colour
                                                // at the centre to transparent.
                                                gradientRadius =
                                                    maxOf(viewRadialGradient.width, viewRadialGradient.height) / 2f
                                            }
                                        }
                                    }
                                )
                            }

                            // Setup device pollutants recycler layout manager
                            val deviceParameters = arrayListOf<DeviceParameter>().apply {
                                // Copies realtime, then drops the first reading, which is already
                                // shown large above; realtime is known to be non-empty here.
                                addAll(realtime)
                                removeFirst()
                            }
                            // Fewer than five remaining readings sit on one spaced row; five or
                            // more use a grid.
                            val layoutManager = if (deviceParameters.size < 5) {
                                dividerPollutants1.visibility = View.GONE
                                dividerPollutants2.visibility = View.GONE
                                dividerPollutants3.visibility = View.GONE
                                dividerPollutants4.visibility = View.VISIBLE
                                dividerPollutants5.visibility = View.VISIBLE

                                FlexboxLayoutManager(this@ThemesActivity,
                                    FlexDirection.ROW).apply {
                                    justifyContent = JustifyContent.SPACE_AROUND
                                    flexWrap = FlexWrap.WRAP
                                    // maxLine 1 with SPACE_AROUND keeps every item on a single
                                    // evenly spaced line.
                                    maxLine = 1
                                }
                            } else {
                                dividerPollutants1.visibility = View.VISIBLE
                                dividerPollutants2.visibility = View.VISIBLE
                                dividerPollutants3.visibility = View.VISIBLE
                                dividerPollutants4.visibility = View.GONE
                                dividerPollutants5.visibility = View.GONE
                                // Two rows of columns: 7 readings give ceil(3.5) = 4 columns, and
                                // 5 give 3.
                                val gridSpanCount = ceil((deviceParameters.size / 2f)).toInt()
                                GridLayoutManager(this@ThemesActivity, gridSpanCount)
                            }

                            // Assign device pollutants layout manager to recycler
                            pollutantsRecyclerView.layoutManager = layoutManager

                            // Whichever branch ran above, all five dividers end up hidden.
                            dividerPollutants1.visibility = View.GONE
                            dividerPollutants2.visibility = View.GONE
                            dividerPollutants3.visibility = View.GONE
                            dividerPollutants4.visibility = View.GONE
                            dividerPollutants5.visibility = View.GONE

                            // Assign adapter to device pollutants recycler
                            pollutantsRecyclerView.adapter = ThemeSingleMax1Adapter(
                                deviceParameters,
                                mParameterRangesAndSectionsArray
                            )
                        }
                    }
                    // Set whenever the device is initialized, even when it has no readings.
                    txtLastUpdated.text = "${getString(R.string.last_updated)} $timeago"
                }
            }

            // Hide all themes view
            hideAllThemes()

            // Show current theme
            binding.viewStubSingleMax1.visibility = View.VISIBLE
        }
    }


}
