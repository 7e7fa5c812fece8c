/*
 * Binds a list of location readings to rows that show a pollutant icon, name, unit, value and a
 * coloured progress bar. The number of readings decides the row layout: above two readings every
 * row uses the Other binding, otherwise every row uses the plain binding, and onCreateViewHolder
 * and onBindViewHolder both apply that same size test. For each row the sensor id is resolved from
 * senDevId and sensorUnit and looked up in the shared ranges list, and the range that holds the
 * value sets the bar colour.
 */
package com.selmeto.aqitv.theme_comparison_max_2

import android.annotation.SuppressLint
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
import com.selmeto.aqitv.model.LocationParameter
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.ParameterRangesHelper

/**
 * parameterRangesAndSectionsArray is searched on every bind to find the icon, name, unit and
 * ranges for the row's sensor id.
 */
class ThemeComparisonMax2LocationAdapter(
    var dataset: ArrayList<LocationParameter>,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder and read in onBindViewHolder for strings and
     * display metrics, so it is only set once a holder has been created.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemThemeComparisonMax2Binding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderOther(val binding: ItemThemeComparisonMax2OtherBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * viewType is not used, so all rows in one list get the same layout, chosen by dataset.size:
     * three readings give the Other layout for all three rows, and two readings give the plain
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        mContext = parent.context
        return if (dataset.size > 2) {
            ViewHolderOther(
                ItemThemeComparisonMax2OtherBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        } else {
            ViewHolder(
                ItemThemeComparisonMax2Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }

    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * Both branches fill the same views in the same order, and only the plain branch also sets the
     * name's start margin.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val currentLocationParameter = dataset[position]

        if (dataset.size > 2) {
            // This cast holds only while dataset.size gives the same answer as it did when the
            // holder was created.
            viewHolder as ViewHolderOther

            val sensorId =
                Constants.getSensorIdFromSenDevId(
                    mContext,
                    currentLocationParameter.senDevId,
                    currentLocationParameter.sensorUnit
                )

            // An unknown sensor id falls back to a new ParameterRangesAndSections, so the row
            // still binds with that class's default icon, name, unit and ranges.
            val parameterItem: ParameterRangesAndSections =
                ParameterRangesHelper.getParameterData(
                    sensorId,
                    parameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()

            // The decoder factory makes Coil decode every icon through SvgDecoder, whatever the
            // URL points to.
            viewHolder.binding.imgPollutantIcon.load(parameterItem.sensorIconUrl) {
                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            }

            viewHolder.binding.txtPollutantName.text = parameterItem.name.uppercase()
            // Sensor id 1 shows the AQI string resource in place of the parameter's own unit.
            viewHolder.binding.txtPollutantUnit.text =
                if (sensorId == 1) mContext.getString(R.string.aqi) else parameterItem.unit

            // Whole values drop the decimal part: 42.0 shows "42", 42.5 shows "42.5".
            viewHolder.binding.txtPollutantValue.text =
                if (currentLocationParameter.sensorData != currentLocationParameter.sensorData.toInt()
                        .toDouble()
                )
                    currentLocationParameter.sensorData.toString()
                else
                    currentLocationParameter.sensorData.toInt().toString()

            // The range that ParameterRangesHelper finds for sensorData supplies the bar colour,
            // and a null result takes the else branch.
            val parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                currentLocationParameter.sensorData,
                parameterItem
            )

            // With no matching range the indicator is reset to its default colour and no
            // progress, so a recycled view does not keep the last row's.
            if (parameterRange != null) {
                // Color.parseColor only accepts colour strings in a form Android can parse, such
                // as #RRGGBB.
                viewHolder.binding.progressIndicator.setIndicatorColor(
                    Color.parseColor(
                        parameterRange.color
                    )
                )
                // The last range's max is taken as the scale top, which assumes ranges are ordered
                // ascending. It is set first, so that the progress is not clamped to the old max.
                if (parameterItem.ranges.isNotEmpty()) {
                    // toInt truncates, so a last range max of 500.9 gives a scale top of 500.
                    viewHolder.binding.progressIndicator.max =
                        parameterItem.ranges[parameterItem.ranges.size - 1].max.toInt()
                }

                // Progress is truncated the same way, so a reading of 42.7 fills the bar to 42.
                viewHolder.binding.progressIndicator.progress =
                    currentLocationParameter.sensorData.toInt()
            } else {
                viewHolder.binding.progressIndicator.setIndicatorColor()
                viewHolder.binding.progressIndicator.progress = 0
            }

        } else {
            viewHolder as ViewHolder

            // The name's start margin is 1% of the screen width, so a display 1920 px wide gives
            // 19 px.
            val width = mContext.resources.displayMetrics.widthPixels
            (viewHolder.binding.txtPollutantName.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = (0.01F * width).toInt()
                // The changed margin is only applied when the params are assigned back to the
                // view.
                viewHolder.binding.txtPollutantName.layoutParams = this
            }

            //get sensor id from senDevId and sensorUnit
            val sensorId =
                Constants.getSensorIdFromSenDevId(
                    mContext,
                    currentLocationParameter.senDevId,
                    currentLocationParameter.sensorUnit
                )

            // From here on the binding matches the Other branch, but it writes to the plain
            // layout's views.
            val parameterItem: ParameterRangesAndSections =
                ParameterRangesHelper.getParameterData(
                    sensorId,
                    parameterRangesAndSectionsArray
                ) ?: ParameterRangesAndSections()

            viewHolder.binding.imgPollutantIcon.load(parameterItem.sensorIconUrl) {
                decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            }

            viewHolder.binding.txtPollutantName.text = parameterItem.name.uppercase()
            viewHolder.binding.txtPollutantUnit.text =
                if (sensorId == 1) mContext.getString(R.string.aqi) else parameterItem.unit

            viewHolder.binding.txtPollutantValue.text =
                if (currentLocationParameter.sensorData != currentLocationParameter.sensorData.toInt()
                        .toDouble()
                )
                    currentLocationParameter.sensorData.toString()
                else
                    currentLocationParameter.sensorData.toInt().toString()

            val parameterRange = ParameterRangesHelper.getParameterRangeByValue(
                currentLocationParameter.sensorData,
                parameterItem
            )

            if (parameterRange != null) {
                viewHolder.binding.progressIndicator.setIndicatorColor(
                    Color.parseColor(
                        parameterRange.color
                    )
                )
                if (parameterItem.ranges.isNotEmpty()) {
                    viewHolder.binding.progressIndicator.max =
                        parameterItem.ranges[parameterItem.ranges.size - 1].max.toInt()
                }

                viewHolder.binding.progressIndicator.progress =
                    currentLocationParameter.sensorData.toInt()
            } else {
                viewHolder.binding.progressIndicator.setIndicatorColor()
                viewHolder.binding.progressIndicator.progress = 0
            }
        }
    }
}
