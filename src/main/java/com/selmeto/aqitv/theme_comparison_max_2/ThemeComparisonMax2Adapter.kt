/*
 * Binds a list of device sensor readings to rows, each showing a pollutant icon, an uppercase
 * name, a unit, a formatted value and a coloured progress bar. The size of the whole list picks
 * one of two row layouts. More than two readings use the ItemThemeComparisonMax2Other layout;
 * otherwise the ItemThemeComparisonMax2 layout is used, and it also gets a start margin based on
 * screen width. Both bind paths look up the reading's parameter data by sensor id, then ask
 * ParameterRangesHelper for the range that holds the value, which colours and fills the bar. The
 * context captured in onCreateViewHolder is read later by onBindViewHolder.
 */
package com.selmeto.aqitv.theme_comparison_max_2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import com.app.model.ParameterRangesAndSections
import com.selmeto.aqitv.R
import com.selmeto.aqitv.databinding.ItemThemeComparisonMax2Binding
import com.selmeto.aqitv.databinding.ItemThemeComparisonMax2OtherBinding
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.utils.ParameterRangesHelper

/**
 * Rows are taken from dataset in order. parameterRangesAndSectionsArray supplies the names, units,
 * icons and ranges, matched by sensor id.
 */
class ThemeComparisonMax2Adapter(
    var dataset: ArrayList<DeviceParameter>,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from the parent each time a holder is created, so it is set before any holder is
     * bound.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemThemeComparisonMax2Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderOther(val binding: ItemThemeComparisonMax2OtherBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        /**
         * The choice depends only on list size, not on position, so every row in one list uses the
         * same holder class.
         */
        return if (dataset.size > 2) ViewHolderOther(ItemThemeComparisonMax2OtherBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
        else ViewHolder(ItemThemeComparisonMax2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = dataset[position]
        // Repeats the size test from onCreateViewHolder, which is what lets the cast below match
        // the holder that was created.
        if (dataset.size > 2) {
            (viewHolder as ViewHolderOther).binding.apply {
                var parameterDataItem =
                    ParameterRangesHelper.getParameterData(item.sensorid, parameterRangesAndSectionsArray)
                // Falling back to a default object lets the following lines read the name, unit,
                // icon and ranges without null checks.
                if (parameterDataItem == null) parameterDataItem = ParameterRangesAndSections()

                imgPollutantIcon.load(parameterDataItem.sensorIconUrl) {
                    // Coil uses this factory for this request only, so the icon source is decoded
                    // as SVG.
                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                }

                txtPollutantName.text = parameterDataItem.name.uppercase()

                // Only this layout selects the name. A TextView must be selected for marquee
                // scrolling to run when its layout asks for it.
                txtPollutantName.isSelected = true

                txtPollutantUnit.text =
                    if (item.sensorid == 1) mContext.getString(R.string.aqi) else parameterDataItem.unit

                // Whole values print without ".0". A reading like 12.0 shows "12" and 12.5 shows
                // "12.5".
                val value = if (item.sensorvalue != item.sensorvalue.toInt().toDouble()) {
                    item.sensorvalue.toString()
                } else {
                    item.sensorvalue.toInt().toString()
                }
                txtPollutantValue.text = value

                val range = ParameterRangesHelper.getParameterRangeByValue(item.sensorvalue, parameterDataItem)

                // When no range matches the value, the indicator is reset to its default colour
                // and no progress, so a recycled view does not show the previous row's state.
                if (range != null) {
                    progressIndicator.setIndicatorColor(Color.parseColor(range.color))
                    // The fill is the value as a truncated percentage of the last range's max. For
                    // example, 75 against a max of 150 gives 50.
                    progressIndicator.progress =
                        (item.sensorvalue / parameterDataItem.ranges[parameterDataItem.ranges.size - 1].max * 100).toInt()
                } else {
                    progressIndicator.setIndicatorColor()
                    progressIndicator.progress = 0
                }
            }
        } else {
            (viewHolder as ViewHolder).binding.apply {
                txtPollutantName.layoutParams =
                    (txtPollutantName.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The margin is 1% of screen width, truncated. On a display 1920 px wide
                        // it is 19 px.
                        marginStart = (mContext.resources.displayMetrics.widthPixels * 0.01f).toInt()
                    }

                var parameterDataItem =
                    ParameterRangesHelper.getParameterData(item.sensorid, parameterRangesAndSectionsArray)
                // Uses the same default fallback as the multi-item path, so the lines below never
                // see null.
                if (parameterDataItem == null) parameterDataItem = ParameterRangesAndSections()

                imgPollutantIcon.load(parameterDataItem.sensorIconUrl) {
                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                }

                txtPollutantName.text = parameterDataItem.name.uppercase()

                txtPollutantUnit.text =
                    if (item.sensorid == 1) mContext.getString(R.string.aqi) else parameterDataItem.unit

                val value = if (item.sensorvalue != item.sensorvalue.toInt().toDouble()) {
                    item.sensorvalue.toString()
                } else {
                    item.sensorvalue.toInt().toString()
                }
                txtPollutantValue.text = value

                val range = ParameterRangesHelper.getParameterRangeByValue(item.sensorvalue, parameterDataItem)

                if (range != null) {
                    progressIndicator.setIndicatorColor(Color.parseColor(range.color))
                    progressIndicator.progress =
                        (item.sensorvalue / parameterDataItem.ranges[parameterDataItem.ranges.size - 1].max * 100).toInt()
                } else {
                    progressIndicator.setIndicatorColor()
                    progressIndicator.progress = 0
                }
            }
        }
    }
}
