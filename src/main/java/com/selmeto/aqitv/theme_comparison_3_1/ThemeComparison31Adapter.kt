/*
 * Fills a RecyclerView with one row per DeviceParameter, showing the pollutant name and unit from
 * the matching range entry beside its reading. Each bind looks up the item's sensorid in the
 * shared ranges list. It removes the bottom margin on the last row and sets the start margin of
 * the name and the value to 1% of the screen width.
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
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.utils.ParameterRangesHelper
import java.text.DecimalFormat

class ThemeComparison31Adapter(
    var dataset: ArrayList<DeviceParameter>,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) : RecyclerView.Adapter<ThemeComparison31Adapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder. onBindViewHolder reads display metrics from it, so it must
     * be set before any row is bound.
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

        // If no range entry matches, an empty ParameterRangesAndSections stands in, so the row
        // still binds, using that class's default name and unit.
        val parameter = (ParameterRangesHelper.getParameterData(item.sensorid, parameterRangesAndSectionsArray)) ?: ParameterRangesAndSections()

        // The last row has no bottom margin
        if(position == (dataset.size - 1)) {
            holder.binding.clContainer.updateLayoutParams<RecyclerView.LayoutParams> { bottomMargin = 0 }
        }

        // On a 1920-pixel-wide screen, 1920 × 0.01 = 19.2, and toInt truncates this to a 19-pixel
        // margin.
        holder.binding.txtPollutantB.updateLayoutParams<ConstraintLayout.LayoutParams> { marginStart = (mContext.resources.displayMetrics.widthPixels * 0.01).toInt() }
        holder.binding.txtPollutantBValue.updateLayoutParams<ConstraintLayout.LayoutParams> { marginStart = (mContext.resources.displayMetrics.widthPixels * 0.01).toInt() }

        holder.binding.txtPollutantB.text = parameter.name
        // Whole values print without decimals: 12.0 shows "12", and 12.345 shows "12.35" with at
        // most two decimals.
        holder.binding.txtPollutantBValue.text = if(item.sensorvalue != item.sensorvalue.toInt().toDouble()) DecimalFormat("##.##").format(item.sensorvalue) else item.sensorvalue.toInt().toString()
        holder.binding.txtPollutantBUnit.text = parameter.unit
    }
}
