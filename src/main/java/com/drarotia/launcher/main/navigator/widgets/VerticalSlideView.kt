/*
 * A vertical slider drawn as a rounded track whose lower part is filled up to the current level,
 * with a white knob on the fill's top edge. Dragging sets progressHeight in pixels, then converts
 * it to a 0..maxValue number for processChange on each move and for brightnessChange on release.
 * setCurrentValue goes the other way, turning a value into progressHeight. onLayout reapplies a
 * value that was stored before the view had a height.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.util.ui.getViewColor
import app.util.ui.pxForView
import com.drarotia.launcherv4.R
import kotlin.math.roundToInt

class VerticalSlideView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    var maxValue = 255
    var processChange: ((Int) -> Unit)? = null
    var brightnessChange: ((Int) -> Unit)? = null
    /**
     * When false, touches go to the default View handling and neither callback fires.
     */
    var enable = true
    private var paint = Paint()

    private var dragging = false
    private var cornerRadius = 3.pxForView(this).toFloat()
    private val circleRadius = 6.pxForView(this).toFloat()

    private var currentValue = 0

    private var progressHeight = 0.0f
    private var fillColor = R.color.SF_Color12.getViewColor(this)

    /**
     * ACTION_DOWN is not handled but still returns true, which keeps the following MOVE and UP
     * events coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enable) return super.onTouchEvent(event)
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Only moves inside the padded track count; e.g. height 110 with padding 5 and 5
                // and y 30 gives progressHeight 75, and 75 / 100 * 255 rounds to 191.
                if (event.y > paddingTop && event.y <= height - paddingBottom) {
                    progressHeight = height - paddingBottom - event.y
                    dragging = true
                    processChange?.invoke(
                        ((progressHeight / (height - paddingTop - paddingBottom) * maxValue).roundToInt())
                    )
                    // Stops a scrolling parent from taking over the gesture once a drag starts.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap with no move sends nothing; on release the view reports the same value
                // that the last move reported.
                if (dragging) {
                    brightnessChange?.invoke(
                        ((progressHeight / (height - paddingTop - paddingBottom) * maxValue).roundToInt())
                    )
                }
                dragging = false
            }
        }
        invalidate()
        return true
    }

    private val outlinePath = Path()
    private val fillPath = Path()
    private val arcRect = RectF()  // 用于绘制圆角矩形

    /**
     * The background color is looked up on every draw, while fillColor was resolved once at
     * construction.
     */
    override fun onDraw(canvas: Canvas) {
        // 获取填充矩形的坐标和尺寸
        val rectLeft = paddingLeft.toFloat()
        val rectTop = paddingTop.toFloat()
        val rectWidth = width - paddingLeft - paddingRight.toFloat()
        val rectHeight = height - paddingTop - paddingBottom.toFloat()

        val rectRight = rectLeft + rectWidth
        val rectBottom = rectTop + rectHeight

        paint.isAntiAlias = true


        // 创建圆角矩形路径（外框）
        outlinePath.reset()
        outlinePath.moveTo(rectLeft + cornerRadius, rectTop)  // 开始于上边顶点，带圆角
        outlinePath.lineTo(rectRight - cornerRadius, rectTop)  // 绘制上边

        // 右上角圆角
        arcRect.set(rectRight - 2 * cornerRadius, rectTop, rectRight, rectTop + 2 * cornerRadius)
        outlinePath.arcTo(arcRect, -90f, 90f, false)

        outlinePath.lineTo(rectRight, rectBottom - cornerRadius)  // 绘制右边

        // 右下角圆角
        arcRect.set(rectRight - 2 * cornerRadius, rectBottom - 2 * cornerRadius, rectRight, rectBottom)
        outlinePath.arcTo(arcRect, 0f, 90f, false)

        outlinePath.lineTo(rectLeft + cornerRadius, rectBottom)  // 绘制下边

        // 左下角圆角
        arcRect.set(rectLeft, rectBottom - 2 * cornerRadius, rectLeft + 2 * cornerRadius, rectBottom)
        outlinePath.arcTo(arcRect, 90f, 90f, false)

        outlinePath.lineTo(rectLeft, rectTop + cornerRadius)  // 绘制左边

        // 左上角圆角
        arcRect.set(rectLeft, rectTop, rectLeft + 2 * cornerRadius, rectTop + 2 * cornerRadius)
        outlinePath.arcTo(arcRect, 180f, 90f, false)

        outlinePath.close()

        // 绘制圆角矩形背景
        paint.color = R.color.SF_Color25.getViewColor(this)
        canvas.drawPath(outlinePath, paint)

        // 保存画布，用于裁剪
        canvas.save()

        // 设置裁剪路径
        canvas.clipPath(outlinePath)

        // 填充路径（从底部到顶部变化）
        val topHeight = rectBottom - progressHeight
        fillPath.reset()
        fillPath.moveTo(rectLeft, rectBottom)  // 左下角
        fillPath.lineTo(rectRight, rectBottom)  // 右下角
        fillPath.lineTo(rectRight, topHeight)   // 右上角变化位置
        fillPath.lineTo(rectLeft, topHeight)    // 左上角变化位置
        fillPath.close()

        // 绘制填充路径
        paint.color = fillColor
        canvas.drawPath(fillPath, paint)

        // 绘制完填充路径后，恢复画布到裁剪之前的状态
        canvas.restore()

        // 画中间的圆圈
        paint.color = Color.WHITE
        // This is drawn after restore, so the knob is not clipped and can extend past the track's
        // ends.
        canvas.drawCircle(rectLeft + rectWidth / 2, topHeight, circleRadius, paint)

        super.onDraw(canvas)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Covers setCurrentValue called before layout, when a zero height made it return early
        // after storing the value.
        if (progressHeight == 0.0f && currentValue != 0) {
            setCurrentValue(currentValue)
        }
    }

    fun setCurrentValue(value: Int) {
        // Values above maxValue are dropped without being stored, so the previous level stays.
        if (value > maxValue) return
        currentValue = value
        val height = height - paddingTop - paddingBottom
        if (height <= 0) return
        if (maxValue <= 0) return
        // Integer math truncates before the conversion: a 100 px track with value 7 and maximum 15
        // gives 700 / 15 = 46 px.
        progressHeight = (height * value / maxValue).toFloat()
        invalidate()
    }

}
