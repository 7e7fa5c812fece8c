/*
 * Shows the single-device "2_3" theme by inflating a ViewStub layout and filling it from the
 * current device and client logo. setThemeSingle_2_3 runs on the UI thread and inflates the stub
 * once, keeping the result in mThemeSingle_2_3_Inflated_View for later calls. When mDevice1 is
 * set, it fills the name, a one-row flexbox list of realtime values, the last-updated text and the
 * divider visibility. It then calls hideAllThemes and makes this theme visible.
 */
package com.selmeto.aqitv.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.app.model.ParameterRangesAndSections
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.theme_single_2_3.ThemeSingle23Adapter
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView

class ThemesActivity : RootActivity() {
    private lateinit var binding: ActivityThemesBinding
    /**
     * Must be initialized whenever mDevice1 is, because the adapter reads it inside the mDevice1
     * check.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private var mClientLogo: String? = null
    lateinit var mDevice1: Device
    private lateinit var mThemeSingle_2_3_Inflated_View: View
    private fun setThemeSingle_2_3() {

        // Everything runs in runOnUiThread, so callers on any thread can use this method.
        runOnUiThread {

            // Inflate the stub only once; afterwards reuse the inflated view
            if (binding.viewStubSingle23.getParent() != null) {
                binding.viewStubSingle23.setLayoutResource(R.layout.theme_single_2_3)
                // Once inflated, the stub leaves its parent, so later calls skip this block and
                // reuse the stored view.
                mThemeSingle_2_3_Inflated_View = binding.viewStubSingle23.inflate()
            }


            val txt_device_name = mThemeSingle_2_3_Inflated_View.findViewById<DynamicSizeTextView>(R.id.txt_device_name)
            val recyclerView =  mThemeSingle_2_3_Inflated_View.findViewById<RecyclerView>(R.id.recycler_parameters)
            val txt_last_updated = mThemeSingle_2_3_Inflated_View.findViewById<DynamicSizeTextView>(R.id.txt_last_updated)
            val divider_pollutant_1 = mThemeSingle_2_3_Inflated_View.findViewById<View>(R.id.divider_pollutant_1)
            val divider_pollutant_2 = mThemeSingle_2_3_Inflated_View.findViewById<View>(R.id.divider_pollutant_2)
            val divider_pollutant_3 = mThemeSingle_2_3_Inflated_View.findViewById<View>(R.id.divider_pollutant_3)
            val img_client_logo = mThemeSingle_2_3_Inflated_View.findViewById<DynamicSizeImageView>(R.id.img_client_logo)

            // The logo loads on every call, whether or not a device is set.
            img_client_logo.load(mClientLogo)


            // Without a device, only the logo is refreshed before the theme is shown.
            if (this::mDevice1.isInitialized) {

                txt_device_name.text = mDevice1.devicename

                recyclerView.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW).apply {
                    justifyContent = JustifyContent.SPACE_AROUND
                    flexWrap = FlexWrap.WRAP
                    // With wrapping on but at most one line, items stay in a single row spaced
                    // evenly.
                    setMaxLine(1)
                }
                recyclerView.adapter = ThemeSingle23Adapter(mDevice1.realtime, mParameterRangesAndSectionsArray)
                txt_last_updated.text = "${getString(R.string.last_updated)} ${mDevice1.timeago}"

                // Fewer than three pollutants: show only the middle divider
                if (mDevice1.realtime.size < 3) {
                    divider_pollutant_1.visibility = View.GONE
                    divider_pollutant_2.visibility = View.VISIBLE
                    divider_pollutant_3.visibility = View.GONE
                } else {
                    divider_pollutant_1.visibility = View.VISIBLE
                    divider_pollutant_2.visibility = View.GONE
                    divider_pollutant_3.visibility = View.VISIBLE
                }


            }

            hideAllThemes()

            // This comes after hideAllThemes, so nothing that call changes overrides it.
            binding.viewStubSingle23.visibility = View.VISIBLE


        }
    }
}
