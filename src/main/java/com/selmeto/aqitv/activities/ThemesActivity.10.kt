/*
 * Plays a looping background video in whichever theme layout is active, using a video file the
 * user picks through the system content chooser. The picker is opened from changeVideo through the
 * launchVideoPicker launcher, and its result URI reaches loadVideoFromURI, which routes it to one
 * of two stub bindings according to mCurrentThemeId. A second route uses startActivityForResult
 * with request code 1121, and onActivityResult handles that result for the single 1_3 layout only.
 * Both stub bindings are lateinit, so whichever one is used must be assigned before a video is
 * loaded.
 */
package com.selmeto.aqitv.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.selmeto.aqitv.R
import com.selmeto.aqitv.RootActivity
import com.selmeto.aqitv.databinding.ActivityThemesBinding
import com.selmeto.aqitv.databinding.ThemeComparison31Binding
import com.selmeto.aqitv.databinding.ThemeSingle13Binding
import com.selmeto.aqitv.utils.Constants

class ThemesActivity : RootActivity() {
    private lateinit var binding: ActivityThemesBinding
    private lateinit var mThemeSingle_1_3_View_Stub_Binding: ThemeSingle13Binding
    private lateinit var mThemeComparison_3_1_View_Stub_Binding: ThemeComparison31Binding
    /**
     * Decides which stub binding loadVideoFromURI drives; if it matches none of the theme string
     * resources, no video is loaded.
     */
    private var mCurrentThemeId: String? = null

    /**
     * Request code that onActivityResult matches; launchVideoPicker does not use it.
     */
    private val SELECT_VIDEO_REQUEST_CODE = 1121

    private fun loadVideoFromURI(videoURI: Uri?) {
        Log.i("ThemesActivity", "videoURI: $videoURI")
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

    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * as AndroidX requires for registerForActivityResult.
     */
    private val launchVideoPicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Cancelled or failed picks are ignored; a result with no content URI returns early
            // without touching the views.
            val data: Intent? = result.data
            // Result is OK (user picked a video file).
            val selectedFileUri = data!!.data ?: return@registerForActivityResult
            loadVideoFromURI(selectedFileUri)
        }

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
}
