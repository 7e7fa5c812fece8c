/*
 * Image view whose measured size is a fraction either of the display's pixel size or of
 * parentWidth and parentHeight supplied through attributes or setters. isParent picks which base
 * is used, and each setter requests layout so new values apply at the next measure. onMeasure
 * replaces whatever size the superclass derived from the image and the measure spec.
 */
package com.selmeto.aqitv.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.selmeto.aqitv.R

class DynamicSizeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    var percentOfScreen = 0.1f
        set(value) {
            field = value
            requestLayout()
        }
    var percentOfScreenHeight = 0.1f
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Read only when isParent is true; the default 0 yields a zero size.
     */
    var parentWidth = 0f
        set(value) {
            field = value
            requestLayout()
        }
    var parentHeight = 0f
        set(value) {
            field = value
            requestLayout()
        }

    var isParent = false
        set(value) {
            field = value
            requestLayout()
        }

    init {
        // Defaults are a 0.1 fraction and zero parent sizes.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicSizeImageView, 0, 0)
        try {
            percentOfScreen = attributes.getFloat(R.styleable.DynamicSizeImageView_percentOfScreenImage, 0.1f)
            percentOfScreenHeight = attributes.getFloat(R.styleable.DynamicSizeImageView_percentOfScreenImageHeight, 0.1f)
            parentWidth = attributes.getFloat(R.styleable.DynamicSizeImageView_parentWidthImage, 0f)
            parentHeight = attributes.getFloat(R.styleable.DynamicSizeImageView_parentHeightImage, 0f)
            isParent = attributes.getBoolean(R.styleable.DynamicSizeImageView_isParentImage, false)
        } finally {
            attributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass result is overwritten by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels

        // Example: isParent with parentWidth 500 and percentOfScreen 0.1 gives a width of 50
        // pixels.
        val (newWidth, newHeight) = if (isParent) {
            Pair((parentWidth * percentOfScreen).toInt(), (parentHeight * percentOfScreenHeight).toInt())
        } else {
            Pair((screenWidth * percentOfScreen).toInt(), (screenHeight * percentOfScreenHeight).toInt())
        }

        setMeasuredDimension(newWidth, newHeight)
    }
}
