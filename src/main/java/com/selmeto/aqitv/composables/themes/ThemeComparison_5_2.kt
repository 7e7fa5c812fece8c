package com.selmeto.aqitv.composables.themes

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.app.model.ParameterRangesAndSections
import com.selmeto.aqitv.R
import com.selmeto.aqitv.composables.utils.nunitoSansFontFamily
import com.selmeto.aqitv.model.Device
import com.selmeto.aqitv.model.Location
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.ParameterRangesHelper
import java.text.DecimalFormat
import kotlin.math.min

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
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    val screenHeight = config.screenHeightDp
    // Text size scales with the shorter side, so it stays the same in both orientations.
    val screenMinDimen = min(screenWidth, screenHeight)
    val context = LocalContext.current


    // ---- Build ComparisonUiModel for each column automatically ----
    val leftMetrics = ArrayList<MetricItem>()
    var leftBgColor = Color(ContextCompat.getColor(context, R.color.aqi_good))
    var leftCondition = "-"
    // -1.0 and 500.0 stay in place when the device has no realtime readings.
    var leftBigValue = -1.0
    var leftMaxValue = 500.0
    var leftTitle = context.getString(R.string.aqi)
    var leftRangeImageUrl = ""
    val leftLastUpdated = device?.last_updated ?: "-"
    var leftBoyImage = R.drawable.good_boy

    if (device != null) {
        if (device.realtime?.isNotEmpty() == true) {
            // Only the first reading drives the big value, title, condition, color and image.
            val firstParameter = device.realtime[0]
            leftBigValue = firstParameter.sensorvalue
            leftTitle = firstParameter.sensorname.uppercase()
            val rangeArrayData = ParameterRangesHelper.getParameterData(
                firstParameter.sensorid, parameterRangesAndSectionsArray
            ) ?: ParameterRangesAndSections()
            val firstRangeData = ParameterRangesHelper.getParameterRangeByValue(
                leftBigValue, rangeArrayData
            )
            leftCondition =
                if ("defaultClient" == "stRegis" && (firstParameter.sensorid == 1 || firstParameter.sensorid == 2)) {
                    getAQIConditionStRegis(firstParameter.sensorid, firstParameter.sensorvalue)
                } else firstRangeData?.name ?: "-"
            leftBgColor =
                if ("defaultClient" == "stRegis" && (firstParameter.sensorid == 1 || firstParameter.sensorid == 2)) {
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
            leftRangeImageUrl = firstRangeData?.rangeImageUrl ?: ""
            leftBoyImage = getAQIBoyImageStRegis(firstParameter.sensorid, firstParameter.sensorvalue)
            // The big value's scale maximum is the top of the last range, replacing the 500.0
            // default.
            leftMaxValue = rangeArrayData.ranges[rangeArrayData.ranges.size - 1].max
        }

        // Index 0 is already shown as the big value, so only the remaining readings become metric
        // rows. A null list adds no rows.
        device.realtime?.forEachIndexed { index, parameter ->
            if (index != 0) {
                val rangesParams = ParameterRangesHelper.getParameterData(
                    parameter.sensorid, parameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()
                // The top of the last range is this sensor's full scale for the progress bar.
                val maxValue = rangesParams.ranges[rangesParams.ranges.size - 1].max
                val rangeData =
                    ParameterRangesHelper.getParameterRangeByValue(parameter.sensorvalue, rangesParams)
                leftMetrics.add(
                    MetricItem(
                        label = parameter.sensorname.uppercase(),
                        value = DecimalFormat("##.#").format(parameter.sensorvalue),
                        valueUnit = parameter.unit,
                        progress = (parameter.sensorvalue.toFloat() / maxValue.toFloat()).coerceIn(
                            0f,
                            1f
                        ),
                        color = Color(AndroidColor.parseColor(rangeData?.color ?: "#59B61F"))
                    )
                )
            }
        }
    }

    val leftModel = ComparisonUiModel(
        title = device?.devicename ?: context.getString(R.string.value_placeholder),
        abbreviation = device?.devType?.uppercase() ?: context.getString(R.string.value_placeholder)
            .uppercase(),
        bigValueName = leftTitle,
        bigValue = leftBigValue,
        maxAqiValue = leftMaxValue,
        condition = leftCondition,
        aqiColor = leftBgColor,
        metrics = leftMetrics,
        lastUpdatedTs = leftLastUpdated
    )

    val rightMetrics = ArrayList<MetricItem>()
    var rightBgColor = Color(ContextCompat.getColor(context, R.color.aqi_good))
    var rightCondition = "-"
    var rightBigValue = -1.0
    var rightMaxValue = 500.0
    var rightTitle = context.getString(R.string.aqi)
    var rightRangeImageUrl = ""
    // The right side prefers the location's timestamp, then the second device's, then "-".
    val rightLastUpdated = location?.last_updated ?: potentialDevice?.last_updated ?: "-"
    var rightBoyImage = R.drawable.good_boy

    // A location takes priority over a second device; the second device is used only when no
    // location is given.
    if (location != null) {

        if (location.airquality?.isNotEmpty() == true) {
            val firstParameter = location.airquality[0]
            rightBigValue = firstParameter.sensorData
            rightTitle = firstParameter.sensorName.uppercase()
            // Location readings carry a senDevId and a unit rather than a sensor id, so they are
            // mapped to one before the range lookup.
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
            rightCondition =
                if ("defaultClient" == "stRegis" && (sensorId == 1 || sensorId == 2)) {
                    getAQIConditionStRegis(sensorId, firstParameter.sensorData)
                } else firstRangeData?.name ?: "-"
            rightBgColor =
                if ("defaultClient" == "stRegis" && (sensorId == 1 || sensorId == 2)) {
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
            rightMaxValue = rangeArrayData.ranges[rangeArrayData.ranges.size - 1].max
        }

        location.airquality?.forEachIndexed { index, parameter ->
            if (index != 0) {
                // Same senDevId-and-unit mapping as for the first reading, so every row is looked
                // up by sensor id.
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
                        label = parameter.sensorName,
                        value = DecimalFormat("##.#").format(parameter.sensorData),
                        valueUnit = parameter.sensorUnit,
                        progress = (parameter.sensorData.toFloat() / maxValue.toFloat()).coerceIn(
                            0f,
                            1f
                        ),
                        color = Color(AndroidColor.parseColor(rangeData?.color ?: "#59B61F"))
                    )
                )
            }
        }

    } else if (potentialDevice != null) {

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
                if ("defaultClient" == "stRegis" && (firstParameter.sensorid == 1 || firstParameter.sensorid == 2)) {
                    getAQIConditionStRegis(firstParameter.sensorid, firstParameter.sensorvalue)
                } else firstRangeData?.name ?: "-"
            rightBgColor =
                if ("defaultClient" == "stRegis" && (firstParameter.sensorid == 1 || firstParameter.sensorid == 2)) {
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
                        label = parameter.sensorname,
                        value = DecimalFormat("##.#").format(parameter.sensorvalue),
                        valueUnit = parameter.unit,
                        progress = (parameter.sensorvalue.toFloat() / maxValue.toFloat()).coerceIn(
                            0f,
                            1f
                        ),
                        color = Color(AndroidColor.parseColor(rangeData?.color ?: "#59B61F"))
                    )
                )
            }
        }
    }

    val rightModel = ComparisonUiModel(
        title = if (location != null) {
            // A location with no name falls back to the second device's name, then "-".
            location.location ?: potentialDevice?.devicename ?: "-"
        } else potentialDevice?.devicename ?: "-",
        abbreviation = if (location != null) {
            // A location column is always labelled with the outdoor string instead of a device
            // type.
            context.getString(R.string.outdoor).uppercase()
        } else potentialDevice?.devType?.uppercase() ?: "-",
        bigValueName = rightTitle,
        bigValue = rightBigValue,
        maxAqiValue = rightMaxValue,
        condition = rightCondition,
        aqiColor = rightBgColor,
        metrics = rightMetrics,
        lastUpdatedTs = rightLastUpdated
    )

    // Background Compose
    val mainBgColor = Color(0xFFF7F7F7)
    val backgroundModifier = Modifier
        .fillMaxSize()
        .background(mainBgColor)
    // Margins are fractions of the screen size in dp. For example, on a 960x540 dp screen they
    // come to about 25 dp at the sides, 7.6 dp at the bottom and 24.8 dp at the top.
    val marginHorizontal = (screenWidth * 0.026f).dp
    val marginVertical = (screenHeight * 0.014f).dp
    val marginTop = (screenHeight * 0.046f).dp

    // On a 540 dp shorter side this gives about 15.7 sp.
    val textSizeMid = (screenMinDimen * 0.029f).sp
    // padding comes after background in the chain, so the padded margin is painted with
    // mainBgColor too. Swapping the order would leave the margin unpainted.
    val contentModifier = backgroundModifier
        .padding(
            start = marginHorizontal,
            top = marginTop,
            end = marginHorizontal,
            bottom = marginVertical
        )


    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HeaderSection(clientLogo)

        Spacer(Modifier.height(5.dp))

        // weight(1f) gives this row all the height left after the header, spacer and scale bar.
        // The gap between the cards is 2.3% of the screen width.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(
                ((0.023f * screenWidth).toFloat()).dp
            ),
            verticalAlignment = Alignment.Top
        ) {

            // LEFT CARD
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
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
                    Image(
                        painter = painterResource(if (potentialDevice != null) R.drawable.ic_device else R.drawable.ic_location_pin),
                        contentDescription = "Device/Location",
                        colorFilter = ColorFilter.tint(
                            Color(
                                ContextCompat.getColor(context, R.color.theme_comparison_max_2_main_text)
                            )
                        )
                    )
                    Spacer(Modifier.width(5.dp))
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
                // weight(1f) stretches this card to fill the height left in its column below the
                // name row.
                ComparisonCard(
                    Modifier.weight(1f),
                    rightModel,
                    rightRangeImageUrl,
                    rightBoyImage
                )
            }
        }

        // The gap above the scale bar is 2.1% of the screen height, about 11 dp on a 540 dp tall
        // screen.
        Spacer(Modifier.height((screenHeight * 0.021f).dp))
        // The scale bar is centered horizontally, while the other children stay aligned to the
        // start.
        AQIScaleBar(Modifier.align(Alignment.CenterHorizontally))
    }

}
