/*
 * A callback that puts a loaded drawable on gauge2 of the activity's Max 2 comparison binding.
 */
package com.selmeto.aqitv.activities

import android.graphics.drawable.Drawable

class Gauge2BoyDrawableSetter(val activity: ThemesActivity) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        activity.mThemeComparison_Max_2_View_Stub_Binding.gauge2.boyDrawable = drawable
    }
}
