package com.selmeto.aqitv

import android.app.Activity
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.net.URLEncoder
import com.selmeto.aqitv.activities.ThemesActivity
import com.selmeto.aqitv.utils.PreferenceManager
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Does the host's part for the app under Robolectric, as Android and the phone app would: starts the
 * backend stand-in (stubs/backend) when none runs, links a TV token to one of its set-ups, runs the
 * main looper in real time, and tells the app's network callbacks that the network is up.
 */
object TvHost {
    private val notified = mutableSetOf<ConnectivityManager.NetworkCallback>()

    fun startBackend() {
        if (listening()) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/backend/StandInBackend.java")
            .redirectErrorStream(true).redirectOutput(File("target/standin.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 60_000
        while (!listening()) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "backend stand-in did not start" }
            Thread.sleep(200)
        }
    }

    private fun listening() = try {
        Socket("127.0.0.1", 443).close(); true
    } catch (e: Exception) {
        false
    }

    /** A TV whose saved token is linked to [setUp] (none: not linked), showing ThemesActivity. */
    fun openThemes(setUp: String?): ActivityController<ThemesActivity> {
        startBackend()
        val token = UUID.randomUUID().toString()
        PreferenceManager.setStringPref(RuntimeEnvironment.getApplication(), PreferenceManager.RANDOM_UUID_TOKEN, token)
        if (setUp != null) link(token, setUp)
        return Robolectric.buildActivity(ThemesActivity::class.java).setup()
    }

    /** The phone app's link request; an empty set-up name unlinks. */
    fun link(token: String, setUp: String) {
        val connection = URL("https://service.example/link").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.readTimeout = 15_000
        connection.outputStream.use {
            it.write("deviceToken=${URLEncoder.encode(token, "UTF-8")}&name=${URLEncoder.encode(setUp, "UTF-8")}".toByteArray())
        }
        check(connection.responseCode == 200) { "link $setUp: ${connection.responseCode}" }
    }

    /** Runs the main looper, in real time, until [done] holds or [millis] pass; returns [done]. */
    fun runUntil(millis: Long, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            announceNetwork()
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(now - last, java.util.concurrent.TimeUnit.MILLISECONDS)
            last = now
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** Each newly registered network callback hears that the active network is available. */
    fun announceNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        for (callback in shadowOf(manager).networkCallbacks) {
            if (notified.add(callback)) callback.onAvailable(manager.activeNetwork!!)
        }
    }

    /** The dialogs showing over [activity]: those that it owns, not a closed screen's. */
    fun dialogsOf(activity: Activity) = ShadowDialog.getShownDialogs().filter { dialog ->
        var context = dialog.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        dialog.isShowing && (dialog.ownerActivity ?: context) === activity
    }

    /** The texts a viewer sees: the activity's views, its shown dialogs', and Compose semantics texts. */
    fun visibleTexts(activity: Activity): List<String> {
        val roots = listOf(activity.window.decorView) + dialogsOf(activity).map { it.window!!.decorView }
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewRootForTest) {
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots.forEach(::walk)
        return texts
    }
}
