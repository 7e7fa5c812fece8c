/*
 * Binds one row per DeviceParameter. Each row looks up that sensor's ParameterRangesAndSections by
 * sensorid and falls back to a default-constructed instance when the lookup returns null. That
 * entry supplies the SVG icon, name and unit. The raw sensor value drives the number, the progress
 * fill and, through the matching range, the condition badge, Lottie animation and indicator color.
 * Every bind also resizes the badge and indicator from the screen width, so their sizes follow the
 * display rather than the layout file.
 */
package com.selmeto.aqitv.theme_single_2_3

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.app.model.ParameterRangesAndSections
import com.selmeto.aqitv.R
import com.selmeto.aqitv.databinding.ItemThemeSingle23ParameterBinding
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.utils.FilterHelper
import com.selmeto.aqitv.utils.ParameterRangesHelper
import java.text.DecimalFormat

class ThemeSingle23Adapter(var dataset: ArrayList<DeviceParameter>, val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>) :
    RecyclerView.Adapter<ThemeSingle23Adapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before binding it, so the lateinit
     * is initialised by the time onBindViewHolder reads it.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemThemeSingle23ParameterBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemThemeSingle23ParameterBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameter = dataset[position]
        val parameterRangesAndSections = ParameterRangesHelper.getParameterData(
            parameter.sensorid,
            parameterRangesAndSectionsArray
        ) ?: ParameterRangesAndSections()

        // Coil is told to decode every icon with SvgDecoder, whatever the URL's format.
        holder.binding.imgPollutant.load(parameterRangesAndSections.sensorIconUrl) {
            decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
        }

        holder.binding.txtPollutantName.text = parameterRangesAndSections.name

        // Sensor id 1 shows the aqi string resource in place of the configured unit.
        holder.binding.txtPollutantUnit.text = if(parameter.sensorid == 1) mContext.getString(R.string.aqi) else parameterRangesAndSections.unit

        // Like the average cards, whole values print as integers, but others keep up to three
        // decimals, e.g. 0.04567 gives "0.046".
        holder.binding.txtPollutantValue.text = if (parameter.sensorvalue != parameter.sensorvalue.toInt().toDouble()) {
            DecimalFormat("##.###").format(parameter.sensorvalue)
        } else parameter.sensorvalue.toInt().toString()

        if (parameterRangesAndSections.ranges.isNotEmpty()) {
            holder.binding.progressIndicator.progress =
                ((parameter.sensorvalue / parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max) * 100).toInt()
        }

        val parameterRange = ParameterRangesHelper.getParameterRangeByValue(
            parameter.sensorvalue,
            parameterRangesAndSections
        )

        // With no matching range, the condition text, badge, animation and indicator color are
        // cleared, so a recycled row does not keep the previous reading's.
        if(parameterRange != null) {

            holder.binding.txtPollutantCondition.text = parameterRange.name.uppercase()

            // The rounded background is tinted with the range's color via SRC_IN, which keeps the
            // shape's alpha and replaces its pixels with that color.
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_rounded_corners)
            FilterHelper.setColorFilter(drawable, Color.parseColor(parameterRange.color), FilterHelper.Mode.SRC_IN)
            holder.binding.txtPollutantCondition.background = drawable

            holder.binding.animationPollutant.setAnimationFromUrl(parameterRange.lottieUrl)
            holder.binding.animationPollutant.playAnimation()

            // KeyPath "**" matches every layer, so the whole animation is drawn white whatever
            // colors its file defines.
            holder.binding.animationPollutant.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER
            ) { PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }

            holder.binding.progressIndicator.setIndicatorColor(Color.parseColor(parameterRange.color))
        } else {
            holder.binding.txtPollutantCondition.text = ""
            holder.binding.txtPollutantCondition.background = null
            holder.binding.animationPollutant.setImageDrawable(null)
            holder.binding.progressIndicator.setIndicatorColor()
        }

        // Get device screen width
        val displayMetrics = mContext.resources.displayMetrics
        val width = displayMetrics.widthPixels.toDouble()

        holder.binding.txtPollutantCondition.let{
            // These casts need both views to sit directly in a LinearLayoutCompat, and any other
            // parent layout would throw ClassCastException.
            val params = it.layoutParams as LinearLayoutCompat.LayoutParams
            // The badge is 17.1% and the indicator 11.2% of the screen width, e.g. 1920 px gives
            // 328 and 215 px.
            params.width = (0.171 * width).toInt()
            it.layoutParams = params
        }

        holder.binding.progressIndicator.let{
            val params = it.layoutParams as LinearLayoutCompat.LayoutParams
            params.width = (0.112 * width).toInt()
            it.layoutParams = params
        }
    }
}
