/*
 * Renders a side-by-side comparison screen. The left column summarises a device's realtime
 * readings. The right column summarises a location's air-quality readings, or a second device when
 * no location is given. ThemeComparison_5_2 first turns each source into a ComparisonUiModel, a
 * range image string and a drawable id: the first reading becomes the headline and each later
 * reading becomes a MetricItem. Band names, colors and scale maxima come from
 * ParameterRangesHelper, except in the ST_REGIS flavor for sensor ids 1 and 2, where
 * getAQIConditionStRegis and getAQIBgColorStRegis supply fixed bands. ComparisonCard then draws
 * each model with AQIGauge and MetricCard, and AQIScaleBar closes the screen; every size is a
 * fraction of the screen's dp width, height or their minimum.
 */
package com.selmeto.aqitv.composables.themes

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.app.model.ParameterRangesAndSections
import com.selmeto.aqitv.BuildConfig
import com.selmeto.aqitv.R
import com.selmeto.aqitv.composables.utils.nunitoSansFontFamily
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.Location
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.ParameterRangesHelper
import java.text.DecimalFormat
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

// Shows a device on the left and a location (or a second device) on the right for comparison.
@Composable
fun ThemeComparison_5_2(
    currentThemeId: String,
    clientLogo: String,
    device: Device?,
    potentialDevice: Device?,
    location: Location?,
    parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) {
    // Layout sizes below come from the current configuration's screen size in dp. Text uses the
    // shorter side, so fonts scale with it: a 960 x 540 dp screen gives screenMinDimen 540 and a
    // textSizeMid of 540 * 0.029 = 15.66 sp.
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val screenHeight = config.screenHeightDp
    val screenMinDimen = min(screenWidth, screenHeight)
    val context = LocalContext.current


    // ---- Build ComparisonUiModel for each column automatically ----
    val leftMetrics = ArrayList<MetricItem>()
    // These defaults stay in place when device is null or has no readings. They are the aqi_good
    // color, condition "-", a headline of -1.0 (which the card's gauge ratio clamps to 0), a scale
    // top of 500.0, the AQI title, an empty range image and good_boy.
    var leftBgColor = Color(ContextCompat.getColor(context, R.color.aqi_good))
    var leftCondition = "-"
    var leftBigValue = -1.0
    var leftMaxValue = 500.0
    var leftTitle = context.getString(R.string.aqi)
    var leftRangeImageUrl = ""
    // The device's last_updated is shown as given, and "-" when there is no device.
    val leftLastUpdated = device?.last_updated ?: "-"
    var leftBoyImage = R.drawable.good_boy

    if (device != null) {
        // isNotEmpty guards the [0] access below. A null list also skips this block, because null
        // == true is false.
        if (device.realtime?.isNotEmpty() == true) {
            val firstParameter = device.realtime[0]
            leftBigValue = firstParameter.sensorvalue
            leftTitle = firstParameter.sensorname.uppercase()
            // Looks up the range table for the headline sensor's id, falling back to an empty
            // ParameterRangesAndSections when none exists. getParameterRangeByValue then picks the
            // band for the value, and its result is nullable, so later reads use ?. with defaults.
            val rangeArrayData = ParameterRangesHelper.getParameterData(
                firstParameter.sensorid, parameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
            val firstRangeData = ParameterRangesHelper.getParameterRangeByValue(
                leftBigValue, rangeArrayData
            )
            // For sensor ids 1 and 2 in the ST_REGIS flavor, the condition text comes from the
            // fixed bands in getAQIConditionStRegis. Every other case uses the matched band's
            // name, or "-" when no band matched.
            leftCondition =
                if (BuildConfig.FLAVOR == Constants.Flavors.ST_REGIS && (firstParameter.sensorid == 1 || firstParameter.sensorid == 2)) {
                    getAQIConditionStRegis(firstParameter.sensorid, firstParameter.sensorvalue)
                } else firstRangeData?.name ?: "-"
            // The card color follows the same split. ST_REGIS ids 1 and 2 use
            // getAQIBgColorStRegis; others parse the band's color string and fall back to
            // "#59B61F", the same value getAQIBgColorStRegis uses for its lowest band.
            // AndroidColor.parseColor throws IllegalArgumentException on a string it cannot parse,
            // so band colors must be in a format it accepts.
            leftBgColor =
                if (BuildConfig.FLAVOR == Constants.Flavors.ST_REGIS && (firstParameter.sensorid == 1 || firstParameter.sensorid == 2)) {
                    Color(
                        getAQIBgColorStRegis(
                            firstParameter.sensorid, firstParameter.sensorvalue
                        )
                    )
                } else Color(
                    AndroidColor.parseColor(
                        firstRangeData?.color ?: "#59B61F"
                    )
                )
            // ComparisonCard receives this value as its boyImage argument and loads it through
            // Coil in builds that are not ST_REGIS.
            leftRangeImageUrl = firstRangeData?.rangeImageUrl ?: ""
            // Computed in every flavor, but ComparisonCard only shows this drawable when
            // Constants.Flavors.isStRegisBuild() is true.
            leftBoyImage = getAQIBoyImageStRegis(firstParameter.sensorid, firstParameter.sensorvalue)
            // The last range's max is taken as the top of the gauge scale. For example, a last
            // range ending at 500 with a headline of 150 gives a gauge ratio of 0.3.
            leftMaxValue = rangeArrayData.ranges[rangeArrayData.ranges.size - 1].max
        }

        // Every reading after the first becomes a metric tile. Index 0 is skipped because it
        // already fills the headline.
        device.realtime?.forEachIndexed { index, parameter ->
            if (index != 0) {
                val rangesParams = ParameterRangesHelper.getParameterData(
                    parameter.sensorid, parameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
                // Each tile is scaled against its own sensor's range table, so tiles for different
                // sensors do not share a scale.
                val maxValue = rangesParams.ranges[rangesParams.ranges.size - 1].max
                val rangeData =
                    ParameterRangesHelper.getParameterRangeByValue(parameter.sensorvalue, rangesParams)
                // The "##.#" pattern shows at most one decimal and drops a trailing zero: 12.34
                // becomes "12.3" and 42.0 becomes "42". Progress is the value over the scale top,
                // clamped to 0..1, so 35 of 50 gives 0.7 and 60 of 50 gives 1.0.
                leftMetrics.add(
                    MetricItem(
                        title = parameter.sensorname.uppercase(),
                        value = DecimalFormat("##.#").format(parameter.sensorvalue),
                        unit = parameter.unit,
                        progress = (parameter.sensorvalue.toFloat() / maxValue.toFloat()).coerceIn(
                            0f,
                            1f
                        ),
                        progressColor = Color(AndroidColor.parseColor(rangeData?.color ?: "#59B61F"))
                    )
                )
            }
        }
    }

    // With no device, both the name and the type fall back to the value_placeholder string. The
    // type label is uppercased in both the normal and the fallback case.
    val leftModel = ComparisonUiModel(
        locationName = device?.devicename ?: context.getString(R.string.value_placeholder),
        typeLabel = device?.devType?.uppercase() ?: context.getString(R.string.value_placeholder)
            .uppercase(),
        pollutant1Name = leftTitle,
        pollutant1 = leftBigValue,
        maxRange = leftMaxValue,
        pollutant1Condition = leftCondition,
        primaryColor = leftBgColor,
        metrics = leftMetrics,
        lastUpdated = leftLastUpdated
    )

    // The right column starts from the same defaults as the left. Its timestamp prefers the
    // location's, then the potential device's, then "-".
    val rightMetrics = ArrayList<MetricItem>()
    var rightBgColor = Color(ContextCompat.getColor(context, R.color.aqi_good))
    var rightCondition = "-"
    var rightBigValue = -1.0
    var rightMaxValue = 500.0
    var rightTitle = context.getString(R.string.aqi)
    var rightRangeImageUrl = ""
    val rightLastUpdated = location?.last_updated ?: potentialDevice?.last_updated ?: "-"
    var rightBoyImage = R.drawable.good_boy

    // A location takes priority over potentialDevice. When both are given, the device's readings
    // are ignored for this column, though its name still appears if the location has none.
    if (location != null) {

        if (location.airquality?.isNotEmpty() == true) {
            // Location readings use sensorData, sensorName and sensorUnit, but follow the same
            // split: the first reading is the headline and the rest are tiles.
            val firstParameter = location.airquality[0]
            rightBigValue = firstParameter.sensorData
            rightTitle = firstParameter.sensorName.uppercase()
            // Location readings have no sensor id field, so one is derived from senDevId and the
            // unit. That derived id drives both the range-table lookup and the ST_REGIS checks
            // below.
            val sensorId = Constants.getSensorIdFromSenDevId(
                context,
                firstParameter.senDevId,
                firstParameter.sensorUnit
            )
            val rangeArrayData = ParameterRangesHelper.getParameterData(
                sensorId, parameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
            val firstRangeData = ParameterRangesHelper.getParameterRangeByValue(
                firstParameter.sensorData, rangeArrayData
            )
            // This is the same flavor split as the left column, keyed on the derived id rather
            // than a reading field.
            rightCondition =
                if (BuildConfig.FLAVOR == Constants.Flavors.ST_REGIS && (sensorId == 1 || sensorId == 2)) {
                    getAQIConditionStRegis(sensorId, firstParameter.sensorData)
                } else firstRangeData?.name ?: "-"
            rightBgColor =
                if (BuildConfig.FLAVOR == Constants.Flavors.ST_REGIS && (sensorId == 1 || sensorId == 2)) {
                    Color(getAQIBgColorStRegis(
                        sensorId, firstParameter.sensorData)
                    )
                } else Color(
                    AndroidColor.parseColor(
                        firstRangeData?.color ?: "#59B61F"
                    )
                )
            rightRangeImageUrl = firstRangeData?.rangeImageUrl ?: ""
            rightBoyImage = getAQIBoyImageStRegis(sensorId, firstParameter.sensorData)
            // As on the left, the last range's max sets the gauge's scale top for this column.
            rightMaxValue = rangeArrayData.ranges[rangeArrayData.ranges.size - 1].max
        }

        // Each later location reading derives its own sensor id before the lookup. Unlike the left
        // column, tile titles here keep the sensor name's original case.
        location.airquality?.forEachIndexed { index, parameter ->
            if (index != 0) {
                val sensorId = Constants.getSensorIdFromSenDevId(
                    context,
                    parameter.senDevId,
                    parameter.sensorUnit
                )
                val rangesParams = ParameterRangesHelper.getParameterData(
                    sensorId, parameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
                val maxValue = rangesParams.ranges[rangesParams.ranges.size - 1].max
                val rangeData = ParameterRangesHelper.getParameterRangeByValue(
                    parameter.sensorData,
                    rangesParams
                )
                rightMetrics.add(
                    MetricItem(
                        title = parameter.sensorName,
                        value = DecimalFormat("##.#").format(parameter.sensorData),
                        unit = parameter.sensorUnit,
                        progress = (parameter.sensorData.toFloat() / maxValue.toFloat()).coerceIn(
                            0f,
                            1f
                        ),
                        progressColor = Color(AndroidColor.parseColor(rangeData?.color ?: "#59B61F"))
                    )
                )
            }
        }

    } else if (potentialDevice != null) {

        // With no location, the second device fills the right column using the same steps as the
        // left device. The difference is that its tile titles are not uppercased.
        if (potentialDevice.realtime?.isNotEmpty() == true) {
            val firstParameter = potentialDevice.realtime[0]
            rightBigValue = firstParameter.sensorvalue
            rightTitle = firstParameter.sensorname.uppercase()
            val rangeArrayData = ParameterRangesHelper.getParameterData(
                firstParameter.sensorid, parameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
            val firstRangeData = ParameterRangesHelper.getParameterRangeByValue(
                rightBigValue, rangeArrayData
            )
            rightCondition =
                if (BuildConfig.FLAVOR == Constants.Flavors.ST_REGIS && (firstParameter.sensorid == 1 || firstParameter.sensorid == 2)) {
                    getAQIConditionStRegis(firstParameter.sensorid, firstParameter.sensorvalue)
                } else firstRangeData?.name ?: "-"
            rightBgColor =
                if (BuildConfig.FLAVOR == Constants.Flavors.ST_REGIS && (firstParameter.sensorid == 1 || firstParameter.sensorid == 2)) {
                    Color(
                        getAQIBgColorStRegis(
                            firstParameter.sensorid,
                            firstParameter.sensorvalue
                        )
                    )
                } else Color(
                    AndroidColor.parseColor(
                        firstRangeData?.color ?: "#59B61F"
                    )
                )
            rightRangeImageUrl = firstRangeData?.rangeImageUrl ?: ""
            rightBoyImage = getAQIBoyImageStRegis(firstParameter.sensorid, firstParameter.sensorvalue)
            // The scale top again comes from the last range in this sensor's table.
            rightMaxValue = rangeArrayData.ranges[rangeArrayData.ranges.size - 1].max
        }

        potentialDevice.realtime?.forEachIndexed { index, parameter ->
            if (index != 0) {
                val rangesParams = ParameterRangesHelper.getParameterData(
                    parameter.sensorid, parameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
                val maxValue = rangesParams.ranges[rangesParams.ranges.size - 1].max
                val rangeData =
                    ParameterRangesHelper.getParameterRangeByValue(parameter.sensorvalue, rangesParams)
                rightMetrics.add(
                    MetricItem(
                        title = parameter.sensorname,
                        value = DecimalFormat("##.#").format(parameter.sensorvalue),
                        unit = parameter.unit,
                        progress = (parameter.sensorvalue.toFloat() / maxValue.toFloat()).coerceIn(
                            0f,
                            1f
                        ),
                        progressColor = Color(AndroidColor.parseColor(rangeData?.color ?: "#59B61F"))
                    )
                )
            }
        }
    }

    // The name resolves as location name, then potential device name, then "-", matching the
    // header text above the right card. A location always labels its type with the uppercased
    // outdoor string, while a device uses its own devType.
    val rightModel = ComparisonUiModel(
        locationName = if (location != null) {
            location.location ?: potentialDevice?.devicename ?: "-"
        } else potentialDevice?.devicename ?: "-",
        typeLabel = if (location != null) {
            context.getString(R.string.outdoor).uppercase()
        } else potentialDevice?.devType?.uppercase() ?: "-",
        pollutant1Name = rightTitle,
        pollutant1 = rightBigValue,
        maxRange = rightMaxValue,
        pollutant1Condition = rightCondition,
        primaryColor = rightBgColor,
        metrics = rightMetrics,
        lastUpdated = rightLastUpdated
    )

    // Background Compose
    val mainBgColor = Color(0xFFF7F7F7)
    // Margins are screen fractions. On a 960 x 540 dp screen the horizontal margin is 960 * 0.026
    // = 24.96 dp, the bottom margin is 540 * 0.014 = 7.56 dp and the top margin is 540 * 0.046 =
    // 24.84 dp.
    val backgroundModifier = Modifier
        .fillMaxSize()
        .background(mainBgColor)
    val marginHorizontal = (screenWidth * 0.026f).dp
    val marginVertical = (screenHeight * 0.014f).dp
    val marginTop = (screenHeight * 0.046f).dp

    val textSizeMid = (screenMinDimen * 0.029f).sp
    // Padding is chained after background, so the background covers the whole screen while the
    // content sits inside the margins.
    val contentModifier = backgroundModifier
        .padding(
            start = marginHorizontal,
            top = marginTop,
            end = marginHorizontal,
            bottom = marginVertical
        )


    // Vertical order is: header, a 5 dp gap, the row of cards, a gap, and the scale bar.
    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HeaderSection(clientLogo)

        Spacer(Modifier.height(5.dp))

        // weight(1f) gives the card row all the height left after the header and the scale bar.
        // Inside it, both columns take weight 1 and so split the width equally, with a gap of 2.3%
        // of screen width (22.08 dp at 960 dp).
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(
                (0.023f * screenWidth).dp
            ),
            verticalAlignment = Alignment.Top
        ) {

            // LEFT CARD
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This header row sits above the left card: a tinted device icon, a 10 dp gap,
                // then the device name or "-".
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_device),
                        contentDescription = "Device",
                        colorFilter = ColorFilter.tint(
                            Color(
                                ContextCompat.getColor(context, R.color.theme_comparison_max_2_main_text)
                            )
                        )
                    )
                    Spacer(Modifier.width(10.dp))
                    Text(
                        device?.devicename ?: "-",
                        color = Color(ContextCompat.getColor(context, R.color.theme_comparison_max_2_main_text)),
                        fontSize = textSizeMid,
                        fontWeight = FontWeight.Bold,
                        fontFamily = nunitoSansFontFamily()
                    )
                }
                Spacer(Modifier.height(marginVertical))
                // The left card is width-filled within its column.
                ComparisonCard(
                    Modifier.fillMaxWidth(),
                    leftModel,
                    leftRangeImageUrl,
                    leftBoyImage
                )
            }

            // RIGHT CARD
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The right column shows the device icon only when there is no location but
                    // there is a potential device. In every other case, including when both are
                    // null, it shows the location pin.
                    Image(
                        painter = painterResource(if (location == null && potentialDevice != null) R.drawable.ic_device else R.drawable.ic_location_pin),
                        contentDescription = "Device/Location",
                        colorFilter = ColorFilter.tint(
                            Color(
                                ContextCompat.getColor(context, R.color.theme_comparison_max_2_main_text)
                            )
                        )
                    )
                    Spacer(Modifier.width(5.dp))
                    // This text resolves the same way as rightModel.locationName, so the header
                    // and the card agree.
                    Text(
                        if (location != null) {
                            location.location ?: potentialDevice?.devicename ?: "-"
                        } else potentialDevice?.devicename ?: "-",
                        color = Color(ContextCompat.getColor(context, R.color.theme_comparison_max_2_main_text)),
                        fontSize = textSizeMid,
                        fontWeight = FontWeight.Bold,
                        fontFamily = nunitoSansFontFamily()
                    )
                }
                Spacer(Modifier.height(marginVertical))
                // The right card takes weight(1f) in its column, so it fills the height left under
                // its header row.
                ComparisonCard(
                    Modifier.weight(1f),
                    rightModel,
                    rightRangeImageUrl,
                    rightBoyImage
                )
            }
        }

        // The gap is 2.1% of screen height. The six-band AQIScaleBar is used here in every flavor
        // and centred horizontally.
        Spacer(Modifier.height((screenHeight * 0.021f).dp))
        AQIScaleBar(Modifier.align(Alignment.CenterHorizontally))
    }

}

