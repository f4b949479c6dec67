/*
 * Draws a percentage label in the centre of the view, surrounded by a ring of 50 short tick lines;
 * the ticks below a progress fraction are drawn at full alpha and the rest at 20%. onSizeChanged
 * sets the centre and radius that onDraw relies on. setProgress stores the label value and sets
 * animatedProgress, which decides how many ticks are lit, then invalidates. setProgressX also
 * resets the frame state (currentFrame, textDuration, factor) and starts a GearAnimator thread on
 * this view, which is exposed to it through stepIndex, stepDuration and speedFactor.
 */
package com.drarotia.launcher.main.carservice.utilities.item.mem.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.animation.GearAnimator
import app.util.ui.dpToPx
import app.util.ui.getColor
import com.drarotia.launcherv4.R
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class CircleGearView2 @JvmOverloads constructor(mContext: Context, set: AttributeSet? = null) : View(mContext, set){

    private var paint: Paint? = null
    private var centerX: Int = 0
    private var centerY: Int = 0
    private var radius: Int = 0
    private var textColor: Int = getColor(R.color.SF_Color12, context)
    private var ringColor: Int = getColor(R.color.SF_Color12, context)
    private var textSize: Float = dpToPx(16, context).toFloat()
    /**
     * Each tick is inset long, and half of inset is kept clear between the ring and the view's
     * shorter edge.
     */
    private var inset: Float = dpToPx(8, context).toFloat()
    private var strokeWidth: Float = dpToPx(1, context).toFloat()
    /**
     * Only the label uses this, and setProgress can leave it above maxProgress.
     */
    private var progress: Int = 1
    private val maxProgress: Int = 100

    private var animationTime: Long = 600

    init {
        this.setWillNotDraw(false)
        paint = Paint()
    }

    //绘制
    override fun onDraw(canvas: Canvas) {

        canvas.save()
        paint?.strokeWidth = 0f

        paint?.color = textColor
        paint?.isAntiAlias = true
        paint?.style = Paint.Style.FILL

        paint?.textSize = textSize
        val percentage = "$progress%"
        val width = paint?.measureText(percentage)
        val bounds = Rect()
        paint?.getTextBounds(percentage, 0, percentage.length, bounds)
        val height = bounds.height()
        // The x value centres the measured text width; putting the baseline half the glyph-bounds
        // height below centerY roughly centres the text vertically.
        canvas.drawText(percentage, centerX - width?.div(2)!!, height?.div(2f)!! + centerY, paint!!)

        //绘制360度内的所有刻度线
        paint?.strokeWidth = strokeWidth
        // 50 ticks over 360° places them 7.2° apart.
        for (i in 0 until 50) {
            paint?.color = ringColor
            // The division is in Double, so animatedProgress 51.0 gives 25.5 and lights ticks 0
            // through 25, while 101.0 lights all 50.
            if (i < animatedProgress / maxProgress * 50) paint?.alpha = 255   //已达进度的刻度高亮

            else paint?.alpha = (255 * 0.2f).toInt()

            //获取并转换当前刻度的弧度
            val scaleRadius = radius.toFloat()
            var pointX = centerX.toFloat()
            var pointY = centerY.toFloat()
            // i = 0 gives 270°, which is the top of the ring because screen y grows downward; each
            // step adds 7.2° clockwise.
            val angle = (i * 1.0f / 50 * maxProgress * 360f / maxProgress + 270f) % 360f
            // Each branch folds the angle into a first-quadrant angle and sets the signs by hand,
            // which gives the same point as centre plus (cos, sin) of the angle times the radius.
            when {
                angle < 90f -> {
                    val radians = (angle * PI / 180.0).toFloat()
                    pointX += cos(radians.toDouble()).toFloat() * scaleRadius
                    pointY += sin(radians.toDouble()).toFloat() * scaleRadius
                }
                angle == 90f -> pointY += scaleRadius
                angle > 90f && angle < 180f -> {
                    val radians = ((180 - angle) * PI / 180.0).toFloat()
                    pointX -= cos(radians.toDouble()).toFloat() * scaleRadius
                    pointY += sin(radians.toDouble()).toFloat() * scaleRadius
                }
                angle == 180f -> pointX -= scaleRadius
                angle > 180f && angle < 270f -> {
                    val radians = ((angle - 180) * PI / 180.0).toFloat()
                    pointX -= cos(radians.toDouble()).toFloat() * scaleRadius
                    pointY -= sin(radians.toDouble()).toFloat() * scaleRadius
                }
                angle == 270f -> pointY -= scaleRadius
                else -> {
                    val radians = ((360f - angle) * PI / 180.0).toFloat()
                    pointX += cos(radians.toDouble()).toFloat() * scaleRadius
                    pointY -= sin(radians.toDouble()).toFloat() * scaleRadius
                }
            }
            val scalePoint = PointF(pointX, pointY)
            // The weight radius1/(radius1+radius2) reduces to (radius - inset)/radius, so (x, y)
            // lies on the same ray at radius - inset; for example, radius 92 and inset 16 gives
            // 76.
            val radius1: Float = 1f * radius / inset
            val radius2: Float = 1f * radius / (radius - inset)
            val x: Float = (radius1 * scalePoint.x + centerX * radius2) / (radius1 + radius2)
            val y: Float = (radius1 * scalePoint.y + centerY * radius2) / (radius1 + radius2)

            // This reduces to scalePoint, so each tick runs from the ring inward by inset.
            val innerX: Float = (scalePoint.x * 2 - x + x) / 2
            val innerY: Float = (scalePoint.y * 2 - y + y) / 2
            //绘制刻度线
            canvas.drawLine(innerX, innerY, x, y, paint!!)
        }

        canvas.restore()
    }

    @Synchronized
    fun setProgress(value: Int) {
        var value = value
        // A negative input shows 0% and lights only tick 0.
        if (value < 0) {
            this.progress = 1
            value = 0
        }
        this.progress = value

        require(value >= 0) { "progress not less than 0" }
        // Here progress keeps the raw value, so the label can read 150%, while animatedProgress is
        // capped at 101 and lights every tick; otherwise it becomes value + 1.
        if (value > maxProgress) {
            animatedProgress = (maxProgress + 1).toDouble()
            value = maxProgress
        }
        if (value <= maxProgress) {
            animatedProgress = (value + 1).toDouble()
            invalidate()
        }
    }

    var textDuration = 0f

    var factor = 0.0

    /**
     * onDraw compares this against maxProgress to choose the lit ticks.
     */
    var animatedProgress = 0.0

    var currentFrame: Int = 0

    /** The frame the fill animation is at (currentFrame), as GearAnimator steps it. */
    var stepIndex: Int
        get() = currentFrame
        set(value) {
            currentFrame = value
        }

    /** Number of frames the fill animation runs (textDuration). */
    val stepDuration: Float
        get() = textDuration

    /** Growth factor of the fill per frame squared (factor). */
    val speedFactor: Double
        get() = factor

    /**
     * Resets the state after setProgress: textDuration = 600/10 = 60 and factor = 200/3600 ≈
     * 0.056, and animatedProgress goes back to 0, so no tick is lit until the GearAnimator thread
     * changes it.
     */
    fun setProgressX(value: Int) {
        setProgress(value)
        textDuration = 0f
        factor = 0.0
        textDuration = (animationTime / 10).toFloat()
        animatedProgress = 0.0
        factor = (200f / (textDuration * textDuration)).toDouble()
        currentFrame = 0
        Thread(GearAnimator(this,value)).start()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2
        centerY = h / 2
        // For a 200×300 px view with inset 16 px, the centre is (100,150) and the radius is 100 −
        // 8 = 92.
        radius = (centerX.coerceAtMost(centerY) - inset / 2).toInt()
        super.onSizeChanged(w, h, oldw, oldh)
    }


    companion object{
        private const val ZERO_VALUE: Int = 0
    }
}
