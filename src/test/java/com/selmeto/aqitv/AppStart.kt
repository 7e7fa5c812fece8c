package com.selmeto.aqitv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start on this machine: Robolectric hosts the launcher activity that the manifest names,
 * for -Dseconds (default 120), against the backend stand-in. This class only does the host's part:
 * it runs the main looper in real time, creates each activity the app starts (and destroys the one
 * that finishes), announces the network, sends ACTION_TIME_TICK once a minute, and prints the visible
 * texts of each screen shown (and at the end) with a PNG of the window under target/screens/.
 * Run: mvn test -Dtest=AppStart -Dseconds=120
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private var shots = 0
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }

    @Test
    fun run() {
        TvHost.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var controller = start(launch)
        val end = System.currentTimeMillis() + System.getProperty("seconds", "120").toLong() * 1000
        var nextTick = System.currentTimeMillis() + 60_000
        var shown = ""
        while (System.currentTimeMillis() < end) {
            TvHost.runUntil(500)
            val activity = controller.get()
            shadowOf(activity).nextStartedActivity?.let { intent ->
                val next = start(intent)
                if (activity.isFinishing) controller.pause().stop().destroy()
                controller = next
            }
            if (System.currentTimeMillis() >= nextTick) {
                app.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
                nextTick += 60_000
            }
            val texts = screen(controller.get())
            if (texts != shown) {
                TvHost.runUntil(1500) // lets the screen settle before it is drawn
                shown = screen(controller.get())
                show(controller.get(), shown)
            }
        }
        show(controller.get(), screen(controller.get()))
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    private fun screen(activity: Activity) =
        activity.javaClass.simpleName + ": " + TvHost.visibleTexts(activity).joinToString(" | ")

    private fun show(activity: Activity, texts: String) {
        val file = File(screens, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        println("[screen] $texts")
        println("[screen] drawn to $file")
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        TvHost.dialogsOf(activity).forEach { it.window!!.decorView.draw(canvas) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
