/*
 * Fills a RecyclerView with one row per LocationParameter, showing the pollutant name and unit
 * from the matching range entry beside the reading in sensorData. These items carry no sensor id,
 * so each bind derives one from senDevId and sensorUnit through Constants before the lookup. Row
 * layout matches the device adapter: no bottom margin on the last row, and a start margin of 1% of
 * the screen width on the name and the value.
 */
package com.selmeto.aqitv.theme_comparison_3_1

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.app.model.ParameterRangesAndSections
import com.selmeto.aqitv.databinding.ItemThemeComparison31Binding
import com.selmeto.aqitv.model.LocationParameter
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.ParameterRangesHelper
import java.text.DecimalFormat

class ThemeComparison31LocationAdapter(
    var dataset: ArrayList<LocationParameter>,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) : RecyclerView.Adapter<ThemeComparison31LocationAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder. Binding needs it both for the sensor-id lookup and for display
     * metrics.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemThemeComparison31Binding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        val binding = ItemThemeComparison31Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        mContext = parent.context

        return ViewHolder(binding)
    }

    override fun getItemCount() : Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]

        // The context-dependent id lookup runs first. When no range entry matches the result, an
        // empty ParameterRangesAndSections is used instead, so the name and unit fall back to that
        // class's defaults.
        val parameter = (ParameterRangesHelper.getParameterData(Constants.getSensorIdFromSenDevId(mContext, item.senDevId, item.sensorUnit), parameterRangesAndSectionsArray)) ?: ParameterRangesAndSections()

        // The last row has no bottom margin
        if(position == (dataset.size - 1)) {
            holder.binding.clContainer.updateLayoutParams<RecyclerView.LayoutParams> { bottomMargin = 0 }
        }

        // On a 1280-pixel-wide screen this yields 12 pixels, because 12.8 is truncated by toInt.
        holder.binding.txtPollutantB.updateLayoutParams<ConstraintLayout.LayoutParams> { marginStart = (mContext.resources.displayMetrics.widthPixels * 0.01).toInt() }
        holder.binding.txtPollutantBValue.updateLayoutParams<ConstraintLayout.LayoutParams> { marginStart = (mContext.resources.displayMetrics.widthPixels * 0.01).toInt() }

        holder.binding.txtPollutantB.text = parameter.name
        // Whole values print without decimals: 8.0 shows "8", and 8.126 shows "8.13".
        holder.binding.txtPollutantBValue.text = if(item.sensorData != item.sensorData.toInt().toDouble()) DecimalFormat("##.##").format(item.sensorData) else item.sensorData.toInt().toString()
        holder.binding.txtPollutantBUnit.text = parameter.unit
    }
}
