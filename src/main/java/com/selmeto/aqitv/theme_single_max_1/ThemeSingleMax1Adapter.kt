/*
 * Binds a list of device readings to tiles in a RecyclerView. Each tile is sized from the screen
 * or the parent's size, and each reading's name, unit, icon and color bands are looked up by
 * sensor id. onCreateViewHolder stores the context and parent that onBindViewHolder reads, so a
 * bind needs a holder created first. Each bind sets layout params for the active layout manager
 * and passes the tile size and scale fractions to custom views. It then fills in the text, loads
 * an SVG icon, and sets a progress bar measured against the last range's max.
 */
package com.selmeto.aqitv.theme_single_max_1

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.decode.SvgDecoder
import coil.fetch.SourceResult
import coil.request.ImageRequest

import com.app.model.ParameterRangesAndSections
import com.google.android.flexbox.FlexboxLayoutManager
import com.selmeto.aqitv.R
import com.selmeto.aqitv.databinding.ItemThemeSingleMax1Binding
import com.selmeto.aqitv.model.DeviceParameter
import com.selmeto.aqitv.utils.Constants
import com.selmeto.aqitv.utils.ParameterRangesHelper

import java.text.DecimalFormat
import java.util.ArrayList

import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * dataset is mutable, and every bind reads its current size to choose the layout branch and tile
 * size.
 */
