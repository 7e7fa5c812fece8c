package com.selmeto.aqitv.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.selmeto.aqitv.R

/**
 * A text view whose text size is a fraction of either the larger screen side or a given parent
 * width. The size is recomputed on every measure.
 */
class DynamicSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var percentOfScreen = 0.02f  // Default to 2% of the larger screen dimension
        set(value) {
            field = value
            // The new size only takes effect at the next measure pass, since the text size is set
            // in onMeasure.
            requestLayout()
        }

    var widthOffsetFactor = 0f
        set(value) {
            field = value
            requestLayout()
        }
    var parentWidth = 0f
        set(value){
            field = value
            requestLayout()
        }
    var parentHeight = 0f
        set(value){
            field = value
            requestLayout()
        }
    var isParent = false
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DynamicSizeTextView, 0, 0
        )
        try {
            percentOfScreen = attributes.getFloat(
                R.styleable.DynamicSizeTextView_percentOfScreen, 0.02f
            )
            widthOffsetFactor = attributes.getFloat(
                R.styleable.DynamicSizeTextView_widthOffsetFactor, 0f
            )
            parentWidth = attributes.getFloat(R.styleable.DynamicSizeTextView_parentWidth, 0f)
            parentHeight = attributes.getFloat(R.styleable.DynamicSizeTextView_parentHeight, 0f)
            isParent = attributes.getBoolean(R.styleable.DynamicSizeTextView_isParent, false)
        } finally {
            attributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels

        val newTextSize = if (isParent) {
            // Parent mode uses only the width. parentHeight does not affect the text size.
            percentOfScreen * parentWidth
        } else {
            // Using the larger side makes the size the same in either orientation. For example,
            // 0.02 * 1920 gives 38.4 px.
            percentOfScreen * screenWidth.coerceAtLeast(screenHeight)
        }

        // Update the text size in pixels
        setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
        // Lays the text out at the new size, so lineCount below counts its wrapped lines.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Measure the text with the new size, including padding
        val textPaint = paint
        val textWidth = textPaint.measureText(text.toString()) + paddingLeft + paddingRight
        // bottom - top covers the full glyph extent, which is more than ascent plus descent, so
        // tall glyphs are not clipped. Each wrapped line takes that height.
        val textHeight = (textPaint.fontMetrics.run { bottom - top } * lineCount + paddingTop + paddingBottom).toInt()

        // Resolve size based on available space and measured text size
        val finalWidth = resolveSize(textWidth.toInt(), widthMeasureSpec)
        // resolveSize lets EXACTLY specs win and caps the size at AT_MOST limits, unlike the image
        // view.
        val finalHeight = resolveSize(textHeight, heightMeasureSpec)

        setMeasuredDimension(finalWidth, finalHeight)
    }
}
