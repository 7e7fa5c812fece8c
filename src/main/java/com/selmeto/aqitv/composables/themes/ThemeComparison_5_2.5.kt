package com.selmeto.aqitv.composables.themes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmeto.aqitv.composables.utils.nunitoSansFontFamily
import kotlin.math.min

// AQI scale bar sized relative to the screen; the "GOOD" segment is twice as wide as the others.

@Composable
fun AQIScaleBarStRegis(modifier: Modifier = Modifier) {
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val screenHeight = config.screenHeightDp

    // On a 960x540 screen the bar is about 416.6dp by 20dp, so GOOD is about 138.9dp wide and each
    // other segment about 69.4dp.
    val barWidth = screenWidth * 0.434f
    val barHeight = screenHeight * 0.037f

    Row(
        modifier = modifier
            .width(barWidth.dp)
            .height(barHeight.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Segments run left to right in call order, from the best band to the worst.
        AQISegmentStRegis(
            text = "GOOD",
            color = Color(0xFF59B61F),
        )

        AQISegmentStRegis(
            text = "POOR",
            color = Color(0xFFEA8C34),
        )

        AQISegmentStRegis(
            text = "UNHEALTHY",
            color = Color(0xFFE95478),
        )

        AQISegmentStRegis(
            text = "SEVERE",
            color = Color(0xFFB33FBA),
        )

        AQISegmentStRegis(
            text = "HAZARDOUS",
            color = Color(0xFFC92033),
        )
    }
}


@Composable
fun RowScope.AQISegmentStRegis(
    text: String,
    color: Color,
) {
    val config = LocalConfiguration.current
    // Text scales with the smaller screen side, so it stays the same size whichever way the screen
    // is oriented. For example, a 960x540 screen gives 540 * 0.013 = 7.02sp.
    val screenMin = min(config.screenWidthDp, config.screenHeightDp)

    // The weight depends on the literal label, so renaming "GOOD" makes that segment the same
    // width as the rest. With weights 2+1+1+1+1 = 6, GOOD takes a third of the bar and each other
    // segment a sixth.
    val weight = if (text == "GOOD") 2f else 1f
    Box(
        modifier = Modifier
            .weight(weight)
            .fillMaxHeight()
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = (screenMin * 0.013f).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = nunitoSansFontFamily()
        )
    }
}
