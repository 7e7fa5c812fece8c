/*
 * Shows each ParameterRange as a legend row, with a line in the range's colour and the range's
 * name beside it. Every bind hides the min and max labels of the shared single-theme range layout,
 * and the name always uses this theme's main text colour. Only the colour and the name come from
 * the data.
 */
package com.selmeto.aqitv.theme_comparison_max_2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.model.ParameterRange
import com.selmeto.aqitv.R
import com.selmeto.aqitv.databinding.ItemThemeSingle11RangeBinding

class ThemeComparisonMax2RangeAdapter(
    var dataset: List<ParameterRange>,
) : RecyclerView.Adapter<ThemeComparisonMax2RangeAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and used during binding to resolve the text colour resource.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemThemeSingle11RangeBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val themeSingle11RangeBinding = ItemThemeSingle11RangeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(themeSingle11RangeBinding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val parameterRangeItem = dataset[position]

        // Visibility is set again on every bind, so recycled holders also keep both labels hidden.
        holder.binding.txtMin.visibility = View.GONE
        holder.binding.txtMax.visibility = View.GONE

        // Color.parseColor needs a colour string Android can parse, such as #RRGGBB.
        holder.binding.clRangeLine.setBackgroundColor(Color.parseColor(parameterRangeItem.color))
        holder.binding.txtCondition.text = parameterRangeItem.name
        holder.binding.txtCondition.setTextColor(
            ContextCompat.getColor(mContext, R.color.theme_comparison_max_2_main_text)
        )
    }
}
