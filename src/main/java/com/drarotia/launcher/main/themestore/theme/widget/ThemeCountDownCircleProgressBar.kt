/*
 * Draws a full track circle and, over it, a clockwise arc starting at the top whose sweep is
 * currentValue's share of maxValue. Setting the two values does not redraw the view, so callers
 * set both and then call invalidate. Both paints use the same 2-pixel-for-view stroke, so the arc
 * lies exactly on the track.
 */
package com.drarotia.launcher.main.themestore.theme.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util.ui.getViewColor
import app.util.ui.pxForView
import com.drarotia.launcherv4.R

class ThemeCountDownCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val arcRect = RectF()

    /**
     * Nothing clamps these; the arc is drawn only when both are above zero.
     */
    var maxValue = 0
    var currentValue = 0

    init {
        trackPaint.color = getViewColor(R.color.SF_Color35, this)
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = pxForView(2, this).toFloat()

        progressPaint.color = getViewColor(R.color.Title_10, this)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = pxForView(2, this).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2.0f
        val centerY = height / 2.0f
        // Half the stroke width is subtracted so the stroke's outer edge stays inside the view's
        // bounds.
        val radius = centerX.coerceAtMost(centerY) - progressPaint.strokeWidth / 2

        canvas.drawCircle(centerX, centerY, radius, trackPaint)

        if (maxValue > 0 && currentValue > 0) {
            arcRect.set(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
            )

            // For example, 30 of 120 gives 90 degrees, drawn clockwise from -90, which is the top
            // of the circle.
            val sweepAngle = currentValue.toFloat() / maxValue * 360
            canvas.drawArc(
                arcRect, -90f,
                sweepAngle, false, progressPaint
            )
        }
    }
}
