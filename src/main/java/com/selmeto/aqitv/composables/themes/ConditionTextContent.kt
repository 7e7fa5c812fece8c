/*
 * Draws the condition text from a ComparisonUiModel in white, semi-bold Nunito Sans, with padding
 * and font size scaled from the screen values passed in.
 */
package com.selmeto.aqitv.composables.themes

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selmeto.aqitv.composables.utils.nunitoSansFontFamily

// Condition label of the first pollutant, sized relative to the screen
@Composable
private fun ConditionTextContent(
    model: ComparisonUiModel,
    screenWidth: Int,
    screenHeight: Int,
    minDimension: Int
) {
    // Each size is a fixed fraction of a screen value used directly as dp or sp; for example, 1920
    // by 1080 with minDimension 1080 gives about 38.4 dp and 7.6 dp of padding and 49.7 sp text.
    Text(
        text = model.pollutant1Condition,
        modifier = Modifier.padding(
            horizontal = (screenWidth * 0.02f).dp,
            vertical = (screenHeight * 0.007f).dp
        ),
        color = Color.White,
        fontSize = (minDimension * 0.046f).sp,
        fontFamily = nunitoSansFontFamily(),
        fontWeight = FontWeight.SemiBold
    )
}
