/*
 * Keeps the last five levels in a fixed array that pushAmplitude shifts and clamps before
 * redrawing. onMeasure asks for exactly five bars with their gaps and 24dp of height plus padding.
 * onDraw centres that row in the content area and scales each bar between a 4dp floor and the full
 * content height, so a silent bar stays visible as a dot.
 */
package com.drarotia.launcher.main.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Voice level bars shown while the recogniser listens. Each pushAmplitude (the recogniser's
 * volume, 0..30) enters on the right and the older levels move left; clear flattens all bars.
 */
class AiVoiceChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val levels = IntArray(BAR_COUNT)

    private val barWidth = 4 * density
    private val barGap = 3 * density
    private val minBarHeight = 4 * density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    private val rect = RectF()

    fun pushAmplitude(amplitude: Int) {
        // Shifting by one drops the oldest level at index 0 and frees the last slot.
        System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1)
        // Clamping to 0..30 keeps every bar between the minimum height and the content height.
        levels[BAR_COUNT - 1] = amplitude.coerceIn(0, MAX_AMPLITUDE)
        invalidate()
    }

    fun clear() {
        levels.fill(0)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With density 2: 5 bars of 8px plus 4 gaps of 6px gives 64px before padding.
        val wantedWidth = (BAR_COUNT * barWidth + (BAR_COUNT - 1) * barGap).toInt() + paddingLeft + paddingRight
        val wantedHeight = (24 * density).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantedWidth, widthMeasureSpec),
            resolveSize(wantedHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val centerY = paddingTop + contentHeight / 2
        val totalWidth = BAR_COUNT * barWidth + (BAR_COUNT - 1) * barGap
        // Centres the row; a view narrower than the row gets a negative offset and overflows both
        // sides equally.
        var left = paddingLeft + (width - paddingLeft - paddingRight - totalWidth) / 2
        val radius = barWidth / 2
        for (level in levels) {
            // With contentHeight 48 and density 2, level 15 gives 8 + 40 * 15 / 30 = 28px.
            val barHeight = minBarHeight + (contentHeight - minBarHeight) * level / MAX_AMPLITUDE
            rect.set(left, centerY - barHeight / 2, left + barWidth, centerY + barHeight / 2)
            canvas.drawRoundRect(rect, radius, radius, paint)
            left += barWidth + barGap
        }
    }

    private companion object {
        const val BAR_COUNT = 5
        const val MAX_AMPLITUDE = 30
    }
}
