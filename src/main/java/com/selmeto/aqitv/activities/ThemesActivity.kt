/*
 * Drives a full-screen themed display: it keeps the screen on, inflates its binding and hosts a
 * Compose view whose content is chosen from the Compose state fields below. Between onResume and
 * onPause, a minute-tick receiver updates the clock of the Max 2 comparison layout, and a
 * background coroutine loads parameter ranges once and then calls scanQRCodeApi every 15 seconds.
 * onPause undoes both, so every resume starts a fresh receiver registration and a fresh polling
 * job. A picked video's URI is kept with a persistable read grant and saved in preferences.
 */
package com.selmeto.aqitv.activities

import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.app.model.ParameterRange
import com.app.model.ParameterRangesAndSections
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.composables.themes.ThemeComparison_5_2
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.databinding.DialogPremiumExpiredBinding
import com.selmeto.aqitv.databinding.ThemeComparison11Binding
import com.selmeto.aqitv.databinding.ThemeComparison31Binding
import com.selmeto.aqitv.databinding.ThemeComparisonMax2Binding
import com.selmeto.aqitv.databinding.ThemeSingle13Binding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.model.Location
import com.selmeto.aqitv.network.ApiClient
import com.selmeto.aqitv.theme_comparison_3_1.ThemeComparison31Adapter
import com.selmeto.aqitv.theme_comparison_3_1.ThemeComparison31LocationAdapter
import com.selmeto.aqitv.theme_comparison_max_2.ThemeComparisonMax2Adapter
import com.selmeto.aqitv.theme_comparison_max_2.ThemeComparisonMax2LocationAdapter
import com.selmeto.aqitv.theme_comparison_max_2.ThemeComparisonMax2RangeAdapter
import com.selmeto.aqitv.theme_single_1_1.ThemeSingle11RangeAdapter
import com.selmeto.aqitv.theme_single_2_3.ThemeSingle23Adapter
import com.selmeto.aqitv.theme_single_max_1.ThemeSingleMax1Adapter
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.Constants.getSensorIdFromSenDevId
import com.selmeto.aqitv.utils.FilterHelper
import com.selmeto.aqitv.utils.ParameterRangesHelper
import com.selmeto.aqitv.utils.ParameterRangesHelper.getParameterData
import com.selmeto.aqitv.utils.ParameterRangesHelper.getParameterRangeByValue
import com.selmeto.aqitv.utils.PreferenceManager
import com.selmeto.aqitv.utils.PreferenceManager.Companion.getStringPref
import com.selmeto.aqitv.utils.custom_views.DynamicSizeImageView
import com.selmeto.aqitv.utils.custom_views.DynamicSizeLottieAnimationView
import com.selmeto.aqitv.utils.custom_views.DynamicSizeTextView
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.json.JSONObject
import retrofit2.Response

/**
 * Log tag for this activity.
 */
private const val TAG = "ThemesActivity"

/**
 * Activity that hosts the theme layouts through view stubs in its binding and fills them from the
 * stored device and range data.
 */
@Suppress("DEPRECATION")
class ThemesActivity : RootActivity() {

    // <editor-fold defaultstate="collapsed" desc="ATTRIBUTES">
    /**
     * Binding for the activity's root layout, which holds the unexpanded view stubs of the themes
     * and the Compose view.
     */
    private lateinit var binding: ActivityThemesBinding
    private lateinit var mPreferenceManager: PreferenceManager
    private lateinit var mImageLoader: ImageLoader
    /**
     * Compared with string resources in onKeyDown; while it is null no theme matches and keys get
     * default handling.
     * Decides which stub binding loadVideoFromURI drives; if it matches none of the theme string
     * resources, no video is loaded.
     */
    private var mCurrentThemeId: String? = null
    /**
     * Passed to Coil on every render of the theme, so a new value appears the next time
     * the theme is shown. A null here still enqueues a request.
     */
    private var mClientLogo: String? = null
    /**
     * Outdoor location for the right panel; when it is non-null it replaces the second device
     * there, and the theme method removes the gauge reading from its airquality list.
     */
    private var mLocation: Location? = null
    /**
     * Device for the left panel and the single themes. Guarded with isInitialized in the render,
     * so drawing before a device is assigned only skips the device-specific views.
     */
    lateinit var mDevice1: Device
    /**
     * Device for the right panel. It is used only when no location is set, so a non-null location
     * always takes priority over it.
     */
    private lateinit var mDevice2: Device
    private lateinit var mExpiredDialog: Dialog
    /**
     * Set by getParameterRanges on a background thread, replaced on every successful fetch, and
     * handed as-is to the Compose theme.
     * Lookup table of ranges and sections per sensor. It is searched by sensor id for names,
     * units, icons and colour bands, and it is passed as-is to the pollutant grid adapters.
     * Read without an initialization check whenever the device has real-time data, so it must be
     * assigned first or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    /**
     * The view stub bindings are assigned only inside the stub's inflate listener, so they exist
     * only after the first successful inflation.
     */
    private lateinit var mThemeComparison_1_1_View_Stub_Binding: ThemeComparison11Binding
    private lateinit var mThemeComparison_3_1_View_Stub_Binding: ThemeComparison31Binding
    lateinit var mThemeComparison_Max_2_View_Stub_Binding: ThemeComparisonMax2Binding
    private lateinit var mThemeSingle_1_3_View_Stub_Binding: ThemeSingle13Binding
    /**
     * The inflated views are assigned only by the first inflate, and every later render reads
     * views from this same instance.
     */
    private lateinit var mThemeSingle_1_1_Inflated_View: View
    private lateinit var mThemeSingle_2_3_Inflated_View: View
    private lateinit var mThemeSingle_Max_1_Inflated_View: View
    /**
     * Holds only the latest polling job, because each onResume overwrites it.
     */
    private var scanQRCodeJob: Job? = null

    // Compose state
    private val currentThemeCompose: MutableState<Pair<String, Long>> = mutableStateOf(Pair("", 0L))
    /**
     * The other Compose states mirror the plain fields below. setCurrentTheme copies values into
     * them only for the Compose-drawn themes.
     * Like currentThemeCompose, these are read inside setContent, so assigning .value recomposes
     * the Compose view.
     */
    private val currentClientLogoCompose: MutableState<String> = mutableStateOf("")
    private val device1Compose: MutableState<Device?> = mutableStateOf(null)
    private val device2Compose: MutableState<Device?> = mutableStateOf(null)
    private val locationCompose: MutableState<Location?> = mutableStateOf(null)
    // </editor-fold>

