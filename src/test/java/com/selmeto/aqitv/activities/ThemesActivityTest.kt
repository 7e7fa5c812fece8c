/*
 * Checks how ThemesActivity starts for tokens linked to different set-ups. An unlinked token sends
 * it back to QRScanActivity, and an expired licence shows a dialog above the readings that are
 * kept. A device answer without data shows no dialog, and a location panel shows only its selected
 * reading.
 */
package com.selmeto.aqitv.activities

import android.view.View
import com.selmeto.aqitv.R
import com.selmeto.aqitv.TvHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class ThemesActivityTest {

    @Test
    fun unlinkedTokenGoesBackToPairing() {
        val activity = TvHost.openThemes(null).get()
        assertTrue(TvHost.runUntil(20_000) { activity.isFinishing })
        assertEquals(QRScanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun linkedSetUpKeepsTheSelectedReadingsBehindTheLicenceDialog() {
        val activity = TvHost.openThemes("single_1_1_two_of_three").get()
        assertTrue(TvHost.runUntil(20_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Only the two selected readings, sensor ids 3 and 4, remain in mDevice1.realtime while
        // the dialog is up.
        assertEquals(listOf(3, 4), activity.mDevice1.realtime.map { it.sensorid })
        TvHost.runUntil(1_000)
        assertTrue(activity.findViewById<View>(R.id.txt_pollutant_value)!!.isShown)
        // "xpired" matches both "Expired" and "expired" in the dialog's texts.
        assertTrue(TvHost.visibleTexts(activity).any { it.contains("xpired") })
    }

    @Test
    fun deviceAnswerWithoutDataSkipsTheLicenceCheck() {
        val activity = TvHost.openThemes("single_1_1_unknown_device").get()
        assertTrue(TvHost.runUntil(20_000) { activity.findViewById<View>(R.id.txt_device_name) != null })
        TvHost.runUntil(1_000)
        // none { isShowing } also passes when no dialog was ever created.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun locationKeepsOnlyItsSelectedReadings() {
        val activity = TvHost.openThemes("comparison_1_1_location_selection").get()
        assertTrue(TvHost.runUntil(20_000) { "71" in TvHost.visibleTexts(activity) })
        // The location's 87, seen in other comparison set-ups, must be absent, so only the
        // selected reading 71 is shown.
        assertFalse("87" in TvHost.visibleTexts(activity))
    }
}
