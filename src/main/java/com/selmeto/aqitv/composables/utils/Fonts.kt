/*
 * Provides a composable that builds a five-weight font family from asset files and keeps it across
 * recompositions.
 */
package com.selmeto.aqitv.composables.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.selmeto.aqitv.R

// Font files are loaded from assets; their paths come from string resources.
@Composable
fun nunitoSansFontFamily(): FontFamily {
    // The current context supplies both the string resources that hold the asset paths and the
    // asset manager that reads those files.
    val context = LocalContext.current
    // remember has no keys, so the family is built once at this call site and reused until it
    // leaves composition; changes in context or resources are not picked up before then.
    return remember {
        // Each weight maps to its own file; Compose matches any other requested weight to one of
        // these five.
        FontFamily(
            Font(
                path = context.getString(R.string.font_nunito_sans_regular),
                assetManager = context.assets,
                weight = FontWeight.Normal
            ),
            Font(
                path = context.getString(R.string.font_nunito_sans_bold),
                assetManager = context.assets,
                weight = FontWeight.Bold
            ),
            Font(
                path = context.getString(R.string.font_nunito_sans_semi_bold),
                assetManager = context.assets,
                weight = FontWeight.SemiBold
            ),
            Font(
                path = context.getString(R.string.font_nunito_sans_light),
                assetManager = context.assets,
                weight = FontWeight.Light
            ),
            Font(
                path = context.getString(R.string.font_nunito_sans_extra_bold),
                assetManager = context.assets,
                weight = FontWeight.ExtraBold
            )
        )
    }
}
