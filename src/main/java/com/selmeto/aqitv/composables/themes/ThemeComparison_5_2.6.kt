package com.selmeto.aqitv.composables.themes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import com.selmeto.aqitv.composables.utils.nunitoSansFontFamily
import kotlin.math.min

@Composable
fun AQIScaleBar(modifier: Modifier = Modifier) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val screenHeightDp = LocalConfiguration.current.screenHeightDp

    // The bar is sized from the screen. On a 960x540 dp screen it is about 417 dp wide and 20 dp
    // tall.
    Row(
        modifier = modifier
            .width((screenWidthDp * 0.434f).dp)
            .height((screenHeightDp * 0.037f).dp) ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        AQISegment("GOOD", Color(0xFF59B61F)) // Green
        AQISegment("MODERATE", Color(0xFFEEC732)) // Yellow
        AQISegment("POOR", Color(0xFFEA8C34)) // Orange
        AQISegment("UNHEALTHY", Color(0xFFE95478)) // Red
        AQISegment("SEVERE", Color(0xFFB33FBA)) // Purple
        AQISegment("HAZARDOUS", Color(0xFFC92033)) // Maroon
    }
}

@Composable
fun RowScope.AQISegment(text: String, color: Color) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // The font size follows the smaller screen side, so 540 dp gives 7.02 sp in either
    // orientation.
    val minimumSize = min(screenWidthDp, screenHeightDp)

    // Equal weights split the bar into six equal segments whatever the label length.
    Box(
        modifier = Modifier
            .weight(1f) // Make each segment take equal space
            .fillMaxHeight()
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = (minimumSize * 0.013f).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = nunitoSansFontFamily(),
        )
    }
}
// Background color for a reading of the given sensor
fun getAQIBgColorStRegis(sensorId: Int, value: Double): Int {
    var bgColor = Color("#59B61F".toColorInt()) // Good
    when (sensorId) {
        1 -> {
            // Kotlin `when` takes the first matching branch, and these closed ranges share
            // endpoints. A reading on a boundary therefore gets the lower band: 100.0 is Good and
            // 200.0 is Poor.
            when (value) {
                in 0.0..100.0 -> bgColor = Color("#59B61F".toColorInt())  // Good
                in 100.0..200.0 -> bgColor = Color("#EA8C34".toColorInt())  // Poor
                in 200.0..300.0 -> bgColor = Color("#E95478".toColorInt())  // Unhealthy
                in 300.0..400.0 -> bgColor = Color("#B33FBA".toColorInt())  // Severe
                else -> {
                    // > 400 //Hazardous
                    if (value > 400.0) {
                        // Only readings above 400 reach Hazardous. Negative values and NaN match
                        // no range and also land in this else, so they fall back to the Good
                        // colour.
                        bgColor = Color("#C92033".toColorInt())
                    } else {
                        bgColor = Color("#59B61F".toColorInt())
                    }
                }
            }
        }

        2 -> {
            // Sensor 2 has narrower bands, with Poor ending at 150, Unhealthy at 200 and Severe at
            // 300. A reading of 180 is Unhealthy here but Poor for any other sensor.
            when (value) {
                in 0.0..100.0 -> bgColor = Color("#59B61F".toColorInt())  // Good
                in 100.0..150.0 -> bgColor = Color("#EA8C34".toColorInt())  // Poor
                in 150.0..200.0 -> bgColor = Color("#E95478".toColorInt())  // Unhealthy
                in 200.0..300.0 -> bgColor = Color("#B33FBA".toColorInt())  // Severe
                else -> {
                    // > 300 //Hazardous
                    if (value > 300.0) {
                        bgColor = Color("#C92033".toColorInt())
                    } else {
                        bgColor = Color("#59B61F".toColorInt())
                    }
                }
            }
        }

        else -> {
            // Any id other than 1 or 2 uses the same bands as sensor 1.
            when (value) {
                in 0.0..100.0 -> bgColor = Color("#59B61F".toColorInt())  // Good
                in 100.0..200.0 -> bgColor = Color("#EA8C34".toColorInt())  // Poor
                in 200.0..300.0 -> bgColor = Color("#E95478".toColorInt())  // Unhealthy
                in 300.0..400.0 -> bgColor = Color("#B33FBA".toColorInt())  // Severe
                else -> {
                    // > 400 //Hazardous
                    if (value > 400.0) {
                        bgColor = Color("#C92033".toColorInt())
                    } else {
                        bgColor = Color("#59B61F".toColorInt())
                    }
                }
            }
        }
    }
    // The colour is returned as an ARGB Int, not a Compose Color.
    return bgColor.toArgb()
}
fun getAQIConditionStRegis(sensorId: Int, value: Double): String {
    // Final condition text to be returned from the function
    var finalCondition = "Hazardous"

    when(sensorId) {

        1 -> {
            // These bands and boundaries match getAQIBgColorStRegis, so the condition text agrees
            // with the colour only while both are changed together.
            when (value) {
                in 0.0..100.0 -> finalCondition = "Good"
                in 100.0..200.0 -> finalCondition = "Poor"
                in 200.0..300.0 -> finalCondition = "Unhealthy"
                in 300.0..400.0 -> finalCondition = "Severe"
                else -> {
                    if (value > 400.0) {
                        finalCondition = "Hazardous"
                    } else {
                        // Negative and NaN readings fail every range and this test, so they yield
                        // "-" instead of a condition.
                        finalCondition = "-"
                    }
                }
            }
        }

        2 -> {
            when (value) {
                in 0.0..100.0 -> finalCondition = "Good"
                in 100.0..150.0 -> finalCondition = "Poor"
                in 150.0..200.0 -> finalCondition = "Unhealthy"
                in 200.0..300.0 -> finalCondition = "Severe"
                else -> {
                    if (value > 300.0) {
                        finalCondition = "Hazardous"
                    } else {
                        finalCondition = "-"
                    }
                }
            }
        }

        else -> {
            when (value) {
                in 0.0..100.0 -> finalCondition = "Good"
                in 100.0..200.0 -> finalCondition = "Poor"
                in 200.0..300.0 -> finalCondition = "Unhealthy"
                in 300.0..400.0 -> finalCondition = "Severe"
                else -> {
                    if (value > 400.0) {
                        finalCondition = "Hazardous"
                    } else {
                        finalCondition = "-"
                    }
                }
            }
        }
    }
    return finalCondition
}
