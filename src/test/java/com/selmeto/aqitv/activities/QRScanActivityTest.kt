/*
 * Tests QRScanActivity's pairing flow. The QR code must encode the token saved in preferences, and
 * the screen must stay until the backend reports that token as linked, then open ThemesActivity
 * and finish. A TV already marked logged in must go straight to ThemesActivity and drop its
 * network callback when destroyed.
 */
package com.selmeto.aqitv.activities

import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.selmeto.aqitv.R
import com.selmeto.aqitv.TvHost
import com.selmeto.aqitv.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class QRScanActivityTest {

    @Test
    fun qrCodeHoldsTheSavedTokenAndLinkingOpensThemes() {
        TvHost.startBackend()
        val activity = Robolectric.buildActivity(QRScanActivity::class.java).setup().get()
        val qr = activity.findViewById<ImageView>(R.id.img_qr_code)!!
        assertTrue(TvHost.runUntil(10_000) { qr.drawable != null })
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The drawn bitmap is decoded with ZXing, so the test checks the code's content and not
        // just that an image exists.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        val token = PreferenceManager.getStringPref(activity, PreferenceManager.RANDOM_UUID_TOKEN)
        assertEquals(token, text)

        // Not linked yet (status 0): the screen stays and keeps polling.
        TvHost.runUntil(3_000)
        // After three seconds unlinked, the activity must still be open.
        assertFalse(activity.isFinishing)

        TvHost.link(token!!, "single_1_1")
        // Polling runs in real time, so up to 25 seconds are allowed for the link to be noticed.
        // peek leaves the intent queued, so the next line can still take it.
        assertTrue(TvHost.runUntil(25_000) { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(ThemesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loggedInTvSkipsThePairing() {
        val controller = Robolectric.buildActivity(QRScanActivity::class.java).create()
        val activity = controller.get()
        // The flag is set after create() and before any network is announced, so the navigation is
        // expected once the network callback fires, not during create().
        PreferenceManager.setBooleanPref(activity, PreferenceManager.IS_LOGGED_IN, true)
        TvHost.announceNetwork()
        TvHost.runUntil(2_000) { activity.isFinishing }
        assertEquals(ThemesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Once the screen is gone, a later network change must not reach it.
        controller.destroy()
        // This reads the same ConnectivityManager shadow that announceNetwork walks. An empty list
        // means destroy() unregistered every callback the screen added.
        assertTrue(shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.isEmpty())
    }
}
