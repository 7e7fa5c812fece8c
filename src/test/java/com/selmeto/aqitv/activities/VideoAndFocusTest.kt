/*
 * Robolectric tests that open a themed screen on a TV-sized landscape configuration through
 * TvHost.openThemes and wait until the add-video control is shown before acting. The picking tests
 * click that control, take the chooser intent it started and hand back a small file URI as the
 * picker's result. They then expect the URI to be stored under the "video_uri" preference and in
 * the persisted URI permissions, and to be set on the VideoView. They also expect the select panel
 * to be hidden, and the same video to come back after the activity is recreated. The other tests
 * deliver the result under request code 1121 directly, and check which control D-pad down focuses
 * with and without a video.
 */
package com.selmeto.aqitv.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.VideoView
import com.selmeto.aqitv.R
import com.selmeto.aqitv.TvHost
import com.selmeto.aqitv.utils.PreferenceManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The qualifiers select a 960x540 dp landscape television screen at mdpi, so the TV layouts and
 * resources are the ones that get resolved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class VideoAndFocusTest {

    /**
     * The ?. together with == true turns a view that is not there yet into false instead of a
     * crash, so TvHost.runUntil keeps waiting until it gives up at its 20_000 limit.
     */
    private fun shown(activity: Activity) =
        TvHost.runUntil(20_000) { activity.findViewById<View>(R.id.txt_add_video)?.isShown == true }

    /** A small video file, as a picker would hand it back. */
    private fun clip(activity: Activity): Uri =
        Uri.fromFile(File(activity.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) })

    /**
     * Reads back the URI string that Robolectric's VideoView shadow recorded; the !! makes a
     * layout without video_view fail the test with a NullPointerException.
     */
    private fun played(activity: Activity) = shadowOf(activity.findViewById<VideoView>(R.id.video_view)!!).videoURIString

    @Test
    fun pickedVideoPlaysAndComesBackAfterRecreate() {
        val controller = TvHost.openThemes("single_1_3")
        var activity = controller.get()
        assertTrue(shown(activity))
        activity.findViewById<View>(R.id.txt_add_video)!!.performClick()
        // The click must have started an activity for a result, and the next line expects that
        // intent to be a chooser.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        val uri = clip(activity)
        // Passing the same intent that was started lets Robolectric match it to the request code
        // the click used, so the activity gets RESULT_OK with the clip as data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(uri.toString(), PreferenceManager.getStringPref(activity, "video_uri"))
        // single() also fails the test when no permission, or more than one, was persisted.
        assertEquals(uri, activity.contentResolver.persistedUriPermissions.single().uri)
        assertEquals(uri.toString(), played(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_select_video)!!.visibility)
        assertTrue(activity.findViewById<View>(R.id.txt_change_video)!!.isShown)

        // recreate() replaces the activity instance, so the new one must set up the video again on
        // its own; the wait is now on the change-video control rather than the add-video one.
        activity = controller.recreate().get()
        assertTrue(TvHost.runUntil(20_000) { activity.findViewById<View>(R.id.txt_change_video)?.isShown == true })
        assertEquals(uri.toString(), played(activity))
    }

    @Test
    fun olderRequestCodeRoutePlaysTheVideo() {
        val controller = TvHost.openThemes("single_1_3")
        val activity = controller.get()
        assertTrue(shown(activity))
        val uri = clip(activity)
        // A chooser built by hand and started with request code 1121 makes the result arrive under
        // that code, not under the one the add-video click would use.
        val picker = Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), "")
        activity.startActivityForResult(picker, 1121)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(uri.toString(), played(activity))
        assertTrue(activity.findViewById<View>(R.id.txt_change_video)!!.isShown)
    }

    @Test
    fun dpadDownFocusesAddVideoWithoutVideo() {
        val activity = TvHost.openThemes("comparison_3_1").get()
        assertTrue(shown(activity))
        // onKeyDown must report the key as handled, and with no video set the focus is expected on
        // the add-video control.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)))
        assertTrue(activity.findViewById<View>(R.id.txt_add_video)!!.isFocused)
    }

    @Test
    fun dpadDownFocusesChangeVideoWhileOnePlays() {
        val activity = TvHost.openThemes("comparison_3_1").get()
        assertTrue(shown(activity))
        activity.findViewById<View>(R.id.txt_add_video)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A clip is picked first so that the down key is expected to land on the change-video
        // control instead.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(clip(activity)))
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)))
        assertTrue(activity.findViewById<View>(R.id.txt_change_video)!!.isFocused)
    }
}
