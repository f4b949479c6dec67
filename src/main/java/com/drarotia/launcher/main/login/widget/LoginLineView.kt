/*
 * Draws a vertical dashed line whose dashes are left out over three fixed ranges listed in
 * segments. All sizes pass through pxForView. onMeasure fixes the view to the stroke width by 184
 * units high. onDraw walks down the view in strides of dash plus gap, checks each gap-long piece
 * against the segments, and trims pieces that cross a segment boundary.
 */
package com.drarotia.launcher.main.login.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcherv4.R
import app.util.ui.getViewColor
import app.util.ui.pxForView

class LoginLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs, 0) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val color = getViewColor(R.color.SF_Color12, this)
    private val dashLength = pxForView(3, this).toFloat()
    private val strokeWidth = pxForView(1, this).toFloat()
    private val gapLength = pxForView(3, this).toFloat()
    /**
     * Each pair is a start and end offset from the top; pieces falling between them are not drawn.
     */
    private val segments = arrayListOf(
        pxForView(17, this).toFloat() to pxForView(41, this).toFloat(),
        pxForView(81, this).toFloat() to pxForView(105, this).toFloat(),
        pxForView(142, this).toFloat() to pxForView(166, this).toFloat()
    )

    init {
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        // The first piece starts one stride down, not at 0; with dash and gap of 3 the pieces
        // start at 6, 12, 18 and so on.
        var drawN = 0f
        while (true) {
            drawN += dashLength + gapLength;
            if (drawN > height) break;
            // Finds a segment that begins inside this piece; the piece is then cut short so it
            // ends at the segment's start.
            val skipped = segments.find {
                drawN < it.first && drawN + gapLength > it.first
            }
            if (skipped != null) {
                canvas.drawLine(0f, drawN, 0f, skipped.first, paint)
            } else if (segments.find { drawN >= it.first && drawN + gapLength <= it.second } != null) {
                // inside a segment: nothing is drawn
            } else {
                // A piece that crosses a segment's end is drawn only from that end onward, so the
                // blank range keeps clean edges.
                val lastSkipEnd = segments.find { drawN < it.second && drawN + gapLength > it.second }
                if (lastSkipEnd != null) {
                    canvas.drawLine(0f, lastSkipEnd.second, 0f, drawN + gapLength, paint)
                } else {
                    canvas.drawLine(0f, drawN, 0f, drawN + gapLength, paint)
                }
            }
            if (drawN > height) break;
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are ignored, so parent constraints cannot stretch or shrink the line.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(strokeWidth.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(pxForView(184, this), MeasureSpec.EXACTLY)
        )
    }
}
