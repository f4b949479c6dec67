/*
 * Draws a circular progress ring. It first draws a full background circle, then, when max and
 * progress are both positive, draws an arc in a second color that sweeps clockwise from twelve
 * o'clock in proportion to progress over max. Both values are plain fields and nothing here calls
 * invalidate, so callers must request a redraw after changing them.
 */
package com.drarotia.launcher.service.plugin.builtin.mix.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util.ui.getViewColor
import app.util.ui.pxForView
import com.drarotia.launcherv4.R
import kotlin.jvm.JvmOverloads

class MusicCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    var max: Int = 0
    var progress: Int = 0

    /**
     * Strokes the full ring behind the progress arc; its width matches progressPaint, so both
     * rings line up on the same radius.
     */
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused on every draw and reset just before drawArc, so onDraw allocates nothing.
     */
    private val arcRect = RectF()

    init {
        bgPaint.apply {
            color = getViewColor(R.color.SF_Color09, this@MusicCircleProgressBar)
            style = Paint.Style.STROKE
            strokeWidth = 2.pxForView(this@MusicCircleProgressBar).toFloat()
        }
        progressPaint.apply {
            color = getViewColor(R.color.SF_Color12, this@MusicCircleProgressBar)
            style = Paint.Style.STROKE
            strokeWidth = 2.pxForView(this@MusicCircleProgressBar).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The radius is half the shorter side minus half the stroke, so the stroke stays inside
        // the view; e.g. a 40x60 view with a 2px stroke gives cx=20, cy=30, radius 19.
        val radius = (cx.coerceAtMost(cy) - progressPaint.strokeWidth / 2)
        canvas.drawCircle(cx, cy, radius, bgPaint)
        if (max > 0 && progress > 0) {
            // The sweep is progress/max of a full turn and is not clamped; e.g. progress 30 of max
            // 120 gives 90 degrees.
            val sweep = progress.toFloat() / max * 360f
            arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
            // 进度在顶部12点钟方向起始
            canvas.drawArc(arcRect, -90f, sweep, false, progressPaint)
        }
    }
}
