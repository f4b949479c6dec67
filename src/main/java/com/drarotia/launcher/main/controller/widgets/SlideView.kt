/*
 * Draws a horizontal slider as a rounded rectangle filled from the left edge up to touchX, and
 * turns drags into integer values from 0 to maxValue. Each in-bounds ACTION_MOVE updates touchX
 * and reports a live value through processChange. ACTION_UP reports the final value through
 * brightnessChange only if a drag took place. setCurrentValue maps a value back to a pixel
 * position; before layout it only stores the value in pendingValue, and onLayout reapplies it once
 * the width is known.
 */
package com.drarotia.launcher.main.controller.widgets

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

class SlideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private val paint = Paint()
    private val clipPath = Path()
    private val fillPath = Path()
    private val cornerRect = RectF()

    private var fillColor = getViewColor(R.color.SF_Color19, this)
    private var cornerRadius = pxForView(16, this).toFloat()

    /**
     * Keeps the last value passed to setCurrentValue so it can be applied after first layout, when
     * width is still zero.
     */
    private var pendingValue = 0
    private var touchX = 0f

    private var dragging = false
    var processChange: ((Int) -> Unit)? = null
    var brightnessChange: ((Int) -> Unit)? = null
    var maxValue = 255
    var enable = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!enable) {
            return super.onTouchEvent(event)
        }
        event ?: return false

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Touches at or left of 0, or past the width, are ignored, so touchX stays within
                // (0, width]. Example: x=200 on a 400 px view with maxValue 255 gives
                // 0.5*255=127.5, which rounds to 128.
                if (event.x > 0 && event.x <= width) {
                    touchX = event.x
                    dragging = true
                    processChange?.invoke((touchX / width * maxValue).roundToInt())
                    // Stops parent views from intercepting the rest of the gesture once a drag is
                    // under way.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // Uses the last accepted touchX rather than the position in the UP event.
                    brightnessChange?.invoke((touchX / width * maxValue).roundToInt())
                }
                dragging = false
            }

            else -> {
                // no-op
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()

        clipPath.reset()
        clipPath.moveTo(cornerRadius, 0f)
        clipPath.lineTo(width - cornerRadius, 0f)
        cornerRect.set(width - 2 * cornerRadius, 0f, width, 2 * cornerRadius)
        clipPath.arcTo(cornerRect, -90f, 90f, false)
        clipPath.lineTo(width, height - cornerRadius)
        cornerRect.set(width - 2 * cornerRadius, height - 2 * cornerRadius, width, height)
        clipPath.arcTo(cornerRect, 0f, 90f, false)
        clipPath.lineTo(cornerRadius, height)
        cornerRect.set(0f, height - 2 * cornerRadius, 2 * cornerRadius, height)
        clipPath.arcTo(cornerRect, 90f, 90f, false)
        clipPath.lineTo(0f, cornerRadius)
        cornerRect.set(0f, 0f, 2 * cornerRadius, 2 * cornerRadius)
        clipPath.arcTo(cornerRect, 180f, 90f, false)
        clipPath.close()

        paint.color = Color.TRANSPARENT
        canvas.drawPath(clipPath, paint)

        canvas.save()
        // Clipping to the rounded outline gives the square-cornered fill rounded corners where it
        // meets the outline.
        canvas.clipPath(clipPath)

        val touchX = touchX
        fillPath.reset()
        fillPath.moveTo(0f, 0f)
        fillPath.lineTo(touchX, 0f)
        fillPath.lineTo(touchX, height)
        fillPath.lineTo(0f, height)
        fillPath.close()

        paint.color = fillColor
        canvas.drawPath(fillPath, paint)

        canvas.restore()


        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Restores only while touchX is still unset, so a later layout pass does not undo a drag.
        if (touchX == 0f) {
            if (pendingValue != 0) {
                setCurrentValue(pendingValue)
            }
        }
    }

    fun setCurrentValue(value: Int) {
        // Values above maxValue are dropped without changing the position or pendingValue.
        if (value> maxValue) {
            return
        }
        pendingValue = value
        if (width <= 0) return
        if (maxValue <= 0) return
        // The integer division truncates before the conversion to float. Example: value 128, width
        // 400 and maxValue 255 give 51200/255 = 200.
        touchX = (value * width / maxValue).toFloat()
        invalidate()
    }
}
