/*
 * Asks a status endpoint whether this TV has been linked, identifying it by a token kept in
 * preferences. If it has not, the code opens the QR scan screen and closes this one. If it has,
 * the code reads the device, location and theme data from the response and passes them to
 * setCurrentTheme, which picks a layout method by theme id. Three theme ids are drawn by a Compose
 * view instead. For those, the values are copied into MutableState fields that the view observes.
 * Remote images go through one lazily built Coil loader that can also decode SVG.
 */
package com.selmeto.aqitv.activities

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.Location
import com.selmeto.aqitv.network.ApiClient
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.PreferenceManager
import org.json.JSONObject

@Suppress("DEPRECATION")
class ThemesActivity : RootActivity() {
    // <editor-fold defaultstate="collapsed" desc="ATTRIBUTES">
    private lateinit var binding: ActivityThemesBinding
    private lateinit var mPreferenceManager: PreferenceManager
    private lateinit var mImageLoader: ImageLoader
    private var mCurrentThemeId: String? = null
    private var mClientLogo: String? = null
    private var mLocation: Location? = null
    internal lateinit var mDevice1: Device
    private lateinit var mDevice2: Device

    // Compose state
    private val currentThemeCompose: MutableState<Pair<String, Long>> = mutableStateOf(Pair("", 0L))
    /**
     * The other Compose states mirror the plain fields below. setCurrentTheme copies values into
     * them only for the Compose-drawn themes.
     */
    private val currentClientLogoCompose: MutableState<String> = mutableStateOf("")
    private val device1Compose: MutableState<Device?> = mutableStateOf(null)
    private val device2Compose: MutableState<Device?> = mutableStateOf(null)
    private val locationCompose: MutableState<Location?> = mutableStateOf(null)

    /**
     * Any exception from building the client or making the call is logged and ends the method
     * quietly, with no state changed.
     */
    private suspend fun scanQRCodeApi() {
        // Check if user has already scanned their QRCode
            val scanCodeCheckResponse = try {
                val apiService = ApiClient.getClient()
                apiService.checkAndroidTVStatus(mPreferenceManager.getStringPref("random_uuid_token"))
            } catch (e: Throwable) {
                Constants.logError(e.stackTraceToString())
                return
            }

            // A response that is not successful, or a null or JSON-null body, also ends the method
            // without touching any state.
            if (scanCodeCheckResponse.isSuccessful) {
                val jsonResponse = scanCodeCheckResponse.body()
                if(jsonResponse == null || jsonResponse.isJsonNull) return else {
                    val responseStatus = jsonResponse.get("status").asInt

                    // Any status other than 1 is treated as not linked, which sends the user to
                    // the QR scan screen.
                    if (responseStatus != 1) {
                        launchQRCodeActivity()
                        return
                    } else {
                        val dataJSONObject = jsonResponse.get("data").asJsonObject

                        if (dataJSONObject == null || dataJSONObject.isJsonNull) {
                            return
                        } else {
                            // The "deviceData" field holds JSON as a string. It is parsed with
                            // org.json and then parsed again into a Gson tree so the rest of the
                            // method can use Gson accessors.
                            val deviceMetaData = JsonParser.parseString(
                                JSONObject(dataJSONObject.get("deviceData").asString).toString()
                            ).asJsonObject

                            Constants.logErrorWithTag("JSONOBJECT", deviceMetaData.toString())
                            // The location is cleared before parsing. Without this, a location
                            // from an earlier call would reach the Compose branch of
                            // setCurrentTheme when this response has no locations.
                            mLocation = null
                            if (deviceMetaData == null || deviceMetaData.isJsonNull) {
                                return
                            } else {
                                val deviceData = deviceMetaData.getAsJsonArray("devices")
                                if(deviceData != null && !deviceData.isJsonNull) {
                                    // The index passed on is the position in the array. Skipped
                                    // null entries still use up a position, so for [null, d] the
                                    // device d gets index 1.
                                    for((index, device) in deviceData.withIndex()) {
                                        if (device == null || device.isJsonNull) continue else {
                                            val serialNo: String = device.asJsonObject.get("serialNo").asString
                                            val parameters: JsonArray = device.asJsonObject.get("parameters").asJsonArray
                                            setDeviceData(serialNo, parameters, index)
                                        }
                                    }
                                }

                                val locationData: JsonArray? = deviceMetaData.getAsJsonArray("locations")
                                if(locationData != null && !locationData.isJsonNull && !locationData.isEmpty) {
                                    // Only the first location entry is used, and any others are
                                    // ignored.
                                    val location: JsonObject = locationData.get(0).asJsonObject

                                    val locationId: String? = location.get("locationId").asString
                                    val searchType: String? = location.get("searchType").asString
                                    val parameters: JsonArray? = location.get("parameters").asJsonArray

                                    // Missing values are replaced with an empty string or an empty
                                    // array before being passed on.
                                    setLocationData(locationId ?: "", searchType ?: "", parameters ?: JsonArray())
                                }

                                // The theme id and logo must be assigned before setCurrentTheme
                                // runs, because its Compose branch reads both fields.
                                mCurrentThemeId = deviceMetaData.get("id").asString
                                mClientLogo = deviceMetaData.get("client_logo").asString
                                setCurrentTheme(mCurrentThemeId ?: "")
                            }
                        }
                    }
                }
            } else {
                return
            }
    }