    // Updates the clock text of the Max 2 comparison theme on every minute tick
    private val timeReceiver = object : BroadcastReceiver() {
        // ACTION_TIME_TICK arrives once a minute, so the seconds field shows the time at the tick.
        // The text is a 12-hour clock with an AM/PM marker, then " | ", then the date.
        override fun onReceive(context: Context?, intent: Intent?) {
            val time = SimpleDateFormat("hh:mm:ss aa | yyyy-MM-dd", Locale.getDefault()).format(Date())
            // The Max 2 binding may not exist yet when a tick arrives, and reading an unset
            // lateinit would throw.
            if (this@ThemesActivity::mThemeComparison_Max_2_View_Stub_Binding.isInitialized) {
                mThemeComparison_Max_2_View_Stub_Binding.txtTimeValue.text = time
            }
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val launchVideoPicker: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                // Cancelled or failed picks are ignored; a result with no content URI returns early
                // without touching the views.
                val uri = result.data!!.data ?: return@registerForActivityResult
                // A persistable read grant lets the URI saved under "video_uri" be opened
                // again after the app restarts.
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                PreferenceManager.setStringPref(this, PreferenceManager.VIDEO_URI, uri.toString())
                loadVideoFromURI(uri)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView, because setup uses binding.composeView.
        setup()
    }

    /**
     * Request code that onActivityResult matches; launchVideoPicker does not use it.
     */
    private val SELECT_VIDEO_REQUEST_CODE = 1121
    /**
     * Milliseconds, so polls happen every 15 seconds.
     */
    val SCAN_QR_CODE_API_UPDATE_INTERVAL = 15000L

    /**
     * Ranges load before the first scan, so that scan already sees them. The delay starts only
     * after each call returns: with calls taking 1 s, they start near 0 s, 16 s and 32 s.
     */
    private fun startScanQRCodeJob() {
        // This scope is not tied to the lifecycle, so the loop ends only when stopScanQRCodeJob
        // cancels it.
        scanQRCodeJob = CoroutineScope(Dispatchers.IO).launch {
            getParameterRanges()
            // A cancellation checkpoint, so a job cancelled during the ranges fetch stops before
            // scanning.
            yield()
            scanQRCodeApi()
            while (true) {
                delay(SCAN_QR_CODE_API_UPDATE_INTERVAL)
                yield()
                scanQRCodeApi()
            }
        }
    }

    private fun stopScanQRCodeJob() {
        // Does nothing if the job was never started.
        scanQRCodeJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the receiver is registered only once per
        // resume.
        registerReceiver(timeReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        startScanQRCodeJob()
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(timeReceiver)
        stopScanQRCodeJob()
    }

    private fun setup() {
        mPreferenceManager = PreferenceManager(this)
        // Initialize Compose View
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            val currentTheme = currentThemeCompose.value.first
            
            // 5-2 Handling
            if (currentTheme == getString(R.string.comparison_5_2) ||
                currentTheme == getString(R.string.comparison_4_2) ||
                currentTheme == getString(R.string.comparison_3_3)) {
                
                // All three theme strings share one composable. Any other theme leaves the Compose
                // view empty.
                ThemeComparison_5_2(
                    currentThemeId = currentThemeCompose.value.first,
                    clientLogo = currentClientLogoCompose.value,
                    device = device1Compose.value,
                    potentialDevice = device2Compose.value,
                    location = locationCompose.value,
                    parameterRangesAndSectionsArray = mParameterRangesAndSectionsArray
                )
            }
        }
    }

    private suspend fun getParameterRanges() {
        val response: Response<JsonArray> = try {
            ApiClient.client.getParameterRangesData()
        } catch (t: Throwable) {
            Constants.logError(t.stackTraceToString())
            return
        }
        // A non-success HTTP status is ignored without logging.
        if (response.isSuccessful) {
            // The raw JSON is cached under "parameter_ranges" before parsing.
            mPreferenceManager.setStringPref(PreferenceManager.PARAMETER_RANGES, response.body().toString())
            // The parser's null result becomes an empty list, so the field is always set after a
            // successful response.
            mParameterRangesAndSectionsArray = ParameterRangesHelper.getParameterRangesArrayFromJson(response.body().toString()) ?: ArrayList()
            if (Constants.Flavors.isStRegisBuild()) {
                for (prs in mParameterRangesAndSectionsArray) {
                    // Edits each section's list in place: ranges labelled "Good", "" and null keep
                    // only "Good".
                    prs.ranges.removeAll { range -> range.label.isNullOrEmpty() }
                }
            }
        }
    }

    /*
     * Asks a status endpoint whether this TV has been linked, identifying it by a token kept in
     * preferences. If it has not, the code opens the QR scan screen and closes this one. If it has,
     * the code reads the device, location and theme data from the response and passes them to
     * setCurrentTheme, which picks a layout method by theme id. Three theme ids are drawn by a Compose
     * view instead. For those, the values are copied into MutableState fields that the view observes.
     * Remote images go through one lazily built Coil loader that can also decode SVG.
     */

    /**
     * Any exception from building the client or making the call is logged and ends the method
     * quietly, with no state changed.
     */
    private suspend fun scanQRCodeApi() {
        // Check if user has already scanned their QRCode
            val scanCodeCheckResponse = try {
                ApiClient.client.checkAndroidTVStatus(mPreferenceManager.getStringPref(PreferenceManager.RANDOM_UUID_TOKEN))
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

    /*
     * Builds the two-panel air-quality comparison screen. The left panel always shows the first
     * device, and the right panel shows the location if one is set, otherwise the second device. Each
     * panel puts its first reading on a gauge, using the range that reading's value falls in for the
     * condition name, icon and colour. Any other readings go either to a single pollutant card
     * (exactly one left) or to a grid adapter (any other count). All lookups go through the shared
     * list of parameter ranges and sections, so that list must be loaded before the theme method runs.
     *
     * Holds the data for the comparison theme as fields, and the theme method reads those fields
     * instead of taking parameters. Any field the theme depends on must be assigned before the method
     * is called.
     */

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
                binding.viewStubComparisonMax2.layoutResource = R.layout.theme_comparison_max_2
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
                    mThemeComparison_Max_2_View_Stub_Binding.gauge1.paramName =
                        parameterRangesAndSections.name.uppercase(
                            Locale.ROOT
                        )
                    mThemeComparison_Max_2_View_Stub_Binding.gauge1.paramValue = parameter.sensorvalue.toFloat()
                    // The gauge fill is the reading as a percentage of the last range's max, which
                    // is taken as the top of the scale. For example, 75 against a top max of 300
                    // gives 25. The check skips indexing when there are no ranges.
                    if (parameterRangesAndSections.ranges.isNotEmpty()) {
                        mThemeComparison_Max_2_View_Stub_Binding.gauge1.progress =
                            ((parameter.sensorvalue / parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max) * 100).toFloat()
                    }
                    // Finds the range that contains the reading. When no range matches, the gauge
                    // keeps its previous condition, icon and colour.
                    parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                        parameter.sensorvalue,
                        parameterRangesAndSections
                    )
                    if (parameterRange != null) {
                        mThemeComparison_Max_2_View_Stub_Binding.gauge1.paramCondition =
                            parameterRange.name
                        // The condition icon is loaded from the range's image URL, and the
                        // callback hands the resulting drawable to the gauge.
                        loadImageIntoDrawable(parameterRange.rangeImageUrl, Gauge1BoyDrawableSetter(this@ThemesActivity))
                        // Color.parseColor throws IllegalArgumentException on text it cannot
                        // parse, so every range colour must be a valid colour string such as
                        // "#RRGGBB".
                        mThemeComparison_Max_2_View_Stub_Binding.gauge1.progressColor =
                            Color.parseColor(
                                parameterRange.color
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
                            if (parameter.sensorvalue != parameter.sensorvalue.toInt().toDouble()) DecimalFormat(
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

                            if (parameterRangesAndSections.ranges.isNotEmpty()) {
                                val max =
                                    parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max

                                mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant.setMax(
                                    max.toInt()
                                )
                            }

                            // Progress is the reading cut down to an int, for example 12.7 becomes
                            // 12. The max is the last range's max, also cut down to an int.
                            mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant.progress =
                                parameter.sensorvalue.toInt()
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
                    // The device's relative-time text follows the last-updated string.
                    mThemeComparison_Max_2_View_Stub_Binding.txtLastUpdated.text =
                        "${getString(R.string.last_updated)} ${mDevice1.timeago}"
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
                        mThemeComparison_Max_2_View_Stub_Binding.gauge2.paramName =
                            parameterRangesAndSections.name.uppercase(
                                Locale.ROOT
                            )
                        // The gauge shows the raw sensorData value. The fill percentage uses the
                        // same top-of-scale rule as the left gauge.
                        mThemeComparison_Max_2_View_Stub_Binding.gauge2.paramValue = locationAirQuality.sensorData.toFloat()

                        if (parameterRangesAndSections.ranges.isNotEmpty()) {
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.progress =
                                ((locationAirQuality.sensorData / parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max) * 100).toFloat()
                        }

                        // Matching range for the outdoor reading. It sets the condition name, icon
                        // and colour only when found.
                        parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                            locationAirQuality.sensorData,
                            parameterRangesAndSections
                        )
                        if (parameterRange != null) {
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.paramCondition =
                                parameterRange.name
                            loadImageIntoDrawable(parameterRange.rangeImageUrl, Gauge2BoyDrawableSetter(this@ThemesActivity))
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.progressColor =
                                Color.parseColor(
                                    parameterRange.color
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
                                if (locationAirQuality.sensorData != locationAirQuality.sensorData.toInt().toDouble()) DecimalFormat(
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

                                if (parameterRangesAndSections.ranges.isNotEmpty()) {
                                    val max =
                                        parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max

                                    mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.setMax(
                                        max.toInt()
                                    )
                                }

                                mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.progress =
                                    locationAirQuality.sensorData.toInt()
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
                        "${getString(R.string.last_updated)} ${mLocation!!.timeago}"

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
                        mThemeComparison_Max_2_View_Stub_Binding.gauge2.paramName =
                            parameterRangesAndSections.name.uppercase(
                                Locale.ROOT
                            )
                        mThemeComparison_Max_2_View_Stub_Binding.gauge2.paramValue = parameter.sensorvalue.toFloat()

                        // The fill is the reading as a percentage of the highest range max. For
                        // example, 50 against 500 gives 10.
                        if (parameterRangesAndSections.ranges.isNotEmpty()) {
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.progress =
                                ((parameter.sensorvalue / parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max) * 100).toFloat()
                        }

                        // The condition, icon and colour come from the matching range and are
                        // skipped when none matches.
                        parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                            parameter.sensorvalue,
                            parameterRangesAndSections
                        )
                        if (parameterRange != null) {
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.paramCondition =
                                parameterRange.name
                            loadImageIntoDrawable(parameterRange.rangeImageUrl, Gauge2BoyDrawableSetter(this@ThemesActivity))
                            mThemeComparison_Max_2_View_Stub_Binding.gauge2.progressColor =
                                Color.parseColor(
                                    parameterRange.color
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
                                if (parameter.sensorvalue != parameter.sensorvalue.toInt().toDouble()) DecimalFormat(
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

                                if (parameterRangesAndSections.ranges.isNotEmpty()) {
                                    val max =
                                        parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max

                                    mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.setMax(
                                        max.toInt()
                                    )
                                }

                                mThemeComparison_Max_2_View_Stub_Binding.progressIndicator1Pollutant2.progress =
                                    parameter.sensorvalue.toInt()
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
                        "${getString(R.string.last_updated)} ${mDevice2.timeago}"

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

    /*
     * Fills a two-panel comparison screen: the left panel always shows the first device's realtime
     * readings, and the right panel shows an outdoor location's air-quality list when one is set,
     * otherwise a second device. setThemeComparison_3_1 inflates a view stub once and captures its
     * binding through the inflate listener. For each panel it then looks up parameter metadata and
     * value ranges in the shared ranges array, formats the headline value, and picks one of three
     * layouts by reading count. It removes the headline entry from each source list before passing the
     * rest to a RecyclerView adapter, so the call changes those lists. It ends by hiding other themes
     * and showing this stub.
     *
     * Activity holding the data that the comparison theme reads; the fields must be set before
     * setThemeComparison_3_1 runs.
     */

    // Inflates the comparison 3.1 view stub once, then binds the first device's
    // readings on one side and either the location's or the second device's on the other.
    private fun setThemeComparison_3_1() {
        // Every view change is posted to the main thread; when the caller is already on it, the
        // block runs at once.
        runOnUiThread {
            // A ViewStub has a parent only until it is inflated, so this block runs once and later
            // calls just rebind data into the views already inflated.
            if (binding.viewStubComparison31.parent != null) {
                // The layout resource must be set before inflate(), because inflate() reads it.
                binding.viewStubComparison31.layoutResource = R.layout.theme_comparison_3_1
                // The listener runs synchronously inside inflate(), so it must be registered
                // first; the binding is then ready for the click listener below.
                binding.viewStubComparison31.setOnInflateListener { _, inflated ->
                    mThemeComparison_3_1_View_Stub_Binding = ThemeComparison31Binding.bind(inflated)
                }
                // After this call the stub is replaced in the hierarchy and its parent becomes
                // null, which blocks re-inflation on later calls.
                binding.viewStubComparison31.inflate()
                // Wired only once, at first inflation, to open the video picker flow.
                mThemeComparison_3_1_View_Stub_Binding.txtAddVideo.setOnClickListener {
                    changeVideo()
                }

                // A saved video URI is restored only on first inflation; a null or empty
                // preference leaves the video area untouched.
                val videoURI = getStringPref(this, PreferenceManager.VIDEO_URI)
                if (!videoURI.isNullOrEmpty()) loadVideoFromURI(Uri.parse(videoURI))
            }
            // Refreshes the logo on every call, including calls after inflation.
            mThemeComparison_3_1_View_Stub_Binding.imgClientLogo.load(mClientLogo)
            if (::mDevice1.isInitialized) {
                // The device-type check ignores case; a portable device gets an empty label and
                // any other type is shown upper-cased.
                mThemeComparison_3_1_View_Stub_Binding.txtIndoorOutdoor.text =
                    if (mDevice1.devType.equals(getString(R.string.portable), true)) ""
                    else mDevice1.devType.uppercase()
                mThemeComparison_3_1_View_Stub_Binding.txtPlacedAt.text = mDevice1.devicename
                // With no readings the left value views keep whatever they showed before, and only
                // the name and type labels change.
                if (mDevice1.realtime.isNotEmpty()) {
                    // The first reading is the headline; its range is also reused later by the
                    // single-reading layout.
                    val realtime = mDevice1.realtime[0]
                    // An unknown sensor id falls back to a default-constructed
                    // ParameterRangesAndSections, so the name and unit come from that class's
                    // defaults instead of failing.
                    val parameterData = getParameterData(
                        realtime.sensorid, mParameterRangesAndSectionsArray
                    ) ?: ParameterRangesAndSections()
                    mThemeComparison_3_1_View_Stub_Binding.txtIndoorPollutantA.text =
                        parameterData.fullName
                    // A value with a fractional part is formatted with up to two decimals and no
                    // padding; a whole value is shown as an integer. Example: 12.5 gives "12.5",
                    // and 40.0 equals 40 and gives "40".
                    mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue.text =
                        if (realtime.sensorvalue != realtime.sensorvalue.toInt().toDouble())
                            DecimalFormat("##.##").format(realtime.sensorvalue)
                        else realtime.sensorvalue.toInt().toString()
                    // For sensor id 1 the AQI string replaces the parameter's unit; every other id
                    // uses the looked-up unit.
                    mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit.text =
                        if (realtime.sensorid == 1) getString(R.string.aqi) else parameterData.unit
                    // Finds the range band that the headline value falls in; null leaves the
                    // condition text and colour unchanged.
                    val parameterRange = getParameterRangeByValue(realtime.sensorvalue, parameterData)
                    if (parameterRange != null) {
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition.text = parameterRange.name.uppercase()
                        // Color.parseColor needs a colour string such as #RRGGBB; a string it
                        // cannot parse throws IllegalArgumentException.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition.setTextColor(
                            Color.parseColor(parameterRange.color)
                        )
                    }
                    // Shows the device's timeago text unchanged after the localized prefix.
                    mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated.text =
                        "${getString(R.string.last_updated)} ${mDevice1.timeago}"
                    // Three or more readings: the headline stays in the top block and all the
                    // others go into the scrolling list. Example: 4 readings give 1 headline and 3
                    // list rows.
                    if (mDevice1.realtime.size > 2) {
                        // Dropping the headline from mDevice1.realtime itself keeps it out of the
                        // adapter; the list stays shorter after this call, so the caller must
                        // supply fresh readings before calling again.
                        mDevice1.realtime.removeAt(0)
                        // The layout manager is created only once; later calls reuse it and just
                        // swap the adapter.
                        if (mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.layoutManager == null) mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.layoutManager =
                            LinearLayoutManager(this)
                        val adapterRV = ThemeComparison31Adapter(
                            mDevice1.realtime,
                            mParameterRangesAndSectionsArray
                        )
                        // A new adapter is attached on every call, wrapping the shortened list
                        // directly.
                        mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.adapter = adapterRV
                        // In this layout the list replaces the single second-pollutant block, and
                        // the one-parameter layout is hidden.
                        mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.visibility =
                            View.VISIBLE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutantBIndoor.visibility =
                            View.GONE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants.visibility =
                            View.VISIBLE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants1Parameter.visibility =
                            View.GONE
                    } else if (mDevice1.realtime.size > 1) {
                        mDevice1.realtime.removeAt(0)
                        val realtime2 = mDevice1.realtime[0]
                        val parameterData2 = getParameterData(
                            realtime2.sensorid, mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()
                        // This block shows the parameter's short name, while the headline uses
                        // fullName.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantB.text =
                            parameterData2.name
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantBValue.text =
                            if (realtime2.sensorvalue != realtime2.sensorvalue.toInt().toDouble())
                                DecimalFormat("##.##").format(realtime2.sensorvalue)
                            else realtime2.sensorvalue.toInt().toString()
                        // The AQI-unit rule is applied to the second reading's own sensor id.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantBUnit.text = if (realtime2.sensorid == 1) getString(
                            R.string.aqi
                        )
                        else parameterData2.unit
                        // The list is hidden and the pollutant B block shown, so switching from a
                        // longer reading list does not leave stale list rows visible.
                        mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants.visibility =
                            View.GONE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutantBIndoor.visibility =
                            View.VISIBLE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants.visibility =
                            View.VISIBLE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants1Parameter.visibility =
                            View.GONE
                    } else {
                        // Uses the same formatting rule as the headline, on the same reading.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue1Parameter.text =
                            if (realtime.sensorvalue != realtime.sensorvalue.toInt().toDouble())
                                DecimalFormat("##.##").format(realtime.sensorvalue)
                            else realtime.sensorvalue.toInt().toString()
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit1Parameter.text =
                            if (realtime.sensorid == 1) getString(R.string.aqi) else parameterData.unit
                        // Without a matching range, neither the condition text nor the animation
                        // is set for the one-parameter layout.
                        if (parameterRange != null) {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1Parameter.text =
                                parameterRange.name.uppercase()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1Parameter.setTextColor(
                                Color.parseColor(parameterRange.color)
                            )
                            // The animation for the current range band is loaded from the range's
                            // lottieUrl and started.
                            mThemeComparison_3_1_View_Stub_Binding.animationPollutant.setAnimationFromUrl(
                                parameterRange.lottieUrl
                            )
                            mThemeComparison_3_1_View_Stub_Binding.animationPollutant.playAnimation()
                            // KeyPath("**") matches every layer, and SRC_ATOP with white tints
                            // every drawn pixel white, whatever the animation's own colours.
                            mThemeComparison_3_1_View_Stub_Binding.animationPollutant.addValueCallback(
                                KeyPath("**"),
                                LottieProperty.COLOR_FILTER
                            ) { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }
                        }
                        // The multi-reading container is hidden so that only the one-parameter
                        // layout shows for this panel.
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants.visibility = View.GONE
                        mThemeComparison_3_1_View_Stub_Binding.clPollutants1Parameter.visibility =
                            View.VISIBLE
                    }
                }
                // A set location takes priority over the second device, and the right panel's type
                // label is then always the localized outdoor string.
                if (mLocation != null) {
                    mThemeComparison_3_1_View_Stub_Binding.txtIndoorOutdoor2.text =
                        getString(R.string.outdoor).uppercase()
                    mThemeComparison_3_1_View_Stub_Binding.txtPlacedAt2.text =
                        mLocation!!.location
                    // With an empty air-quality list, only the label and place name on the right
                    // are updated.
                    if (mLocation!!.airquality.isNotEmpty()) {
                        val airquality = mLocation!!.airquality[0]
                        // Location readings carry a senDevId and a unit instead of a sensor id, so
                        // they are mapped to one before the parameter lookup.
                        val sensorIdFromSenDevId =
                            getSensorIdFromSenDevId(this, airquality.senDevId, airquality.sensorUnit)
                        val parameterData = getParameterData(
                            sensorIdFromSenDevId, mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantAOutdoor.text =
                            parameterData.fullName
                        // Applies the same one-or-two-decimal rule to the location's sensorData.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue2.text =
                            if (airquality.sensorData != airquality.sensorData.toInt().toDouble())
                                DecimalFormat("##.##").format(airquality.sensorData)
                            else airquality.sensorData.toInt().toString()
                        // The sensor id is derived again from the same senDevId and unit, so the
                        // result matches sensorIdFromSenDevId above.
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit2.text =
                            if (getSensorIdFromSenDevId(
                                    this,
                                    airquality.senDevId,
                                    airquality.sensorUnit
                                ) == 1
                            ) getString(R.string.aqi) else parameterData.unit
                        // The band for the location's headline value is also reused by the
                        // single-reading layout below.
                        val parameterRange = getParameterRangeByValue(airquality.sensorData, parameterData)
                        if (parameterRange != null) {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition2.text = parameterRange.name.uppercase()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition2.setTextColor(
                                Color.parseColor(parameterRange.color)
                            )
                            // The last-updated text prefers timeago whenever it is present, uses
                            // last_updated only when timeago is null, and shows "N/A" when both
                            // are null; it is set only when a range band was found.
                            if (mLocation!!.timeago == null && mLocation!!.last_updated != null) mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                getString(R.string.last_updated) + " " + mLocation!!.last_updated
                            else if (mLocation!!.timeago != null && mLocation!!.last_updated == null) mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                getString(R.string.last_updated) + " " + mLocation!!.timeago
                            else if (mLocation!!.timeago != null && mLocation!!.last_updated != null) mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                getString(R.string.last_updated) + " " + mLocation!!.timeago
                            else mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                getString(R.string.last_updated) + " N/A"
                        }

                        // Three or more location readings follow the same split as the device
                        // side, but use the location adapter on the shortened airquality list.
                        if (mLocation!!.airquality.size > 2) {
                            // Removes the headline entry from the location's own list; this change
                            // persists after the call.
                            mLocation!!.airquality.removeAt(0)
                            // The right-hand list gets its layout manager only once, like the left
                            // list.
                            if (mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.layoutManager == null) {
                                mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.layoutManager =
                                    LinearLayoutManager(this)
                            }
                            val adapterRV = ThemeComparison31LocationAdapter(
                                mLocation!!.airquality,
                                mParameterRangesAndSectionsArray
                            )
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.adapter =
                                adapterRV
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutantBOutdoor.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.GONE
                        } else if (mLocation!!.airquality.size > 1) {
                            mLocation!!.airquality.removeAt(0)
                            val airquality2 = mLocation!!.airquality[0]
                            // The second reading gets its own mapped sensor id for the lookup and
                            // for the AQI-unit check below.
                            val sensorIdFromSenDevId2 = getSensorIdFromSenDevId(
                                this,
                                airquality2.senDevId,
                                airquality2.sensorUnit
                            )
                            val parameterData2 = getParameterData(
                                sensorIdFromSenDevId2, mParameterRangesAndSectionsArray
                            ) ?: ParameterRangesAndSections()
                            // As on the left side, the B block shows the short name rather than
                            // fullName.
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBOutdoor.text =
                                parameterData2.name
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBValueOutdoor.text =
                                if (airquality2.sensorData != airquality2.sensorData.toInt().toDouble())
                                    DecimalFormat("##.##").format(airquality2.sensorData)
                                else airquality2.sensorData.toInt().toString()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBUnitOutdoor.text =
                                if (getSensorIdFromSenDevId(
                                        this,
                                        airquality2.senDevId,
                                        airquality2.sensorUnit
                                    ) == 1
                                ) getString(R.string.aqi)
                                else parameterData2.unit
                            // The list is hidden and the B block shown, so switching between
                            // reading counts never leaves both visible.
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutantBOutdoor.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.GONE
                        } else {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue1ParameterOutdoor.text =
                                if (airquality.sensorData != airquality.sensorData.toInt().toDouble())
                                    DecimalFormat("##.##").format(airquality.sensorData)
                                else airquality.sensorData.toInt().toString()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit1ParameterOutdoor.text = if (getSensorIdFromSenDevId(
                                    this,
                                    airquality.senDevId,
                                    airquality.sensorUnit
                                ) == 1
                            ) getString(R.string.aqi)
                            else parameterData.unit
                            // The range here belongs to the first air-quality entry, computed
                            // before any removal; it does not depend on a list that was shortened.
                            if (parameterRange != null) {
                                mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1ParameterOutdoor.text =
                                    parameterRange.name.uppercase()
                                mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1ParameterOutdoor.setTextColor(
                                    Color.parseColor(parameterRange.color)
                                )
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.setAnimationFromUrl(
                                    parameterRange.lottieUrl
                                )
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.playAnimation()
                                // Tints every layer of the outdoor animation white, matching the
                                // indoor one.
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.addValueCallback(
                                    KeyPath("**"),
                                    LottieProperty.COLOR_FILTER
                                ) { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }
                            }
                            // Only the one-parameter outdoor layout is left visible for the right
                            // panel.
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.VISIBLE
                        }
                    }
                } else {
                    mThemeComparison_3_1_View_Stub_Binding.txtIndoorOutdoor2.text =
                        if (mDevice2.devType.equals(
                                getString(R.string.portable),
                                true
                            )
                        ) "" else mDevice2.devType.uppercase()
                    mThemeComparison_3_1_View_Stub_Binding.txtPlacedAt2.text = mDevice2.devicename
                    // An empty reading list for the second device leaves the right value views as
                    // they were.
                    if (mDevice2.realtime.isNotEmpty()) {
                        val realtime = mDevice2.realtime[0]
                        // Unknown sensor ids fall back to a default ParameterRangesAndSections,
                        // the same as on the left.
                        val parameterData = getParameterData(
                            realtime.sensorid, mParameterRangesAndSectionsArray
                        ) ?: ParameterRangesAndSections()
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantAOutdoor.text =
                            parameterData.fullName
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue2.text =
                            if (realtime.sensorvalue != realtime.sensorvalue.toInt().toDouble())
                                DecimalFormat("##.##").format(realtime.sensorvalue)
                            else realtime.sensorvalue.toInt().toString()
                        mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit2.text = if (realtime.sensorid == 1) getString(
                            R.string.aqi
                        ) else parameterData.unit
                        // Band lookup for the second device's headline; null skips the condition
                        // and the last-updated text.
                        val parameterRange = getParameterRangeByValue(realtime.sensorvalue, parameterData)
                        if (parameterRange != null) {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition2.text = parameterRange.name.uppercase()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition2.setTextColor(
                                Color.parseColor(parameterRange.color)
                            )
                            // Unlike the left panel, the second device's last-updated text is
                            // written only when a range band exists.
                            mThemeComparison_3_1_View_Stub_Binding.txtLastUpdated2.text =
                                "${getString(R.string.last_updated)} ${mDevice2.timeago}"
                        }
                        // Three or more readings go to a list after the headline is removed; it
                        // uses the device adapter, not the location one.
                        if (mDevice2.realtime.size > 2) {
                            // Shortens mDevice2.realtime in place before handing it to the
                            // adapter.
                            mDevice2.realtime.removeAt(0)
                            if (mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.layoutManager == null) {
                                mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.layoutManager =
                                    LinearLayoutManager(this)
                            }
                            val adapterRV = ThemeComparison31Adapter(
                                mDevice2.realtime,
                                mParameterRangesAndSectionsArray
                            )
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.adapter =
                                adapterRV
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutantBOutdoor.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.GONE
                        } else if (mDevice2.realtime.size > 1) {
                            mDevice2.realtime.removeAt(0)
                            val realtime2 = mDevice2.realtime[0]
                            val parameterData2 = getParameterData(
                                realtime2.sensorid, mParameterRangesAndSectionsArray
                            ) ?: ParameterRangesAndSections()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBOutdoor.text =
                                parameterData2.name
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBValueOutdoor.text =
                                if (realtime2.sensorvalue != realtime2.sensorvalue.toInt().toDouble())
                                    DecimalFormat("##.##").format(realtime2.sensorvalue)
                                else realtime2.sensorvalue.toInt().toString()
                            // The AQI string replaces the unit when the second reading's sensor id
                            // is 1.
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantBUnitOutdoor.text = if (realtime2.sensorid == 1) getString(
                                R.string.aqi
                            )
                            else parameterData2.unit
                            mThemeComparison_3_1_View_Stub_Binding.recyclerPollutants2.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutantBOutdoor.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.VISIBLE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.GONE
                        } else {
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantValue1ParameterOutdoor.text =
                                if (realtime.sensorvalue != realtime.sensorvalue.toInt().toDouble())
                                    DecimalFormat("##.##").format(realtime.sensorvalue)
                                else realtime.sensorvalue.toInt().toString()
                            mThemeComparison_3_1_View_Stub_Binding.txtPollutantUnit1ParameterOutdoor.text =
                                if (realtime.sensorid == 1) getString(R.string.aqi) else parameterData.unit
                            // Without a range band, the condition text and animation for this
                            // layout are left unset.
                            if (parameterRange != null) {
                                mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1ParameterOutdoor.text =
                                    parameterRange.name.uppercase()
                                mThemeComparison_3_1_View_Stub_Binding.txtPollutantCondition1ParameterOutdoor.setTextColor(
                                    Color.parseColor(parameterRange.color)
                                )
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.setAnimationFromUrl(
                                    parameterRange.lottieUrl
                                )
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.playAnimation()
                                // Applies the same white tint over every layer of the right-hand
                                // animation.
                                mThemeComparison_3_1_View_Stub_Binding.animationPollutantOutdoor.addValueCallback(
                                    KeyPath("**"),
                                    LottieProperty.COLOR_FILTER
                                ) { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }
                            }
                            // The multi-reading container is hidden so only the one-parameter
                            // layout is visible on the right.
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants2.visibility =
                                View.GONE
                            mThemeComparison_3_1_View_Stub_Binding.clPollutants1ParameterOutdoor.visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
            // Other themes are hidden before this stub is made visible, so the comparison view
            // ends visible even if hideAllThemes hides it.
            hideAllThemes()
            // The stub view is shown on every call, even when mDevice1 was never set and only the
            // logo was bound.
            binding.viewStubComparison31.visibility = View.VISIBLE
        }
    }

    /*
     * Fills a side-by-side comparison screen with two air-quality panels and then shows that screen.
     * The left panel always shows the first device's first realtime reading. The right panel shows the
     * outdoor location's first reading when a location is set, and otherwise the second device's first
     * reading. For each reading, the code looks up the pollutant's ranges and sections by sensor id,
     * then finds the range that holds the value. That range sets the panel's condition label, color,
     * Lottie animation and progress bar. The layout is inflated lazily from a ViewStub on the first
     * call, and later calls reuse the same binding.
     *
     * The screen's data comes from its fields, which must be set before setThemeComparison_1_1 is
     * called, because the method reads them directly.
     */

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
                            if (realtimeSensorData.sensorvalue != realtimeSensorData.sensorvalue.toInt().toDouble()) realtimeSensorData.sensorvalue.toString() else realtimeSensorData.sensorvalue.toInt()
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
                                if (realtimeSensorData.sensorData != realtimeSensorData.sensorData.toInt().toDouble()) realtimeSensorData.sensorData.toString() else realtimeSensorData.sensorData.toInt()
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
                                            getString(R.string.last_updated) + " " + location.last_updated
                                    }

                                    location.timeago != null && location.last_updated == null -> {
                                        it.txtLastUpdated2.text =
                                            getString(R.string.last_updated) + " " + location.timeago
                                    }

                                    // When both are present, timeago wins, so this case and the
                                    // previous one give the same text.
                                    location.timeago != null && location.last_updated != null -> {
                                        it.txtLastUpdated2.text =
                                            getString(R.string.last_updated) + " " + location.timeago
                                    }

                                    else -> {
                                        // Used only when both timestamps are null.
                                        it.txtLastUpdated2.text =
                                            getString(R.string.last_updated) + " N/A"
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
                                    if (realtimeSensorData.sensorvalue != realtimeSensorData.sensorvalue.toInt().toDouble()) realtimeSensorData.sensorvalue.toString() else realtimeSensorData.sensorvalue.toInt()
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

    /*
     * Fetches location or device details over the network, keeps only the air-quality readings the
     * caller selected, and manages theme layouts and remote-control focus for a TV screen.
     * setLocationData and setDeviceData are suspend functions that store their results in mLocation,
     * mDevice1 or mDevice2. setDeviceData also checks the device licence and shows or dismisses one
     * shared expired dialog on the UI thread. onKeyDown reads mCurrentThemeId and the theme view
     * bindings, so both must be set before the down key can move focus into a theme.
     */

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

                val locationsArray = asJsonObject.get("Locations").asJsonArray

                val locationsArrayType = LocationListTypeToken.type

                val tempLocationArray: List<Location> = Gson().fromJson(locationsArray, locationsArrayType)

                val parametersArrayType = SelectedSenDevIdsTypeToken.type

                val parametersList: List<String> =
                    Gson().fromJson(selectedParameters, parametersArrayType)

                // Only the first location is used; an empty list keeps whatever mLocation held
                // before.
                if (tempLocationArray.isNotEmpty()) {
                    // Filtering matches each reading's senDevId: with three readings and two of
                    // their senDevIds in selectedParameters, two readings remain.
                    mLocation = tempLocationArray[0]
                    // Keep only the parameters the user selected
                    mLocation!!.airquality.removeAll(UnselectedLocationParameterFilter(parametersList))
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

        val response: Response<JsonObject>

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

                val deviceArrayType = DeviceTypeToken.type

                // Only the first element of the data array is parsed.
                val tempDevice: Device = Gson().fromJson(dataArray[0], deviceArrayType)

                val parametersArrayType =
                    SelectedSensorIdsTypeToken.type

                val parametersList: List<Int> =
                    Gson().fromJson(selectedParametersArray, parametersArrayType)

                // Keep only the parameters the user selected
                if (index == 0) {
                    mDevice1 = tempDevice
                    mDevice1.realtime.removeAll(UnselectedDeviceParameterFilter(parametersList))
                } else if (index == 1) {
                    mDevice2 = tempDevice
                    mDevice2.realtime.removeAll(UnselectedDeviceParameterFilter(parametersList))
                }

                // Any value other than 1 is treated as unlicensed.
                if (tempDevice.isDeviceLicensed != 1) {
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

    /*
     * Builds the single-max theme screen from the first device's realtime readings. On the first call
     * it inflates a view stub once. It loads the client logo, then shows the first reading large, with
     * its range name, a white-tinted animation and a coloured radial glow. The remaining readings go
     * to a recycler whose layout depends on how many there are. mDevice1, mClientLogo and
     * mParameterRangesAndSectionsArray must be set before setThemeSingle_Max_1 runs, and the method
     * switches to the UI thread itself.
     */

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
                            // Hides a useless decimal: 12.0 truncates to 12.0, is equal, and
                            // shows "12"; 12.5 differs from 12.0 and shows "12.5".
                            val truncatedValue = sensorvalue.toInt().toDouble()
                            txtPollutantValue.text =
                                if (sensorvalue != truncatedValue) sensorvalue.toString() else sensorvalue.toInt()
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

    /*
     * Shows the single 1-3 theme on screen with one device's current air-quality reading, the client
     * logo and an optional saved video. The theme layout sits in a ViewStub and is inflated the first
     * time it is shown. The theme's binding is assigned during that inflation and then reused on later
     * calls. The first realtime reading is matched to its parameter ranges, which set the value text,
     * the unit, the Lottie animation and the colour of the condition label.
     */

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

                val videoURI = PreferenceManager.getStringPref(this@ThemesActivity, PreferenceManager.VIDEO_URI)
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

                    // Falls back to a default ranges object when no entry matches the sensor, so
                    // the unit and name lookups below still have an object to read.
                    val parameterData =
                        ParameterRangesHelper.getParameterData(inputs.sensorid, mParameterRangesAndSectionsArray)
                            ?: ParameterRangesAndSections()

                    // Fractional values are formatted to at most two decimals and whole values
                    // print without any, so 12.5 shows "12.5" and 40.0 shows "40".
                    mThemeSingle_1_3_View_Stub_Binding.txtPollutantValue.text =
                        if (inputs.sensorvalue != inputs.sensorvalue.toInt().toDouble()) DecimalFormat("##.##").format(inputs.sensorvalue) else inputs.sensorvalue.toInt().toString()
                    mThemeSingle_1_3_View_Stub_Binding.txtPollutantUnit.text =
                        if (inputs.sensorid == 1) getString(R.string.aqi) else parameterData.unit
                    mThemeSingle_1_3_View_Stub_Binding.txtAirQualityIndex.text = parameterData.fullName

                    // When no range matches the value, the animation and the condition label keep
                    // whatever they showed before.
                    val parameterRangeByValue = ParameterRangesHelper.getParameterRangeByValue(inputs.sensorvalue, parameterData)

                    parameterRangeByValue?.let {
                        mThemeSingle_1_3_View_Stub_Binding.animationPollutant.setAnimationFromUrl(it.lottieUrl)
                        mThemeSingle_1_3_View_Stub_Binding.animationPollutant.playAnimation()

                        // The "**" key path matches every layer, so the whole animation is tinted
                        // white.
                        mThemeSingle_1_3_View_Stub_Binding.animationPollutant.addValueCallback(
                            KeyPath("**"),
                            LottieProperty.COLOR_FILTER
                        ) {
                            PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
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

    /*
     * Plays a looping background video in whichever theme layout is active, using a video file the
     * user picks through the system content chooser. The picker is opened from changeVideo through the
     * launchVideoPicker launcher, and its result URI reaches loadVideoFromURI, which routes it to one
     * of two stub bindings according to mCurrentThemeId. A second route uses startActivityForResult
     * with request code 1121, and onActivityResult handles that result for the single 1_3 layout only.
     * Both stub bindings are lateinit, so whichever one is used must be assigned before a video is
     * loaded.
     */

    private fun loadVideoFromURI(videoURI: Uri?) {
        Log.i(TAG, "videoURI: $videoURI")
        // A null URI leaves both layouts unchanged.
        if (videoURI != null) {
            if (mCurrentThemeId == getString(R.string.single_1_3)) {
                mThemeSingle_1_3_View_Stub_Binding.videoView.setVideoURI(videoURI)
                mThemeSingle_1_3_View_Stub_Binding.videoView.start()
                // Restarting on completion makes the clip loop indefinitely.
                mThemeSingle_1_3_View_Stub_Binding.videoView.setOnCompletionListener {
                    mThemeSingle_1_3_View_Stub_Binding.videoView.start()
                }
                mThemeSingle_1_3_View_Stub_Binding.clSelectVideo.visibility = View.GONE
                mThemeSingle_1_3_View_Stub_Binding.txtChangeVideo.visibility = View.VISIBLE
                // The listener is installed only once, so repeated loads do not reassign it.
                if (!mThemeSingle_1_3_View_Stub_Binding.txtChangeVideo.hasOnClickListeners()) {
                    mThemeSingle_1_3_View_Stub_Binding.txtChangeVideo.setOnClickListener { changeVideo() }
                }
            } else if (mCurrentThemeId == getString(R.string.comparison_3_1)
                || mCurrentThemeId == getString(R.string.comparison_2_1)
                || mCurrentThemeId == getString(R.string.comparison_1_2)
            ) {
                // The comparison 2_1 and 1_2 themes share the comparison 3_1 binding, so all three
                // play the video in the same view.
                mThemeComparison_3_1_View_Stub_Binding.videoView.setVideoURI(videoURI)
                mThemeComparison_3_1_View_Stub_Binding.videoView.start()
                mThemeComparison_3_1_View_Stub_Binding.videoView.setOnCompletionListener {
                    mThemeComparison_3_1_View_Stub_Binding.videoView.start()
                }
                mThemeComparison_3_1_View_Stub_Binding.clSelectVideo.visibility = View.GONE
                mThemeComparison_3_1_View_Stub_Binding.txtChangeVideo.visibility = View.VISIBLE
                if (!mThemeComparison_3_1_View_Stub_Binding.txtChangeVideo.hasOnClickListeners()) {
                    mThemeComparison_3_1_View_Stub_Binding.txtChangeVideo.setOnClickListener { changeVideo() }
                }
            }
        }
    }

    private fun changeVideo() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "video/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launchVideoPicker.launch(
            Intent.createChooser(
                intent,
                getString(R.string.select_video_file)
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code is accepted here; only a non-null URI leads to playback.
        if (requestCode == SELECT_VIDEO_REQUEST_CODE) {
            val fullVideoFileUri = data?.data
            if (fullVideoFileUri != null) {
                mThemeSingle_1_3_View_Stub_Binding.videoView.setVideoURI(fullVideoFileUri)
                mThemeSingle_1_3_View_Stub_Binding.videoView.start()
                mThemeSingle_1_3_View_Stub_Binding.videoView.setOnCompletionListener {
                    mThemeSingle_1_3_View_Stub_Binding.videoView.start()
                }
                mThemeSingle_1_3_View_Stub_Binding.clSelectVideo.visibility = View.GONE
                mThemeSingle_1_3_View_Stub_Binding.txtChangeVideo.visibility = View.VISIBLE
                // This replaces any existing listener, so later taps on this view reopen the
                // chooser with startActivityForResult rather than launchVideoPicker.
                mThemeSingle_1_3_View_Stub_Binding.txtChangeVideo.setOnClickListener {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "video/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    try {
                        startActivityForResult(
                            Intent.createChooser(intent, "Select Video file"),
                            SELECT_VIDEO_REQUEST_CODE
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Reached when no installed app can handle the chooser intent; a toast is
                        // shown and nothing else changes.
                        Constants.showShortToast(
                            this@ThemesActivity,
                            getString(R.string.install_file_manager)
                        )
                    }
                }
            }
        }
    }

    /*
     * Shows the single-device "2_3" theme by inflating a ViewStub layout and filling it from the
     * current device and client logo. setThemeSingle_2_3 runs on the UI thread and inflates the stub
     * once, keeping the result in mThemeSingle_2_3_Inflated_View for later calls. When mDevice1 is
     * set, it fills the name, a one-row flexbox list of realtime values, the last-updated text and the
     * divider visibility. It then calls hideAllThemes and makes this theme visible.
     */

    private fun setThemeSingle_2_3() {

        // Everything runs in runOnUiThread, so callers on any thread can use this method.
        runOnUiThread {

            // Inflate the stub only once; afterwards reuse the inflated view
            if (binding.viewStubSingle23.parent != null) {
                binding.viewStubSingle23.layoutResource = R.layout.theme_single_2_3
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
                    maxLine = 1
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

    /*
     * Renders the single-device 1_1 theme and fills in hourly averages for a device.
     * setThemeSingle_1_1 inflates the theme's ViewStub on its first call and reuses the inflated view
     * afterwards. It binds mDevice1's first real-time parameter to the views, using the range and
     * section data that matches the parameter's sensor id. It then launches AvgDataLoader
     * for the average data list. setAvgHistoryData fetches averages from ApiClient and writes them
     * onto the Device it is given, so mDevice1 and mParameterRangesAndSectionsArray must be set before
     * the theme is drawn.
     */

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
                    txtPollutantValue.text = if (mainContentParameter.sensorvalue != mainContentParameter.sensorvalue.toInt().toDouble()) {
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
                        AvgDataLoader(
                            activity = this@ThemesActivity,
                            pollutant = mainContentParameter,
                            recyclerAvgData = recyclerAvgData,
                            sections = mainContentParameterRangesData
                        ).load()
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