class ThemeSingleMax1Adapter(var dataset: ArrayList<DeviceParameter>, val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>): RecyclerView.Adapter<ThemeSingleMax1Adapter.ViewHolder>(){
    /**
     * Both fields are lateinit, so a bind before any create throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    private lateinit var mParent: ViewGroup
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemThemeSingleMax1Binding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // Each create overwrites these with the latest parent.
        mContext = parent.context
        mParent = parent
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sensor = dataset[position]
        // Used only by the grid branch: 7 items give ceil(3.5) = 4 columns, so the second row
        // holds 3.
        val columns = ceil(dataset.size / 2.0f).toInt()
        // Fewer than five items share a single flexbox row; otherwise they fill a two-row grid
        if(dataset.size < 5){
            // Splits the full display width, not the parent width, evenly: 1920 px across 3 items
            // gives 640 px each.
            var itemWidth = (mContext.resources.displayMetrics.widthPixels / dataset.size.toFloat()).roundToInt()
            // The cast throws ClassCastException unless the RecyclerView uses a
            // FlexboxLayoutManager.
            val clContainerLayoutParams = holder.binding.clContainer.layoutParams as FlexboxLayoutManager.LayoutParams
            clContainerLayoutParams.width = itemWidth
            clContainerLayoutParams.height = FlexboxLayoutManager.LayoutParams.MATCH_PARENT
            val parentWidth = clContainerLayoutParams.width.toFloat()
            // The parent height is 0 if the RecyclerView has not been laid out yet, and every
            // scaled view then gets a zero bound.
            val parentHeight = mParent.height.toFloat()
            holder.binding.txtPollutantName.parentWidth = parentWidth
            holder.binding.txtPollutantName.parentHeight = parentHeight
            holder.binding.txtPollutantName.percentOfScreen = 0.06f
            holder.binding.txtPollutantName.isParent = true
            holder.binding.txtPollutantName.invalidate()

            holder.binding.txtPollutantValue.parentWidth = parentWidth
            holder.binding.txtPollutantValue.parentHeight = parentHeight
            holder.binding.txtPollutantValue.percentOfScreen = 0.13f
            holder.binding.txtPollutantValue.isParent = true
            holder.binding.txtPollutantValue.invalidate()

            holder.binding.txtPollutantUnit.parentWidth = parentWidth
            holder.binding.txtPollutantUnit.parentHeight = parentHeight
            holder.binding.txtPollutantUnit.percentOfScreen = 0.06f
            holder.binding.txtPollutantUnit.isParent = true
            holder.binding.txtPollutantUnit.invalidate()

            holder.binding.imgPollutantIcon.parentWidth = parentWidth
            holder.binding.imgPollutantIcon.parentHeight = parentWidth
            holder.binding.imgPollutantIcon.percentOfScreen = 0.2f
            holder.binding.imgPollutantIcon.percentOfScreenHeight = 0.14f
            holder.binding.imgPollutantIcon.isParent = true
            holder.binding.imgPollutantIcon.invalidate()

            // Reassigning the params object makes the view re-measure with the new width and
            // height.
            holder.binding.clContainer.layoutParams = clContainerLayoutParams
        }else{
            val displayWidth = mContext.resources.displayMetrics.widthPixels
            val displayHeight = mContext.resources.displayMetrics.heightPixels
            // Integer division: a 1920 px parent with 4 columns gives 480 px.
            var itemWidth = mParent.width /  columns
            Constants.logErrorWithTag("Item width", itemWidth.toString())
            // The cast throws unless the layout manager is a GridLayoutManager.
            val clContainerLayoutParams = holder.binding.clContainer.layoutParams as GridLayoutManager.LayoutParams
            // Dividing by 2.1 instead of 2 leaves room for the second row's margin: a 1000 px
            // parent gives rows of 476 px.
            clContainerLayoutParams.height = (mParent.height / 2.1f).toInt()
            // Only positions past the first row get a top margin. With 4 columns and a 1000 px
            // parent, positions 4 to 6 get 30 px, and 476 + 30 + 476 fits in 1000.
            clContainerLayoutParams.topMargin = if(position > columns - 1) (mParent.height * 0.03f).toInt() else 0

            Constants.logErrorWithTag("PArent height", mParent.height.toString())
            val parentWidth = itemWidth.toFloat()
            val parentHeight = clContainerLayoutParams.height.toFloat()
            holder.binding.txtPollutantName.parentWidth = parentWidth
            holder.binding.txtPollutantName.parentHeight = parentHeight
            holder.binding.txtPollutantName.percentOfScreen = 0.064f
            holder.binding.txtPollutantName.isParent = true
            holder.binding.txtPollutantName.invalidate()

            holder.binding.txtPollutantValue.parentWidth = parentWidth
            holder.binding.txtPollutantValue.parentHeight = parentHeight
            holder.binding.txtPollutantValue.percentOfScreen = 0.096f
            holder.binding.txtPollutantValue.isParent = true
            holder.binding.txtPollutantValue.invalidate()

            holder.binding.txtPollutantUnit.parentWidth = parentWidth
            holder.binding.txtPollutantUnit.parentHeight = parentHeight
            holder.binding.txtPollutantUnit.percentOfScreen = 0.059f
            holder.binding.txtPollutantUnit.isParent = true
            holder.binding.txtPollutantUnit.invalidate()

            holder.binding.imgPollutantIcon.parentWidth = parentWidth
            holder.binding.imgPollutantIcon.parentHeight = parentWidth
            holder.binding.imgPollutantIcon.percentOfScreen = 0.169f
            holder.binding.imgPollutantIcon.percentOfScreenHeight = 0.2740f
            holder.binding.imgPollutantIcon.isParent = true
            holder.binding.imgPollutantIcon.invalidate()

            holder.binding.clContainer.layoutParams = clContainerLayoutParams
        }

        // The lookup is by sensor id; when it returns null, an empty default entry supplies the
        // name, unit, icon and ranges.
        var data = ParameterRangesHelper.getParameterData(sensor.sensorid, parameterRangesAndSectionsArray)
        if(data == null) data = ParameterRangesAndSections()
        holder.binding.txtPollutantName.text = data.name
        // Sensor id 1 uses the aqi string resource as its unit in place of the looked-up unit.
        holder.binding.txtPollutantUnit.text = if(sensor.sensorid == 1) mContext.getString(R.string.aqi) else data.unit
        // Shows up to two decimals only when the value differs from its truncation;
        // 12.5 prints "12.5", 12.0 prints "12". DecimalFormat uses the default locale, so the
        // separator may be a comma.
        holder.binding.txtPollutantValue.text = if(sensor.sensorvalue != sensor.sensorvalue.toInt().toDouble()) DecimalFormat("##.##").format(sensor.sensorvalue) else sensor.sensorvalue.toInt().toString()
        holder.binding.imgPollutantIcon.loadSvg(data.sensorIconUrl)
        if(data.ranges.isNotEmpty())
            // Treats the last range's max as full scale: a value of 75 with a max of 300 gives a
            // progress of 25. When there are no ranges, the progress keeps whatever the recycled
            // view last showed.
            holder.binding.progressIndicator.progress = (sensor.sensorvalue / data.ranges[data.ranges.size - 1].max * 100).toInt()
        // With no matching range the indicator takes its default color.
        val range = ParameterRangesHelper.getParameterRangeByValue(sensor.sensorvalue, data)
        range?.let {
            // Color.parseColor throws IllegalArgumentException if the range color is not a
            // parseable color string.
            holder.binding.progressIndicator.setIndicatorColor(Color.parseColor(it.color))
        } ?: holder.binding.progressIndicator.setIndicatorColor()
        // Hides the divider on the last item only.
        holder.binding.divider.visibility = if(position == dataset.size - 1) View.GONE else View.VISIBLE
    }

    inner class ViewHolder(val binding: ItemThemeSingleMax1Binding): RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a Coil request that decodes every fetched source with SvgDecoder and sets the result
     * on this ImageView.
     */
    private fun ImageView.loadSvg(url: String?) {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .decoderFactory { result: SourceResult, options, _ -> SvgDecoder(result.source, options) }
            .target(this)
            .build()
        /**
         * enqueue returns at once; the image arrives asynchronously after the bind has finished.
         */
        imageLoader.enqueue(request)
    }
}
