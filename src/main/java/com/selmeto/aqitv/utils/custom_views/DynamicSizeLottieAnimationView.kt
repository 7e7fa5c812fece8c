package com.selmeto.aqitv.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.selmeto.aqitv.R

/**
 * A Lottie animation view sized as fractions of the screen. The measure specs from the parent are
 * never consulted.
 */
class DynamicSizeLottieAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LottieAnimationView(context, attrs, defStyleAttr) {

    // Read once from the layout attributes; no caller changes them later.
    private var percentOfScreen = 0.1f
    private var percentOfScreenHeight = 0.1f

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.DynamicSizeLottieAnimationView, 0, 0)
        try {
            percentOfScreen = attributes.getFloat(R.styleable.DynamicSizeLottieAnimationView_percentOfScreenLottie, 0.1f)
            percentOfScreenHeight = attributes.getFloat(R.styleable.DynamicSizeLottieAnimationView_percentOfScreenLottieHeight, 0.1f)
        } finally {
            attributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels

        setMeasuredDimension((screenWidth * percentOfScreen).toInt(), (screenHeight * percentOfScreenHeight).toInt())
    }
}