/**
 * Returns a drawable for a reading. Kotlin's when picks the first matching branch and these ranges
 * are closed, so a shared boundary belongs to the lower band: for sensor 1, 100.0 gives good_boy
 * and 100.01 gives poor_boy. Negative values and NaN match no range and fall through to good_boy.
 */
fun getAQIBoyImageStRegis(sensorId: Int, value: Double): Int {
    return when (sensorId) {
        1 -> {
            // Sensor 1 bands are 0 to 100, then steps of 100 up to 400. Anything above 400 gives
            // hazardous_boy; for example, 350 gives severe_boy.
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
            // Sensor 2 bands are tighter: Poor ends at 150, Unhealthy at 200 and Severe at 300.
            // Above 300 gives hazardous_boy, so 250 gives severe_boy here but unhealthy_boy for
            // sensor 1.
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
 * Places the client logo at the start and the powered-by image at the end of a full-width row.
 * clientLogo is passed to Coil's AsyncImage as its model, so it loads asynchronously.
 */
@Composable
fun HeaderSection(clientLogo: String) {
    val context = LocalContext.current

    // Get screen dimensions
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val screenHeightDp = LocalConfiguration.current.screenHeightDp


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

/**
 * Draws one column's card filled with model.primaryColor. Its content is the gauge with the
 * headline value, title and condition badge, the type label beside them, a row of metric tiles,
 * and the last-update line. A figure is overlaid on the right edge: boyImage is loaded in builds
 * that are not ST_REGIS, and boyImageStRegis, a drawable id, is used in ST_REGIS builds.
 */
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
    val minDimension = minOf(screenWidth, screenHeight)
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(50.dp),
        colors = CardDefaults.cardColors(
            containerColor = model.primaryColor
        ),
    ) {
        // Inner sizes come from the screen, not from the card's measured size. Two cards on one
        // screen therefore get the same paddings and fonts whatever their own width.
        val widthF = screenWidth.toFloat()
        val heightF = screenHeight.toFloat()
        val minF = minDimension.toFloat()

        val horizontalPadding = widthF * 0.026f
        val verticalPadding = heightF * 0.046f

        val boyImageWidth = widthF * 0.095f

        // The Box stacks the content column first and the figure Box second, so the figure is
        // drawn over the content.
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
                        // The gauge ratio is the headline over the scale top, clamped to 0..1. For
                        // example, 150 of 500 gives 0.3, and the -1.0 default gives 0.
                        val ratio = (model.pollutant1.toFloat() / model.maxRange.toFloat()).coerceIn(0f, 1f)
                        AQIGauge(Modifier.align(Alignment.TopCenter), ratio)

                        // The text column is aligned to the Box's bottom centre with a top padding
                        // of 7.5% of screen height, so it sits inside the gauge's arc.
                        Column(modifier = Modifier.padding(top = (heightF * 0.075f).dp).align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                            // A fixed-height box, 13.5% of screen height, holds the large number.
                            // Turning off includeFontPadding keeps the glyphs tight to that box.
                            Box(Modifier.height((heightF * 0.135f).dp)) {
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

                            // The pollutant title is drawn in 80% white directly under the number.
                            Text(
                                text = model.pollutant1Name,
                                color = Color.White.copy(alpha = 0.8f),
                                fontSize = (minF * 0.032f).sp,
                                fontFamily = nunitoSansFontFamily(),
                                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                            )

                            Spacer(modifier = Modifier.height((heightF * 0.02f).dp))

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The label reads the air_quality_is string resource. The badge
                                // after it shows the condition in the card's own primary color on
                                // a 20% white surface.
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
                                        color = model.primaryColor,
                                        fontSize = (minF * 0.025f).sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = nunitoSansFontFamily(),
                                    )
                                }
                            }
                        }
                    }

                    // This type label takes its natural width. The gauge Box before it has weight
                    // 1f and takes the rest of the row.
                    Text(
                        text = model.typeLabel,
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = (minF * 0.044f).sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = nunitoSansFontFamily(),
                    )
                }

                // The gap above the tiles is 5% of screen height, the same as the gap below them.
                Spacer(modifier = Modifier.height((heightF * 0.05f).dp))

                // The tile row has a fixed height of 19.9% of screen height. Each MetricCard gets
                // weight 1, so tiles share the width equally: three metrics take a third each, and
                // no metrics leave an empty row of the same height.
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

                // The "Last Update: " prefix is literal text, not a string resource; lastUpdated
                // follows it as given.
                Text(
                    text = "Last Update: ${model.lastUpdated}",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = (minF * 0.019f).sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = nunitoSansFontFamily(),
                )
            }

            // This Box hugs the card's centre-right edge, lifted by a bottom padding of 12% of
            // screen height. Both images in it share boyImageWidth, 9.5% of screen width (91.2 dp
            // on a 960 dp screen).
            Box(modifier = Modifier.padding(bottom = (heightF * 0.12f).dp).align(Alignment.CenterEnd)) {
                Image(
                    painter = painterResource(R.drawable.ic_boy_image_bg_comparison_5_2),
                    contentDescription = "Boy Image Background",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .width(boyImageWidth.dp)
                        .height((heightF * 0.151f).dp)
                )
                // A new ImageLoader with Coil's SvgDecoder is built on each composition, so SVG
                // sources can be decoded for the figure.
                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        add(SvgDecoder.Factory())
                    }
                    .build()
                // The data is the drawable id in ST_REGIS builds and the boyImage string
                // otherwise. The bottom padding drops to 0 when the condition equals the hazardous
                // or severe string resource, ignoring case; otherwise it is 3.7% of screen height.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(if (Constants.Flavors.isStRegisBuild()) boyImageStRegis else boyImage)
                        .build(),
                    contentDescription = "Boy Image",
                    imageLoader = imageLoader,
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

