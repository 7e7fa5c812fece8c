package com.selmeto.aqitv.composables.themes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.selmeto.aqitv.R
import com.selmeto.aqitv.composables.utils.nunitoSansFontFamily
import com.selmeto.aqitv.utils.Constants

import java.text.DecimalFormat

@Composable
fun ThemeComparison_5_2() {
    val context = LocalContext.current

    // Resolve Boy Image based on flavor
    val boyImageUrl = Constants.Flavors.IMAGE

    // These values are read on each composition, so a configuration change that alters the screen
    // size also changes the layout sizes.
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val screenHeight = config.screenHeightDp

    // Both comparison models share this one metrics list, so every page shows the same six
    // readings.
    val metrics = listOf(
        MetricItem("Temperature", "25", "°C", ThemeAssets.ICON_08_TEMPERATURE, Color(0xFF4ADE80), Color(0xFF22C55E).copy(alpha = 0.2f)),
        MetricItem("Humidity", "55", "%", ThemeAssets.ICON_09_HUMIDITY, Color(0xFF60A5FA), Color(0xFF3B82F6).copy(alpha = 0.2f)),
        MetricItem("Carbon Monoxide", "0.50", "ppm", ThemeAssets.ICON_15_CO_TYPE, Color(0xFFA78BFA), Color(0xFF8B5CF6).copy(alpha = 0.2f)),
        MetricItem("Sulfur Dioxide", "20", "ppm", ThemeAssets.ICON_14_SO2_TYPE, Color(0xFFE879F9), Color(0xFFD946EF).copy(alpha = 0.2f)),
        MetricItem("Ammonia", "10", "ppb", ThemeAssets.ICON_13_NH3_TYPE, Color(0xFF2DD4BF), Color(0xFF14B8A6).copy(alpha = 0.2f)),
        MetricItem("Toxic Gases", "5.0", "ppb", ThemeAssets.ICON_12_TVOC_TYPE, Color(0xFFF87171), Color(0xFFEF4444).copy(alpha = 0.2f))
    )

    // Each model supplies its own maxRange, which sets how full its gauge is drawn for the same
    // kind of reading.
    val comparisonData = listOf(
        ComparisonUiModel(
            typeLabel = "PM 2.5",
            pollutant1 = 41.2,
            pollutant1Condition = "Moderate",
            pollutant1Color = Color(0xFFF97316),
            pollutant1Name = "PM 2.5",
            value1Bg = Color(0xFFF97316).copy(alpha = 0.22f),
            primaryColor = Color(0xFFE8B269).copy(alpha = 0.9f),
            maxRange = 120,
            offsetY = -30,
            valueFontSize = 54f,
            metadataFontSize = 15f,
            percentage = 0.41f,
            previousPollution = 21.9,
            previousPollutionCon = "Low",
            previousPollutionColor = Color(
                0xFF29AB05
            ),
            progressValue = "67.49%",
            progressValueCon = "Very High",
            progressValueColor = Color(0xFFEF4444),
            lastUpdated = "08/06/2023 08:18 PM",
            metrics = metrics,
            remarks = "\"AQI levels improving from yesterday. The city’s airshed shows moderate stability, continued smokestack scrubber uptake, and reduced traffic emissions along A2.\""
        ),
        ComparisonUiModel(
            typeLabel = "PM 10",
            pollutant1 = 15.2,
            pollutant1Condition = "Low",
            pollutant1Color = Color(0xFF22C55E),
            pollutant1Name = "PM 10",
            value1Bg = Color(0xFF22C55E).copy(alpha = 0.22f),
            primaryColor = Color(0xFF458D71).copy(alpha = 0.87f),
            maxRange = 270,
            offsetY = -10,
            valueFontSize = 54f,
            metadataFontSize = 15f,
            percentage = 0.15f,
            previousPollution = 22.11,
            previousPollutionCon = "Low",
            previousPollutionColor = Color(
                0xFF29AB05
            ),
            progressValue = "28.65%",
            progressValueCon = "High",
            progressValueColor = Color(0xFFF97316),
            lastUpdated = "08/06/2023 08:18 PM",
            metrics = metrics,
            remarks = "\"AQI levels improving from yesterday. The city’s airshed shows moderate stability, continued smokestack scrubber uptake, and reduced traffic emissions along A2.\""
        )
    )

    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        shape = RoundedCornerShape(50.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF0B3D40)
        ),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The page count is read through a lambda from comparisonData, so the pager and the
            // indicator row below always agree on the number of pages. With two models there are
            // two pages.
            val pageState = androidx.compose.foundation.pager.rememberPagerState(pageCount = { comparisonData.size })

            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Weight 1 gives the pager all the height the indicator row does not take.
                androidx.compose.foundation.pager.HorizontalPager(
                    state = pageState,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    userScrollEnabled = true
                ) { page ->
                    ComparisonCard(
                        model = comparisonData[page],
                        boyImage = boyImageUrl
                    )
                }

                Row(
                    Modifier
                        .height(34.dp)
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(bottom = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One chip is drawn per page. It is labelled from 1, while the pages are
                    // numbered from 0.
                    repeat(pageState.pageCount) { iteration ->
                        val color = if (pageState.currentPage == iteration) Color(0xFF26B781) else Color(0xFF2C575B).copy(alpha = 0.65f)
                        val isSelected = pageState.currentPage == iteration

                        // The selected chip gets wider inner padding and a "Selected" label, so it
                        // grows wider than the others. The horizontal scroll keeps the row usable
                        // if the chips outgrow the screen.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .height(30.dp)
                                .clip(RoundedCornerShape(15.dp))
                                .background(color)
                                .padding(horizontal = if (isSelected) 10.dp else 6.dp)
                        ) {
                            Text(
                                "${iteration + 1}",
                                fontSize = 12.sp,
                                color = Color.White,
                            )
                            if (isSelected) {
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = "Selected",
                                    fontSize = 11.sp,
                                    color = Color.White
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ComparisonCard(
    modifier: Modifier = Modifier,
    model: ComparisonUiModel,
    boyImage: String,
    boyImageStRegis: Int = R.drawable.good_boy
) {
    val context = LocalContext.current
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val screenHeight = config.screenHeightDp
    // Text sizes scale off the smaller screen side so they fit in either orientation. On a
    // 960x540dp screen minDimension is 540, and the main value is 540 * 0.133 ≈ 71.8sp.
    val minDimension = minOf(screenWidth, screenHeight)
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(50.dp),
        colors = CardDefaults.cardColors(
            containerColor = model.primaryColor
        ),
    ) {
        // These are converted to Float so the fractional multipliers below keep their decimals
        // before becoming dp or sp.
        val widthF = screenWidth.toFloat()
        val heightF = screenHeight.toFloat()
        val minF = minDimension.toFloat()

        // Padding scales with the screen. A 960x540dp screen gives about 25dp horizontally and
        // 24.8dp at the top.
        val horizontalPadding = widthF * 0.026f
        val verticalPadding = heightF * 0.046f

        // The figure and its background share this width so their edges line up. On a 960dp-wide
        // screen this is 91.2dp.
        val boyImageWidth = widthF * 0.095f

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = horizontalPadding.dp,
                        top = verticalPadding.dp,
                        end = horizontalPadding.dp,
                        bottom = (heightF * 0.02f).dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(Modifier.weight(1f)) {
                        // The gauge fill is the reading over maxRange, clamped to 0..1, so
                        // readings above maxRange show a full gauge. For example, 41.2 / 120 ≈
                        // 0.34 and 15.2 / 270 ≈ 0.06. maxRange must be above zero for this ratio
                        // to mean anything.
                        val ratio = (model.pollutant1.toFloat() / model.maxRange.toFloat()).coerceIn(0f, 1f)
                        AQIGauge(Modifier.align(Alignment.TopCenter), ratio)

                        // The top padding pushes this block below the gauge, which is drawn at the
                        // top centre of the same box.
                        Column(modifier = Modifier.padding(top = (heightF * 0.075f).dp).align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                            // The fixed height keeps the label rows below in place whatever glyphs
                            // the value contains.
                            Box(Modifier.height((heightF * 0.135f).dp)) {
                                // "##.#" keeps at most one decimal and drops a trailing zero: 41.2
                                // shows "41.2" and 15.0 shows "15". DecimalFormat uses the default
                                // locale's symbols, so some locales show a comma separator.
                                BasicText(
                                    text = DecimalFormat("##.#").format(model.pollutant1),
                                    modifier = Modifier,
                                    style = TextStyle(
                                        fontSize = (minF * 0.133f).sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = nunitoSansFontFamily(),
                                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                                    ),
                                    color = { Color.White },
                                )
                            }

                            Text(
                                text = model.pollutant1Name,
                                color = Color.White.copy(alpha = 0.8f),
                                fontSize = (minF * 0.032f).sp,
                                fontFamily = nunitoSansFontFamily(),
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                            )

                            Spacer(modifier = Modifier.height((heightF * 0.02f).dp))

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = context.getString(R.string.air_quality_is),
                                    color = Color.White.copy(alpha = 0.84f),
                                    fontSize = (minF * 0.025f).sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = nunitoSansFontFamily(),
                                )
                                Spacer(modifier = Modifier.width((widthF * 0.014f).dp))
                                Surface(
                                    shape = RoundedCornerShape(12.dp),
                                    color = Color.White.copy(alpha = 0.2f)
                                ) {
                                    // Condition badge next to the "air quality is" label
                                    Text(
                                        text = model.pollutant1Condition,
                                        modifier = Modifier.padding(
                                            horizontal = (widthF * 0.008f).dp,
                                            vertical = (heightF * 0.004f).dp
                                        ),
                                        color = model.pollutant1Color,
                                        fontSize = (minF * 0.025f).sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = nunitoSansFontFamily(),
                                    )
                                }
                            }
                        }
                    }

                    Text(
                        text = model.typeLabel,
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = (minF * 0.044f).sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = nunitoSansFontFamily(),
                    )
                }

                Spacer(modifier = Modifier.height((heightF * 0.05f).dp))

                // The metric strip has a fixed height of 0.199 of the screen. Each metric gets
                // weight 1, so all entries share the width equally, with gaps of 0.008 of the
                // screen width (7.68dp at 960dp).
                Row(
                    modifier = Modifier.height((heightF * 0.199f).dp),
                    horizontalArrangement = Arrangement.spacedBy((widthF * 0.008f).dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    model.metrics.forEach { item ->
                        MetricCard(modifier = Modifier.weight(1f), item = item)
                    }
                }

                Spacer(modifier = Modifier.height((heightF * 0.05f).dp))

                Text(
                    text = "Last Update: ${model.lastUpdated}",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = (minF * 0.019f).sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = nunitoSansFontFamily(),
                )
            }

            // The background is pinned to the bottom of this box and the figure to its top. The
            // figure is 0.252 of the screen height and the background 0.151, so the figure stands
            // taller than its backdrop.
            Box(modifier = Modifier.padding(bottom = (heightF * 0.12f).dp).align(Alignment.CenterEnd)) {
                Image(
                    painter = painterResource(R.drawable.ic_boy_image_bg_comparison_5_2),
                    contentDescription = "Boy Image Background",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .width(boyImageWidth.dp)
                        .height((heightF * 0.151f).dp)
                )
                // The SvgDecoder factory lets the loader decode SVG sources as well as bitmap
                // formats.
                val imagLoader = ImageLoader.Builder(context)
                    .components {
                        add(SvgDecoder.Factory())
                    }
                    .build()
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(if (Constants.Flavors.isStRegisBuild()) boyImageStRegis else boyImage)
                        .build(),
                    contentDescription = "Boy Image",
                    imageLoader = imagLoader,
                    modifier = Modifier
                        .padding(
                            bottom = if (model.pollutant1Condition.equals(context.getString(R.string.hazardous), ignoreCase = true) ||
                                model.pollutant1Condition.equals(context.getString(R.string.severe), ignoreCase = true)
                            ) 0.dp else (heightF * 0.037f).dp)
                        .align(Alignment.TopEnd)
                        .width(boyImageWidth.dp)
                        .height((heightF * 0.252f).dp)
                )
            }
        }
    }
}
