package com.selmeto.aqitv

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Base of every activity: wraps the base context with ViewPump, so the Calligraphy fonts that
 * AQITVApp installs reach the inflated views.
 */
open class RootActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
