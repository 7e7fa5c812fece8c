package com.selmeto.aqitv.composables.themes

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selmeto.aqitv.R
import kotlin.math.cos
import kotlin.math.sin

// AQIGauge: a half-circle gauge sized from the screen, drawing its track arc,
// its progress arc and a marker at the end of the progress.
@Composable
fun AQIGauge(
    modifier: Modifier = Modifier,
    progress: Float, // 0f..1f
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val screenHeight = LocalConfiguration.current.screenHeightDp

    val gaugeWidth = (screenWidth * 0.267f).dp
    val gaugeHeight = (screenHeight * 0.267f / 2).dp

    val gaugeSize = minOf(screenWidth, screenHeight)

    val context = LocalContext.current
    val thumb = painterResource(id = R.drawable.ic_aqi_gauge_thumb_comparison_5_2)
    Canvas(
        modifier = modifier
            .width(gaugeWidth)
            .height(gaugeHeight)
    ) {
        // The stroke scales with the smaller screen side in dp, for example min 540 gives 3.78dp.
        val strokeWidth = (gaugeSize * 0.007f).dp.toPx()
        val markerRadius = 10.dp.toPx()

        val width = size.width
        // Half of the arc's bounding square, i.e. the arc's radius and center coordinate
        val halfHeight = width / 2f

        val startAngle = 180f
        // Progress is not clamped here, so values outside 0..1 sweep past either end of the track.
        val sweep = 180f * progress
        val endAngle = startAngle + sweep


        // The full half-circle track is drawn first so the progress arc paints over it.
        drawArc(
            color = Color(0x2BFFFFFF),
            startAngle = 180f, sweepAngle = 180f, useCenter = false,
            topLeft = Offset(0f, 0f),
            size = Size(width, width),
            style = Stroke(width = strokeWidth)
        )

        drawArc(
            color = Color.White,
            startAngle = 180f, sweepAngle = sweep, useCenter = false,
            topLeft = Offset(0f, 0f),
            size = Size(width, width),
            style = Stroke(width = strokeWidth)
        )

        // Angles run clockwise from the positive x axis with y pointing down, so progress 0 puts
        // the marker at (0, halfHeight), 0.5 at the top (halfHeight, 0), and 1 at (width,
        // halfHeight).
        val rad = Math.toRadians(endAngle.toDouble())
        val cx = halfHeight + cos(rad).toFloat() * halfHeight
        val cy = halfHeight + sin(rad).toFloat() * halfHeight

        drawCircle(
            color = Color.White,
            radius = markerRadius,
            center = Offset(cx, cy)
        )
    }
}
