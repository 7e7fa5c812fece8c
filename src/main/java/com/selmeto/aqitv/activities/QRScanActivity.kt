/*
 * Shows a QR code that encodes a device token, then polls a server status check with that same
 * token until the server accepts it, and then opens ThemesActivity. The token is a random UUID
 * made once and kept in preferences, so the QR image and the polled value always match. Setup
 * waits for a network: on API 23 and up it uses a callback, and on older releases it checks once.
 * If the user is already logged in, it skips straight to ThemesActivity. A coroutine polls only
 * between onResume and onPause.
 */
package com.selmeto.aqitv.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidmads.library.qrgenearator.QRGEncoder
import com.google.gson.JsonObject
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityQrscanBinding
import com.selmeto.aqitv.network.ApiClient
import com.selmeto.aqitv.utils.Constants.logError
import com.selmeto.aqitv.utils.PreferenceManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import retrofit2.Response

class QRScanActivity : RootActivity() {
    private lateinit var binding: ActivityQrscanBinding
    /**
     * Assigned in setup() from onCreate, so it is ready before onResume starts the polling job
     * that reads it.
     */
    private lateinit var mPreferenceManager: PreferenceManager

    /**
     * Replaced on every resume and cancelled on every pause, so at most one poll loop runs while
     * the activity is visible.
     */
    var scanQRCodeJob: Job? = null

    /**
     * 10 * 1000 ms = 10 seconds between status checks.
     */
    val SCAN_QR_CODE_API_UPDATE_INTERVAL = 10 * 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while the QR code waits to be scanned.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityQrscanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    override fun onResume() {
        super.onResume()
        startScanQRCodeJob()
    }

    override fun onPause() {
        super.onPause()
        stopScanQRCodeJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registered in setup() from onCreate, so it is released here and not on pause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(networkCallback)
        }
    }

    private fun startScanQRCodeJob() {
        // On the IO dispatcher the first check runs at once, then one runs every 10 s. Cancelling
        // the job from onPause stops the loop at the next yield or delay.
        scanQRCodeJob = CoroutineScope(Dispatchers.IO).launch {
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
        scanQRCodeJob?.cancel()
    }

    private suspend fun scanQRCodeApi() {
        // Any thrown error, such as no connection or a timeout, is logged and this round is
        // skipped. The loop tries again after the next interval.
        val response: Response<JsonObject> = try {
            ApiClient.client.checkAndroidTVStatus(mPreferenceManager.getStringPref(PreferenceManager.RANDOM_UUID_TOKEN))
        } catch (e: Throwable) {
            logError(e.stackTraceToString())
            return
        }

        if (response.isSuccessful) {
            val responseBody = response.body()

            // Unsuccessful responses and null or JSON-null bodies are ignored, so polling simply
            // continues.
            if (responseBody != null && !responseBody.isJsonNull) {
                val status = responseBody.get("status").asInt
                // Only a status of 1 ends the wait. Any other value leaves the loop polling.
                if (status == 1) {
                    // This code runs on an IO thread, so the view change is posted to the main
                    // thread.
                    runOnUiThread {
                        binding.llProgress.visibility = View.VISIBLE
                    }
                    launchThemesActivity()
                }
            }
        }
    }

    private fun setup() {
        mPreferenceManager = PreferenceManager(this@QRScanActivity)
        // From API 23 the QR screen waits for networkCallback. Older devices check once here and
        // show nothing if they are offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val connectivityManager = getSystemService(ConnectivityManager::class.java)
            connectivityManager.requestNetwork(mNetworkRequest, networkCallback)
        } else {
            if (isNetworkAvailable()) {
                if (mPreferenceManager.getBooleanPref(PreferenceManager.IS_LOGGED_IN)) {
                    launchThemesActivity()
                } else {
                    binding.llProgress.visibility = View.VISIBLE
                    // When the stored token is empty, a new UUID is made and saved, so later
                    // launches show the same code and poll with the same token.
                    var uuid = mPreferenceManager.getStringPref(PreferenceManager.RANDOM_UUID_TOKEN)
                    if (uuid.isEmpty()) {
                        uuid = UUID.randomUUID().toString()
                        mPreferenceManager.setStringPref(PreferenceManager.RANDOM_UUID_TOKEN, uuid)
                    }
                    setQRCode(getQrCodeBitmap(uuid))
                }
            }
        }
    }

    private fun setQRCode(qrBitmap: Bitmap) {
        binding.imgQrCode.setImageBitmap(qrBitmap)
        // Hides the spinner that was shown while the QR code was being built.
        binding.llProgress.visibility = View.GONE
    }

    private fun launchThemesActivity() {
        val mIntent = Intent(this, ThemesActivity::class.java)
        startActivity(mIntent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        } else {
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        // Finishing removes this screen, so Back from ThemesActivity does not return to the QR
        // code.
        finish()
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // True only when an active network exists and reports that it is connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun getQrCodeBitmap(uuid: String): Bitmap {
        val qrGEncoder =
            QRGEncoder(uuid, "TEXT_TYPE", resources.getDimension(R.dimen.dp_100).toInt())
        return qrGEncoder.getBitmap(0)
    }


    /**
     * Matches any network with internet capability on Wi-Fi, cellular or Ethernet, since listing
     * several transport types accepts any one of them.
     */
    val mNetworkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(
            NetworkCapabilities.TRANSPORT_WIFI
        )
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .build()

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // Runs on a connectivity thread each time a matching network appears, possibly more
            // than once. Each call repeats the logged-in check and redraws the QR code on the main
            // thread.
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                logError("In Network Callback")

                this@QRScanActivity.runOnUiThread {
                    if (mPreferenceManager.getBooleanPref(PreferenceManager.IS_LOGGED_IN)) {
                        launchThemesActivity()
                    } else {
                        binding.llProgress.visibility = View.VISIBLE
                        var uuid = mPreferenceManager.getStringPref(PreferenceManager.RANDOM_UUID_TOKEN)
                        if (uuid.isEmpty()) {
                            uuid = UUID.randomUUID().toString()
                            mPreferenceManager.setStringPref(PreferenceManager.RANDOM_UUID_TOKEN, uuid)
                        }
                        setQRCode(getQrCodeBitmap(uuid))
                    }
                }
            }

            // The callback is registered for the life of the request, so these overrides run on
            // every capability change or loss of a matching network.
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
            }
        }

}
