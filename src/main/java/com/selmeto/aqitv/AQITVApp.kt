/*
 * Installs a global ViewPump interceptor at startup so that inflated views get Calligraphy fonts:
 * Nunito Sans regular by default, or the path set in a view's fontPath attribute.
 */
package com.selmeto.aqitv

import android.app.Application
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class AQITVApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs before any activity inflates a layout, so every screen gets these fonts.
        ViewPump.init(
            ViewPump.builder().addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath(getString(R.string.font_nunito_sans_regular))
                        .setFontAttrId(R.attr.fontPath)
                        .build(),
                )
            )
                .build()
        )
    }
}
