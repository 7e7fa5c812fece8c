/*
 * Paints the range colour as a small radial-gradient bitmap and sets it as a view's background
 * after layout. Each layout pass redraws it and posts the listener's removal 100 ms later.
 */
package com.selmeto.aqitv.activities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

import com.app.model.ParameterRange

/**
 * Draws a radial gradient in the range's colour as the view's background once it is laid out,
 * then unregisters itself.
 */
class RadialGradientLayoutListener (
    private val activity: ThemesActivity,
    private val range: ParameterRange,
    private val mainBorderLayout: View,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val displayMetrics = activity.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // The radius is 3.2% of the screen width, so a 1920 px wide screen gives about 61 px.
        val radius = screenWidth * 0.032f

        val rgb = range.color
        // The centre is the bitmap's top-left corner, so only one quadrant shows as it fades from
        // the range colour to transparent. parseColor throws on an invalid colour string.
        val radialGradient = RadialGradient(
            0f, 0f,
            radius, intArrayOf(Color.parseColor(rgb), 0), null, Shader.TileMode.CLAMP
        )

        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = radialGradient

        val screenHeight = displayMetrics.heightPixels
        val bitmapWidth = (screenWidth * 0.05f).toInt() // Adjust size as needed
        // Each side is 5% of the screen, so a 1920 by 1080 screen gives a 96 by 54 bitmap.
        val bitmapHeight = (screenHeight * 0.05f).toInt() // Adjust size as needed
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawRect(0f, 0f, screenWidth * 0.05f, screenWidth * 0.05f, paint)

        mainBorderLayout.background = BitmapDrawable(activity.resources, bitmap)

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ mainBorderLayout.viewTreeObserver.removeOnGlobalLayoutListener(this) }, 100)
    }
}
