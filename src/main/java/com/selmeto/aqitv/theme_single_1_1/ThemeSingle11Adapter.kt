/*
 * Binds one card per PollutantAvgData entry, showing the entry's name, its average value with
 * unit, and a progress indicator. The indicator's fill is scaled against the top of the range
 * table, and its color comes from the range that contains the value. One
 * ParameterRangesAndSections object serves every row, so all cards share the same scale.
 */
package com.selmeto.aqitv.theme_single_1_1

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.model.ParameterRangesAndSections
import com.selmeto.aqitv.databinding.ItemThemeSingle11AverageBinding
import com.selmeto.aqitv.model.PollutantAvgData
import com.selmeto.aqitv.utils.ParameterRangesHelper
import java.text.DecimalFormat

class ThemeSingle11Adapter(var dataset: ArrayList<PollutantAvgData>, val parameterRangesAndSections: ParameterRangesAndSections)
    : RecyclerView.Adapter<ThemeSingle11Adapter.ViewHolder>() {

    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemThemeSingle11AverageBinding)
        : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemThemeSingle11AverageBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataset[position]

        // Only the final card has its end margin set to zero, so no gap trails the last item.
        if(position == dataset.size-1){
            holder.binding.clContainer.let {
                val params = it.layoutParams as RecyclerView.LayoutParams
                params.marginEnd = 0
                it.layoutParams = params
            }
        }

        holder.binding.txtAvgDataDuration.text = data.name

        // Whole values print without a decimal point, e.g. 42.0 gives "42". Other values go
        // through "##.##", which keeps at most two decimals, e.g. 3.14159 gives "3.14".
        holder.binding.txtPollutantValue.text = if(data.avgValue != data.avgValue.toInt().toDouble()){
            DecimalFormat("##.##").format(data.avgValue)
        } else data.avgValue.toInt().toString()

        holder.binding.txtPollutantUnit.text = data.unit ?: ""

        // Progress is the value as a percentage of the last range's max, e.g. 75 against a top max
        // of 500 gives 15. The guard skips this step when the table has no ranges.
        if (parameterRangesAndSections.ranges.isNotEmpty()) {
            holder.binding.progressIndicator.progress =
                ((data.avgValue / parameterRangesAndSections.ranges[parameterRangesAndSections.ranges.size - 1].max) * 100).toInt()
        }

        val parameterRange = ParameterRangesHelper.getParameterRangeByValue(data.avgValue, parameterRangesAndSections)

        // The indicator takes the range's color, or the default one when the value falls in no
        // range.
        if(parameterRange != null){
            holder.binding.progressIndicator.setIndicatorColor(Color.parseColor(parameterRange.color))
        } else holder.binding.progressIndicator.setIndicatorColor()

    }

}
