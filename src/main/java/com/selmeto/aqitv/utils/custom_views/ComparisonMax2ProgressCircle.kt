/*
 * Draws a circular progress gauge overlapping a rounded capsule that shows a parameter name, its
 * value and a condition text, with an optional image centred in the circle. onMeasure sizes the
 * view as fractions of the display's pixel size, while every drawing dimension in onDraw comes
 * from the smaller of the view's width and height. Each public setter calls invalidate, so
 * changing progress, colour, texts or the image triggers a redraw. onDraw paints the capsule, then
 * the circle over its left end, the arc, the thumb and the image last. The thumb position comes
 * from updateThumbPosition, which reads the strokeWidth and thumbRadius fields that onDraw sets
 * just before calling it.
 */
package com.selmeto.aqitv.utils.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selmeto.aqitv.R
import java.text.DecimalFormat
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ComparisonMax2ProgressCircle : View {

    private var paint = Paint()
    private var backgroundCirclePaint = Paint()
    private var innerBackgroundCirclePaint = Paint()
    private var thumbPaint = Paint()

    private var capsulePaint = Paint()
    private var innerCapsulePaint = Paint()

    private var textPaint = Paint()

    /**
     * Starts at 20 only for init; onDraw overwrites it with 5% of the radius on every frame before
     * updateThumbPosition reads it.
     */
    private var strokeWidth = 20f

    /**
     * Recomputed at the top of onDraw as 7% of half the smaller side and read by
     * updateThumbPosition, so it must be set before that call.
     */
    private var thumbRadius = 20f
    /**
     * Written only by updateThumbPosition and read right after it in onDraw.
     */
    private var thumbX = 0f
    private var thumbY = 0f

    /**
     * Display pixel size, captured once in init and scaled by the percent fields in onMeasure.
     */
    private var mScreenWidth = 0
    private var mScreenHeight = 0

    private val AQI_TEXT_COLOR = Color.parseColor("#7B7B7B")
    private val AQI_CONDITION_COLOR = Color.parseColor("#323C43")

    /**
     * Used only for non-whole values, for example 3.5 prints as "3.5", keeping at most two
     * fraction digits.
     */
    private var mDecimalFormat = DecimalFormat("##.##")

    /**
     * Percentage: the sweep is 360 * progress / 100, so 25 gives a 90 degree arc; the value is not
     * clamped.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Shared by the arc, the thumb and the value text.
     */
    var progressColor = Color.RED
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Fraction of display width taken as the measured width in onMeasure.
     */
    var percentOfScreen = 0.2f
        set(value){
            field = value
            invalidate()
        }

    /**
     * Fraction of display height taken as the measured height in onMeasure.
     */
    var percentOfScreenHeight = 0.2f
        set(value){
            field = value
            invalidate()
        }

    var paramName = "-"
        set(value){
            field = value
            invalidate()
        }

    var paramCondition = "-"
        set(value){
            field = value
            invalidate()
        }

    /**
     * Whole values print without a decimal point; see onDraw.
     */
    var paramValue = 0f
        set(value){
            field = value
            invalidate()
        }

    /**
     * Null skips the image block in onDraw.
     */
    var boyDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Delegates so that attribute reading and init live in one constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ComparisonMax2ProgressCircle, defStyleAttr, 0
        )
        try {
            // With no attribute the progress is 0.1 and progressColor is 0, which is a fully
            // transparent colour int.
            progress = attributes.getFloat(R.styleable.ComparisonMax2ProgressCircle_progress, 0.1f)
            progressColor = attributes.getColor(R.styleable.ComparisonMax2ProgressCircle_progressColor, 0)
            percentOfScreen = attributes.getFloat(
                R.styleable.ComparisonMax2ProgressCircle_percentOfScreenProgressCircle, 0.2f
            )
            percentOfScreenHeight = attributes.getFloat(
                R.styleable.ComparisonMax2ProgressCircle_percentOfScreenProgressCircleHeight, 0.2f
            )
            boyDrawable = attributes.getDrawable(R.styleable.ComparisonMax2ProgressCircle_boyImage)
            paramName = attributes.getString(R.styleable.ComparisonMax2ProgressCircle_paramName) ?: "-"
            paramValue = attributes.getFloat(R.styleable.ComparisonMax2ProgressCircle_paramValue, 0f)
            paramCondition = attributes.getString(R.styleable.ComparisonMax2ProgressCircle_paramCondition) ?: "-"
        } finally {
            // In finally so the TypedArray is released even if a read throws.
            attributes.recycle()
        }
        // init only configures paints and reads the display size, so it does not depend on the
        // attribute values read above.
        init()
    }

    private fun init() {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth

        backgroundCirclePaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }

        // Its stroke width is left unset here; onDraw sets it to a quarter of the radius before
        // each use.
        innerBackgroundCirclePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.comparison_max_2_progress_inner_circle)
        }

        // Colour is assigned per frame from progressColor.
        thumbPaint.run {
            style = Paint.Style.FILL
        }

        //style the capsule paints
        capsulePaint.run {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        innerCapsulePaint.run {
            color = ContextCompat.getColor(context, R.color.comparison_max_2_progress_inner_circle)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        mScreenWidth = context.resources.displayMetrics.widthPixels
        mScreenHeight = context.resources.displayMetrics.heightPixels


        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        // Loads the typeface from the asset path held in a string resource.
        textPaint.typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.font_nunito_sans_extra_bold))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: a 400x300 view gives thumbRadius 150 * 0.07 = 10.5 and radius 139.5, leaving
        // room for the thumb inside the bounds.
        thumbRadius = min(width, height) / 2f * 0.07f
        val radius = min(width, height) / 2f - thumbRadius
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()

        /**
         * CAPSULE
         */
        val capsuleWidthF = 2.4F * radius
        val capsuleHeightF = 1.2F * radius
        // Capsule starts a quarter radius right of centre and is 2.4 radii wide; with radius 139.5
        // it spans centerX + 34.9 to centerX + 369.7.
        val capsuleXF = (radius / 4) + centerX
        // A 1.2% inset leaves a thin white rim around the inner fill.
        val capsuleInnerMargin = 0.012F * capsuleWidthF
        val capsuleYF = centerY - (capsuleHeightF / 2)

        //rect of capsule
        val capsuleRect = RectF(
            capsuleXF,
            capsuleYF,
            capsuleXF + capsuleWidthF,
            capsuleYF + capsuleHeightF)

        //draw capsule shadow
        capsulePaint.setShadowLayer(15f, 5f, 5f, ContextCompat.getColor(context, R.color.black_12_opacity))
        // First pass paints only the shadow through a transparent fill; the shadow is then cleared
        // so the white pass adds no second shadow.
        capsulePaint.color = Color.TRANSPARENT
        canvas.drawRoundRect(capsuleRect, capsuleHeightF / 2, capsuleHeightF / 2, capsulePaint)
        capsulePaint.setShadowLayer(0f, 0f, 0f, Color.BLACK)
        capsulePaint.color = Color.WHITE
        canvas.drawRoundRect(capsuleRect, capsuleHeightF / 2, capsuleHeightF / 2, capsulePaint)

        //draw inner capsule
        val innerCapsuleRect = RectF(
            capsuleXF + capsuleInnerMargin,
            capsuleYF + capsuleInnerMargin,
            capsuleXF + capsuleWidthF - capsuleInnerMargin,
            capsuleYF + capsuleHeightF - capsuleInnerMargin)
        canvas.drawRoundRect(innerCapsuleRect, capsuleHeightF / 2, capsuleHeightF / 2, innerCapsulePaint)

        //Inside capsule - draw text
        val textCapsuleXF = capsuleRect.left + 0.63f * capsuleWidthF

        /**
         * PARAM NAME
         */
        val paramNameXF = textCapsuleXF
        // Text is centre-aligned at 63% of the capsule width, that is centerX + 1.762 * radius,
        // outside the circle that covers the capsule's left end; baselines sit at 25%, 60% and 85%
        // of the capsule height.
        val paramNameYF = capsuleRect.top + 0.25F * capsuleHeightF
        textPaint.color = AQI_TEXT_COLOR
        // Text sizes scale with capsule width: 9.7% for name and condition, 18.1% for the value.
        textPaint.textSize = 0.097F * capsuleWidthF
        canvas.drawText(paramName, paramNameXF, paramNameYF, textPaint)

        /**
         * PARAM VALUE
         */
        val paramValueXF = capsuleRect.left + 0.63f * capsuleWidthF
        val paramValueYF = capsuleRect.top + 0.6F * capsuleHeightF
        textPaint.color = progressColor
        textPaint.textSize = 0.181F * capsuleWidthF

        // 42.0 becomes "42" through toInt, while 42.5 differs from its truncation and goes through
        // mDecimalFormat.
        val paramValText =
            if (paramValue != paramValue.toInt().toFloat()) {
                mDecimalFormat.format(paramValue)
            } else {
                paramValue.toInt().toString()
            }
        canvas.drawText(paramValText, paramValueXF, paramValueYF, textPaint)

        /**
         * PARAM Condition
         */
        val paramConditionXF = capsuleRect.left + 0.63f * capsuleWidthF
        val paramConditionYF = capsuleRect.top + 0.85F * capsuleHeightF
        textPaint.color = AQI_CONDITION_COLOR
        textPaint.textSize = 0.097F * capsuleWidthF
        canvas.drawText(paramCondition, paramConditionXF, paramConditionYF, textPaint)

        /**
         * CIRCLE
         */

        backgroundCirclePaint.setShadowLayer(15f, 5f, 5f, ContextCompat.getColor(context, R.color.black_12_opacity))
        // Same shadow-then-fill order as the capsule; drawing after the capsule makes the white
        // circle cover its left end.
        backgroundCirclePaint.color = Color.TRANSPARENT
        canvas.drawCircle(centerX, centerY, radius, backgroundCirclePaint)

        backgroundCirclePaint.setShadowLayer(0f, 0f, 0f, Color.BLACK)
        backgroundCirclePaint.color = Color.WHITE
        canvas.drawCircle(centerX, centerY, radius, backgroundCirclePaint)

        //draw inner circle
        innerBackgroundCirclePaint.strokeWidth = 0.25F * radius
        // A stroke of 0.25r centred on 0.85r fills the ring from 0.725r to 0.975r.
        canvas.drawCircle(centerX, centerY, radius - 0.15f * radius, innerBackgroundCirclePaint)

        //draw progress arc
        paint.color = progressColor
        // The field is updated here because updateThumbPosition reads it.
        strokeWidth = 0.05F * radius
        paint.strokeWidth = strokeWidth

        // Insetting by half the stroke keeps the arc's outer edge on the circle's edge.
        val revisedRadius = radius - strokeWidth / 2f

        val rect = RectF(
            centerX - revisedRadius,
            centerY - revisedRadius,
            centerX + revisedRadius,
            centerY + revisedRadius
        )

        //start drawing arc from bottom
        canvas.drawArc(rect, 90f, 360 * progress / 100 ,false, paint)

        // Must follow the thumbRadius and strokeWidth assignments above; it places the thumb on
        // the arc's centre line.
        updateThumbPosition()

        thumbPaint.color = progressColor
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint)

        /**
         * BOY
         */
        boyDrawable?.let { boyDrawable ->

            val intrinsicWidth = boyDrawable.intrinsicWidth
            val intrinsicHeight = boyDrawable.intrinsicHeight

            val calculatedWidth : Int
            val calculatedHeight : Int
            when{
                // The shorter side becomes 20% of view width with the aspect kept: width 400 and
                // intrinsic 50x100 give 80x160.
                intrinsicHeight > intrinsicWidth -> {
                    calculatedWidth = (width * 0.2 ).toInt()
                    calculatedHeight = (width * 0.2 * (intrinsicHeight.toFloat()/intrinsicWidth)).toInt()
                }

                intrinsicWidth > intrinsicHeight -> {
                    calculatedHeight = (width * 0.2 ).toInt()
                    calculatedWidth = (width * 0.2 * (intrinsicWidth.toFloat()/intrinsicHeight)).toInt()
                }

                else -> {
                    calculatedHeight = (width * 0.2 ).toInt()
                    calculatedWidth = (width * 0.2).toInt()
                }
            }
            // Centred on the view, which is also the circle's centre.
            val leftX = (width - calculatedWidth) / 2
            val topY = (height - calculatedHeight) / 2

            boyDrawable.setBounds(
                leftX,
                topY,
                leftX + calculatedWidth,
                topY + calculatedHeight
            )

            boyDrawable.draw(canvas)

        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A 1920x1080 display with both fractions at 0.2 gives a 384x216 view.
        val w = (mScreenWidth  * percentOfScreen).toInt()
        val h = (mScreenHeight *percentOfScreenHeight).toInt()

        View.resolveSize(w, widthMeasureSpec)
        View.resolveSize(h, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    private fun updateThumbPosition() {
        // Subtracting half the stroke and the thumb radius matches the arc's centre-line radius
        // used in onDraw.
        val radius = min(width, height) / 2 - strokeWidth / 2f - thumbRadius
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()

        // Canvas y grows downward, so 90 degrees is the bottom and progress 25 gives 180 degrees,
        // the left side, moving clockwise like drawArc.
        val angleInDegrees = 90 + (360 * progress / 100) // Start from the bottom (90 degrees offset)
        val angleInRadians = Math.toRadians(angleInDegrees.toDouble())

        thumbX = (centerX + radius * cos(angleInRadians)).toFloat()
        thumbY = (centerY + radius * sin(angleInRadians)).toFloat()
    }
}
