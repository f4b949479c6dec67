/*
 * Draws a row of small filled bars, one per level, in a fixed teal colour; setValue stores the
 * level and triggers a redraw.
 */
package com.drarotia.launcher.main.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import app.util.ui.dpToPx

class AirWindLevel(context: Context?, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val paint = Paint()
    private var level = 0

    init {
        paint.color = Color.parseColor("#25D9D0")
        paint.strokeWidth = context?.let { dpToPx(1, it) }!!.toFloat()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (this.level < 0) {
            return
        }
        val width = dpToPx(3, context)
        val height = dpToPx(2, context)
        val gap = dpToPx(1, context)

        // One bar per level, laid out left to right
        var position = 0
        // Each bar is 3dp wide and 2dp tall with a 1dp gap, so level 3 puts bars at 0, 4 and 8dp;
        // level 0 draws nothing because 1..0 is empty.
        for (i in 1..this.level) {
            canvas.drawRect(Rect(position, 0, position + width, height), this.paint)
            position += width + gap
        }
    }

    fun setValue(value: Int) {
        this.level = value
        invalidate()
    }
}
