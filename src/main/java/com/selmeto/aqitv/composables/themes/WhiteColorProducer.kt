/*
 * Provides constant white through Compose's ColorProducer interface as a single shared object.
 */
package com.selmeto.aqitv.composables.themes

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

private object WhiteColorProducer : ColorProducer {
    override fun invoke(): Color = Color.White
}
