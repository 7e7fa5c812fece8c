/*
 * Renders the legend of a range table, one row per ParameterRange, with a colored line, the
 * range's name and its bounds. Only the first row shows its min, so each boundary between
 * neighbouring rows appears once, as the previous row's max. The last row's max gets a "+" to mark
 * an open top end.
 */
package com.selmeto.aqitv.theme_single_1_1

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.model.ParameterRange
import com.selmeto.aqitv.databinding.ItemThemeSingle11RangeBinding
import java.text.DecimalFormat

class ThemeSingle11RangeAdapter(var dataset: ArrayList<ParameterRange>) : RecyclerView.Adapter<ThemeSingle11RangeAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemThemeSingle11RangeBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemThemeSingle11RangeBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parameterRange = dataset[position]

        holder.binding.txtMin.visibility = if(position == 0) View.VISIBLE else View.GONE

        holder.binding.txtMin.text = if(parameterRange.min != parameterRange.min.toInt().toDouble()){
            DecimalFormat("##.##").format(parameterRange.min)
        } else parameterRange.min.toInt().toString()

        // The branch yields either a formatted String or an Int, and the template turns both into
        // text, e.g. a last max of 300.0 shows as "300+".
        holder.binding.txtMax.text = (if(parameterRange.max != parameterRange.max.toInt().toDouble()){
            DecimalFormat("##.##").format(parameterRange.max)
        } else parameterRange.max.toInt()).let {
            if(position == dataset.size-1){
                "$it+"
            } else "$it"
        }

        // Color.parseColor throws IllegalArgumentException if the range's color string is not in a
        // form it accepts.
        holder.binding.clRangeLine.setBackgroundColor(Color.parseColor(parameterRange.color))

        holder.binding.txtCondition.text = parameterRange.name
    }

}