    @Suppress("DEPRECATION")
    private fun launchQRCodeActivity() {
        startActivity(Intent(this@ThemesActivity, QRScanActivity::class.java))
        // On Android 14 and later the per-activity transition API is used. Older versions fall
        // back to the deprecated pending-transition call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        // Finishing this activity removes it from the back stack, so pressing back on the scan
        // screen does not return here.
        finish()
    }

    private fun setCurrentTheme(themeId: String) {
        // Theme ids are matched against string resources, and several ids share one layout method.
        // An id that matches no branch changes nothing.
        when (themeId) {
            getString(R.string.single_1_1) -> {
                setThemeSingle_1_1()
            }
            getString(R.string.single_1_3) -> {
                setThemeSingle_1_3()
            }
            getString(R.string.single_2_3), getString(R.string.single_3_6) -> {
                setThemeSingle_2_3()
            }
            getString(R.string.single_max_1), getString(R.string.single_4_2), getString(R.string.single_5_2) -> {
                setThemeSingle_Max_1()
            }
            getString(R.string.comparison_1_1) -> {
                setThemeComparison_1_1()
            }
            getString(R.string.comparison_3_1), getString(R.string.comparison_2_1), getString(R.string.comparison_1_2) -> {
                setThemeComparison_3_1()
            }
            getString(R.string.comparison_2_2), getString(R.string.comparison_3_2), getString(R.string.comparison_4_1), getString(R.string.comparison_5_1) -> {
                setThemeComparison_Max_2()
            }
            getString(R.string.comparison_3_3), getString(R.string.comparison_4_2), getString(R.string.comparison_5_2) -> {
                // Use Compose view for themes that need it
                runOnUiThread {
                    showComposeView()
                }
                // Update Compose states
                currentThemeCompose.value = Pair(mCurrentThemeId ?: "", System.currentTimeMillis())
                // The theme pair set just above carries the current time, so each call stores a
                // new value even when the id is unchanged. Observers therefore always see an
                // update.
                currentClientLogoCompose.value = mClientLogo ?: ""
                // Reading a lateinit property that has not been assigned throws, so each device is
                // copied only once it has been set.
                if (::mDevice1.isInitialized) device1Compose.value = mDevice1
                if (::mDevice2.isInitialized) device2Compose.value = mDevice2
                mLocation?.let { locationCompose.value = it }
            }
        }
    }

    private fun showComposeView() {
        // The other theme layouts are hidden first, so the Compose view is the only one visible.
        hideAllThemes()
        binding.composeView.visibility = View.VISIBLE
    }

    private fun loadImageIntoDrawable(url: String?, callback: (Drawable) -> Unit) {
        // The loader is built on the first call and reused afterwards. Its component registry adds
        // SVG decoding to the default formats.
        if (!::mImageLoader.isInitialized) {
            mImageLoader = ImageLoader.Builder(this)
                .components(
                    ComponentRegistry.Builder()
                        .add(SvgDecoder.Factory())
                        .build()
                )
                .build()
        }

        val request = ImageRequest.Builder(this)
            .data(url)
            .target(onSuccess = { result -> callback(result) })
            .build()

        // Enqueue returns at once. The drawable is delivered later through the target callback.
        mImageLoader.enqueue(request)
    }
    // </editor-fold>

}
