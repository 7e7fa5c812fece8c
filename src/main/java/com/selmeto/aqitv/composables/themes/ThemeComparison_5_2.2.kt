package com.selmeto.aqitv.composables.themes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selmeto.aqitv.R

/**
 * Ranges share endpoints and `when` takes the first match, so a boundary value picks the lower
 * band: 100.0 gives good_boy and 200.0 gives poor_boy.
 */
fun getAQIBoyImageStRegis(sensorId: Int, value: Double): Int {
    return when (sensorId) {
        1 -> {
            // Negative values and NaN match no range and fall to good_boy.
            when (value) {
                in 0.0..100.0 -> R.drawable.good_boy
                in 100.0..200.0 -> R.drawable.poor_boy
                in 200.0..300.0 -> R.drawable.unhealthy_boy
                in 300.0..400.0 -> R.drawable.severe_boy
                in 400.0..Double.POSITIVE_INFINITY -> R.drawable.hazardous_boy
                else -> R.drawable.good_boy
            }
        }

        2 -> {
            // Sensor 2 uses tighter bands, so 250.0 gives severe_boy here where sensor 1 gives
            // unhealthy_boy.
            when (value) {
                in 0.0..100.0 -> R.drawable.good_boy
                in 100.0..150.0 -> R.drawable.poor_boy
                in 150.0..200.0 -> R.drawable.unhealthy_boy
                in 200.0..300.0 -> R.drawable.severe_boy
                in 300.0..Double.POSITIVE_INFINITY -> R.drawable.hazardous_boy
                else -> R.drawable.good_boy
            }
        }

        else -> {  // Same thresholds as sensor 1 for other sensors
            when (value) {
                in 0.0..100.0 -> R.drawable.good_boy
                in 100.0..200.0 -> R.drawable.poor_boy
                in 200.0..300.0 -> R.drawable.unhealthy_boy
                in 300.0..400.0 -> R.drawable.severe_boy
                in 400.0..Double.POSITIVE_INFINITY -> R.drawable.hazardous_boy
                else -> R.drawable.good_boy
            }
        }
    }
}

/**
 * Sizes are fractions of the current screen in dp, so a 960dp-wide screen gives a 96dp logo and a
 * badge about 141dp wide.
 */
@Composable
fun HeaderSection(clientLogo: String) {
    val context = LocalContext.current

    // Get screen dimensions
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val screenHeightDp = LocalConfiguration.current.screenHeightDp


    // SpaceBetween keeps the logo at the start edge and the badge at the end edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Client Logo
        AsyncImage(
            model = clientLogo,
            contentDescription = "Client Logo",
            modifier = Modifier
                .width((screenWidthDp * 0.1f).dp)  // 10% of screen width
                .height((screenHeightDp * 0.074f).dp) // 7.4% of screen height
        )

        // Powered By AQI
        Image(
            painter = painterResource(id = R.drawable.ic_powered_by_white_bg),
            contentDescription = "Powered By AQI",
            modifier = Modifier
                .width((screenWidthDp * 0.147f).dp)  // 14.7% of screen width
                .height((screenHeightDp * 0.06f).dp) // 6% of screen height
        )
    }
}