// AQIGauge: a half-circle gauge sized from the screen, drawing its track arc,
// its progress arc and a marker at the end of the progress.
@Composable
fun AQIGauge(
    modifier: Modifier = Modifier,
    progress: Float, // 0f..1f
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // The canvas is 26.7% of screen width wide and half of 26.7% of screen height tall. On a 960 x
    // 540 dp screen that is 256.32 dp by 72.09 dp.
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
        // The stroke is 0.7% of the shorter screen side (3.78 dp at 540). The end marker has a
        // fixed radius of 10 dp.
        val strokeWidth = (gaugeSize * 0.007f).dp.toPx()
        val markerRadius = 10.dp.toPx()

        val width = size.width
        // Half of the arc's bounding square, i.e. the arc's radius and center coordinate
        val halfHeight = width / 2f

        // Compose measures arc angles in degrees clockwise from the 3 o'clock position. Starting
        // at 180 is the left end, and a positive sweep passes over the top (270) to the right end
        // (360). For example, progress 0.3 gives a sweep of 54 and an end angle of 234.
        val startAngle = 180f
        val sweep = 180f * progress
        val endAngle = startAngle + sweep


        // This track always sweeps the full half circle. Both arcs use the same width-by-width
        // square anchored at the top-left, so the progress arc lies exactly over the track.
        drawArc(
            color = Color(0x2BFFFFFF),
            startAngle = 180f, sweepAngle = 180f, useCenter = false,
            topLeft = Offset(0f, 0f),
            size = Size(width, width),
            style = Stroke(width = strokeWidth)
        )

        // The progress arc is drawn after the track so it paints on top.
        drawArc(
            color = Color.White,
            startAngle = 180f, sweepAngle = sweep, useCenter = false,
            topLeft = Offset(0f, 0f),
            size = Size(width, width),
            style = Stroke(width = strokeWidth)
        )

        // The marker is placed at the end angle on the arc's circle, with centre and radius both
        // equal to half the width. Progress 0 puts it at (0, w/2), progress 0.5 at (w/2, 0) and
        // progress 1 at (w, w/2).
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

// AQI scale bar sized relative to the screen; the "GOOD" segment is twice as wide as the others.

@Composable
fun AQIScaleBarStRegis(modifier: Modifier = Modifier) {
    // This bar has the same screen-relative size as AQIScaleBar but five bands. Widths come from
    // AQISegmentStRegis: GOOD takes 2 of 6 weight units and each other band takes 1. At 960 dp the
    // bar is 416.64 dp wide, so GOOD is 138.88 dp and each other band is 69.44 dp.
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val screenHeight = config.screenHeightDp

    val barWidth = screenWidth * 0.434f
    val barHeight = screenHeight * 0.037f

    Row(
        modifier = modifier
            .width(barWidth.dp)
            .height(barHeight.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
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
    val screenMin = min(config.screenWidthDp, config.screenHeightDp)

    // The weight depends on the exact text "GOOD", so changing that label's wording also changes
    // the band widths.
    val weight = if (text == "GOOD") 2f else 1f
    Box(
        modifier = Modifier
            .weight(weight)
            .fillMaxHeight()
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        // The font is 1.3% of the shorter screen side, so 540 dp gives 7.02 sp.
        Text(
            text = text,
            color = Color.White,
            fontSize = (screenMin * 0.013f).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = nunitoSansFontFamily()
        )
    }
}

/**
 * This scale has six equal bands (416.64 / 6 = 69.44 dp each at 960 dp). It uses the same colors
 * as the ST_REGIS bar plus a MODERATE band.
 */
@Composable
fun AQIScaleBar(modifier: Modifier = Modifier) {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val screenHeightDp = LocalConfiguration.current.screenHeightDp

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
    // The label size comes from the shorter screen side, so text stays the same size whichever way
    // the screen is oriented.
    val minimumSize = min(screenWidthDp, screenHeightDp)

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
    // Each band color is built from a hex string via toColorInt and returned as an ARGB Int
    // through toArgb, which the caller wraps back into a Color. Boundaries go to the lower band as
    // in getAQIBoyImageStRegis: for sensor 1, 400.0 is Severe and 400.5 is Hazardous.
    var bgColor = Color("#59B61F".toColorInt()) // Good
    when (sensorId) {
        1 -> {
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

        2 -> {
            // Sensor 2 tops out lower: 300.0 is Severe and anything above 300 is Hazardous. Values
            // below 0 get the Good color.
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
            // Sensor ids other than 1 and 2 use the same bands as sensor 1.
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
    // Returns an ARGB Int rather than a Color, so the result can be passed to Color(Int) in
    // ThemeComparison_5_2.
    return bgColor.toArgb()
}
/**
 * Returns fixed English condition text using the same bands as getAQIBgColorStRegis. Every branch
 * assigns finalCondition, so the initial "Hazardous" is always replaced. Negative values and NaN
 * yield "-".
 */
fun getAQIConditionStRegis(sensorId: Int, value: Double): String {
    // Final condition text to be returned from the function
    var finalCondition = "Hazardous"

    when(sensorId) {

        1 -> {
            when (value) {
                in 0.0..100.0 -> finalCondition = "Good"
                in 100.0..200.0 -> finalCondition = "Poor"
                in 200.0..300.0 -> finalCondition = "Unhealthy"
                in 300.0..400.0 -> finalCondition = "Severe"
                else -> {
                    // This branch also receives values below 0 and NaN, which fail the > 400 test
                    // and yield "-".
                    if (value > 400.0) {
                        finalCondition = "Hazardous"
                    } else {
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
                    // For sensor 2 the hazardous threshold is 300, so 300.0 is "Severe" and 300.1
                    // is "Hazardous".
                    if (value > 300.0) {
                        finalCondition = "Hazardous"
                    } else {
                        finalCondition = "-"
                    }
                }
            }
        }

        else -> {
            // Any other sensor id follows sensor 1's bands, for example 250 gives "Unhealthy".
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
