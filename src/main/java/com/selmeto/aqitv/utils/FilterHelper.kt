package com.selmeto.aqitv.utils

import android.graphics.drawable.Drawable
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

/**
 * Tints a drawable with one colour in the given blend mode; a null drawable is left as it is.
 */
object FilterHelper {
    enum class Mode(val blendMode: BlendModeCompat) {
        SRC_IN(BlendModeCompat.SRC_IN)
    }

    fun setColorFilter(drawable: Drawable?, color: Int, mode: Mode) {
        drawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode.blendMode)
    }
}
