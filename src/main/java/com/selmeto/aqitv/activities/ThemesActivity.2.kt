/*
 * Drives a full-screen themed display: it keeps the screen on, inflates its binding and hosts a
 * Compose view whose content is chosen from the Compose state fields below. Between onResume and
 * onPause, a minute-tick receiver updates the clock of the Max 2 comparison layout, and a
 * background coroutine loads parameter ranges once and then calls scanQRCodeApi every 15 seconds.
 * onPause undoes both, so every resume starts a fresh receiver registration and a fresh polling
 * job. A picked video's URI is kept with a persistable read grant and saved in preferences.
 */
package com.selmeto.aqitv.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import coil.ImageLoader
import com.app.model.ParameterRangesAndSections
import com.google.gson.JsonArray
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.composables.themes.ThemeComparison_5_2
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.databinding.ThemeComparison11Binding
import com.selmeto.aqitv.databinding.ThemeComparison31Binding
import com.selmeto.aqitv.databinding.ThemeComparisonMax2Binding
import com.selmeto.aqitv.databinding.ThemeSingle13Binding
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.Location
import com.selmeto.aqitv.network.ApiClient
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.ParameterRangesHelper
import com.selmeto.aqitv.utils.PreferenceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import retrofit2.Response

class ThemesActivity : RootActivity() {

    private lateinit var binding: ActivityThemesBinding
    private var mClientLogo: String? = null
    private var mCurrentThemeId: String? = null
    lateinit var mDevice1: Device
    private var mDevice2: Device? = null
    private var mExpiredDialog: Dialog? = null
    private lateinit var mImageLoader: ImageLoader
    private var mLocation: Location? = null
    /**
     * Set by getParameterRanges on a background thread, replaced on every successful fetch, and
     * handed as-is to the Compose theme.
     */
    private lateinit var mParameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
    private lateinit var mPreferenceManager: PreferenceManager
    private lateinit var mThemeComparison_1_1_View_Stub_Binding: ThemeComparison11Binding
    private lateinit var mThemeComparison_3_1_View_Stub_Binding: ThemeComparison31Binding
    lateinit var mThemeComparison_Max_2_View_Stub_Binding: ThemeComparisonMax2Binding
    private lateinit var mThemeSingle_1_1_Inflated_View: View
    private lateinit var mThemeSingle_1_3_View_Stub_Binding: ThemeSingle13Binding
    private lateinit var mThemeSingle_2_3_Inflated_View: View
    private lateinit var mThemeSingle_Max_1_Inflated_View: View
    /**
     * Holds only the latest polling job, because each onResume overwrites it.
     */
    private var scanQRCodeJob: Job? = null

    // Compose States
    private val currentThemeCompose = mutableStateOf("" to 0L)
    /**
     * Like currentThemeCompose, these are read inside setContent, so assigning .value recomposes
     * the Compose view.
     */
    private val currentClientLogoCompose = mutableStateOf("")
    private val device1Compose = mutableStateOf<Device?>(null)
    private val device2Compose = mutableStateOf<Device?>(null)
    private val locationCompose = mutableStateOf<Location?>(null)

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
            if (result.data != null) {
                val uri = result.data!!.data
                if (uri != null) {
                    // A persistable read grant lets the URI saved under "video_uri" be opened
                    // again after the app restarts.
                    contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    PreferenceManager.setStringPref(this, "video_uri", uri.toString())
                }
                // Runs whenever the result carries data, even if its uri is null.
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

    private val SELECT_VIDEO_REQUEST_CODE = 100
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
                    currentTheme = currentThemeCompose.value.first,
                    currentClientLogo = currentClientLogoCompose.value,
                    device1 = device1Compose.value,
                    device2 = device2Compose.value,
                    location = locationCompose.value,
                    ranges = mParameterRangesAndSectionsArray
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
            mPreferenceManager.setStringPref("parameter_ranges", response.body().toString())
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

}
