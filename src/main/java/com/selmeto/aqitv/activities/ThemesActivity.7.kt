/*
 * Fetches location or device details over the network, keeps only the air-quality readings the
 * caller selected, and manages theme layouts and remote-control focus for a TV screen.
 * setLocationData and setDeviceData are suspend functions that store their results in mLocation,
 * mDevice1 or mDevice2. setDeviceData also checks the device licence and shows or dismisses one
 * shared expired dialog on the UI thread. onKeyDown reads mCurrentThemeId and the theme view
 * bindings, so both must be set before the down key can move focus into a theme.
 */
package com.selmeto.aqitv.activities

import android.app.ActionBar
import android.app.Dialog
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.databinding.DialogPremiumExpiredBinding
import com.selmeto.aqitv.databinding.ThemeComparison31Binding
import com.selmeto.aqitv.databinding.ThemeSingle13Binding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.Location
import com.selmeto.aqitv.network.ApiClient
import com.selmeto.aqitv.utils.Constants
import retrofit2.Response

class ThemesActivity : RootActivity() {

    private lateinit var binding: ActivityThemesBinding

    private lateinit var mThemeSingle_1_3_View_Stub_Binding: ThemeSingle13Binding
    private lateinit var mThemeComparison_3_1_View_Stub_Binding: ThemeComparison31Binding

    private lateinit var mExpiredDialog: Dialog

    /**
     * Compared with string resources in onKeyDown; while it is null no theme matches and keys get
     * default handling.
     */
    private var mCurrentThemeId: String? = null

    private var mLocation: Location? = null

    lateinit var mDevice1: Device

    private lateinit var mDevice2: Device

    /**
     * A thrown network error is logged and leaves mLocation unchanged; an unsuccessful or empty
     * response returns silently with no log.
     */
    private suspend fun setLocationData(
        locationId: String,
        searchType: String,
        selectedParameters: JsonArray
    ) {

        val response: Response<JsonObject>

        try {
            response = ApiClient.client.getLocationDetails(locationId, searchType)
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            return
        }


        if (response.isSuccessful && response.body() != null) {

            response.body()!!.run {

                if (isJsonNull) {
                    return
                }

                val locationsArray = getAsJsonObject().get("Locations").asJsonArray

                val locationsArrayType = object : TypeToken<List<Location>>() {}.type

                val tempLocationArray: List<Location> = Gson().fromJson(locationsArray, locationsArrayType)

                val parametersArrayType = object : TypeToken<List<Device.Realtime.Airquality>>() {}.type

                val parametersList: List<Device.Realtime.Airquality> =
                    Gson().fromJson(selectedParameters, parametersArrayType)

                // Only the first location is used; an empty list keeps whatever mLocation held
                // before.
                if (tempLocationArray.isNotEmpty()) {
                    // Filtering relies on Airquality equality: with three readings and two equal
                    // entries in selectedParameters, two readings remain.
                    mLocation = tempLocationArray[0]
                    // Keep only the parameters the user selected
                    mLocation!!.airquality.removeAll { it !in parametersList }
                }
            }
        }
    }

