/*
 * Renders one metric item as a white, slightly translucent rounded card that stacks four things
 * from top to bottom: a scrolling title, a thin gradient divider, the value above its unit, and a
 * progress bar. Text sizes scale with the smaller screen dimension, so the card keeps its
 * proportions in both orientations. The divider width scales with screen width instead. The card
 * fills the maximum height it is given, so the caller's modifier decides how tall it actually is.
 */
package com.selmeto.aqitv.composables.themes

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.selmeto.aqitv.R
import com.selmeto.aqitv.composables.utils.nunitoSansFontFamily
import kotlin.math.min

// Draws one metric tile with its title, value, unit and progress bar.
@Composable
fun MetricCard(modifier: Modifier = Modifier, item: MetricItem) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    val screenWidth = configuration.screenWidthDp
    // cardHeight is not the card's measured height; it is only a scale for the font sizes. For
    // example, a 960x540 dp screen gives 540, so the title is 13.5 sp, the value 22.14 sp and the
    // unit 9.72 sp.
    val cardHeight = min(screenWidth, screenHeight)
    // The context is needed so ContextCompat can resolve the color resource into an ARGB int for
    // the value and unit texts.
    val context = LocalContext.current

    // The Card's shape provides the rounded corners effect
    Card(
        modifier = modifier
            .fillMaxHeight()
            .alpha(0.92f),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        )
    ) {
        // SpaceBetween keeps the title at the top and the progress bar at the bottom, and spreads
        // the divider and the value block between them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A title of "PM25", in any letter case, is shown as "PM2.5", and every other title is
            // upper-cased. With maxLines = 1, basicMarquee scrolls a title that is too wide
            // instead of wrapping it.
            Text(
                modifier = Modifier
                    .basicMarquee(),
                text = if (item.title.equals("PM25", ignoreCase = true)) "PM2.5" else item.title.uppercase(),
                color = Color(0xFF677580),
                fontSize = (cardHeight.toFloat() * 0.025f).sp,
                fontWeight = FontWeight.Bold,
                fontFamily = nunitoSansFontFamily(),
                maxLines = 1
            )

            // The divider is 0.071 of the screen width, about 68 dp on a 960 dp wide screen. Its
            // gradient fades at both ends, and the 18% alpha applies on top of the colors' own
            // alpha.
            Box(
                modifier = Modifier
                    .alpha(0.18f)
                    .width((0.071f * screenWidth).dp)
                    .height(1.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(Color(0x2E355E7E), Color(0xFF355E7E), Color(0x2E355E7E))
                        )
                    )
            )

            // The value and unit are left-aligned with each other, while the outer column centers
            // them as one block.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.value,
                    fontSize = (cardHeight.toFloat() * 0.041f).sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = nunitoSansFontFamily(),
                    color = Color(
                        ContextCompat.getColor(context, R.color.theme_comparison_max_2_main_text)
                    )
                )
                Text(
                    text = item.unit,
                    fontSize = (cardHeight.toFloat() * 0.018f).sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = nunitoSansFontFamily(),
                    color = Color(
                        ContextCompat.getColor(context, R.color.theme_comparison_max_2_main_text)
                    )
                )
            }

            // item.progress is passed through unchanged, so it should lie in the 0 to 1 range the
            // indicator draws.
            LinearProgressIndicator(
                progress = item.progress,
                modifier = Modifier.fillMaxWidth(),
                color = item.progressColor,
                trackColor = Color(0x2B65787C)
            )
        }
    }
}