    /**
     * index picks the slot: 0 writes mDevice1 and 1 writes mDevice2. Any other index stores
     * nothing but still runs the licence check.
     */
    private suspend fun setDeviceData(
        serialNo: String,
        selectedParametersArray: JsonArray,
        index: Int,
    ) {

        val response: Response<JsonObject?>

        try {
            response = ApiClient.client.getDeviceDetails(serialNo)
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            return
        }

        if (response.isSuccessful && response.body() != null && !response.body()!!.isJsonNull) {

            val dataArray =
                response.body()!!.getAsJsonArray("data")


            // A missing "data" key gives null here. A missing key or an empty array skips both
            // storing and the licence check, so the dialog stays in its current state.
            if (dataArray != null && !dataArray.isJsonNull && !dataArray.isEmpty) {

                val deviceArrayType = object : TypeToken<Device>() {}.type

                // Only the first element of the data array is parsed.
                val tempDevice: Device = Gson().fromJson(dataArray[0], deviceArrayType)

                val parametersArrayType =
                    object : TypeToken<MutableList<Device.Realtime.Airquality>>() {}.type

                val parametersList: MutableList<Device.Realtime.Airquality> =
                    Gson().fromJson(selectedParametersArray, parametersArrayType)

                // Keep only the parameters the user selected
                if (index == 0) {
                    mDevice1 = tempDevice
                    mDevice1.realtime.removeAll { it !in parametersList }
                } else if (index == 1) {
                    mDevice2 = tempDevice
                    mDevice2.realtime.removeAll { it !in parametersList }
                }

                // Any value other than 1 is treated as unlicensed.
                if (tempDevice.isDeviceLicensed() != 1) {
                    // Dialog work is posted with runOnUiThread because views must be changed on
                    // the main thread.
                    runOnUiThread {

                        // The dialog is created once and reused. The isShowing check stops
                        // repeated unlicensed results from re-inflating content over a dialog
                        // already on screen.
                        if (!::mExpiredDialog.isInitialized) {
                            mExpiredDialog = Dialog(this@ThemesActivity)
                        }

                        if (mExpiredDialog.isShowing) {
                            return@runOnUiThread
                        }

                        showPremiumExpiredDialog()
                    }
                } else {
                    runOnUiThread {
                        // This guard is needed because the dialog is never created if every
                        // checked device was licensed.
                        if (::mExpiredDialog.isInitialized && mExpiredDialog.isShowing) {
                            mExpiredDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects mExpiredDialog to be created already. It fills the screen over a translucent
     * background. Its OK button is hidden, so in this code it closes when a later setDeviceData
     * call finds a licensed device.
     */
    private fun showPremiumExpiredDialog() {

        val dialogBinding = DialogPremiumExpiredBinding.inflate(layoutInflater)

        mExpiredDialog.setContentView(dialogBinding.root)

        mExpiredDialog.window?.let {

            it.setBackgroundDrawableResource(R.color.black_63_opacity)

            it.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)

            it.setGravity(Gravity.CENTER)
        }

        dialogBinding.txtOkay.setOnClickListener {
            mExpiredDialog.dismiss()
        }

        // The click listener stays attached, but the button cannot be reached while it is gone.
        dialogBinding.txtOkay.visibility = View.GONE

        mExpiredDialog.show()
    }

    private fun hideAllThemes() {

        // Hides every direct child of clContainer; an empty container is left untouched.
        for (i in 0..<binding.clContainer.childCount) {
            binding.clContainer.getChildAt(i).visibility = View.GONE
        }
    }

    /**
     * Only DPAD_DOWN is intercepted. It returns true only when the matching theme binding has been
     * set; otherwise the key goes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (mCurrentThemeId == getString(R.string.single_1_3)) {
                if (::mThemeSingle_1_3_View_Stub_Binding.isInitialized) {
                    mThemeSingle_1_3_View_Stub_Binding.let {
                        if (it.txtChangeVideo.visibility == View.VISIBLE) {
                            // Focus goes to the change-video button when it is visible, otherwise
                            // to the add-video button.
                            it.txtChangeVideo.requestFocus()
                        } else {
                            it.txtAddVideo.requestFocus()
                        }
                    }
                    return true
                }
            } else if (mCurrentThemeId == getString(R.string.comparison_3_1) ||
                mCurrentThemeId == getString(R.string.comparison_2_1) ||
                mCurrentThemeId == getString(R.string.comparison_1_2)
            ) {
                if (::mThemeComparison_3_1_View_Stub_Binding.isInitialized) {
                    mThemeComparison_3_1_View_Stub_Binding.let {
                        if (it.txtChangeVideo.visibility == View.VISIBLE) {
                            it.txtChangeVideo.requestFocus()
                        } else {
                            it.txtAddVideo.requestFocus()
                        }
                    }
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
