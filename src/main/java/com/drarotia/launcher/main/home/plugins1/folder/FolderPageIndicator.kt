/*
 * Draws a row of dots, one per page, with the dot at currentIndex fully opaque and the others at
 * half alpha. Setting currentIndex redraws the view. onMeasure sizes the view from count, so count
 * must be set before layout for the width to fit. No dots are drawn when there are fewer than two
 * pages.
 */
package com.drarotia.launcher.main.home.plugins1.folder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util.ui.pxForView
import com.drarotia.launcherv4.R

class FolderPageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    val mPaint = Paint()
    val mPointRaidus: Int
    val mPointSpace: Int
    var count: Int = 0
    var currentIndex: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        mPaint.color = resources.getColor(R.color.White01)
        mPaint.isAntiAlias = true
        mPointRaidus = pxForView(3, this)
        mPointSpace = pxForView(10, this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count > 1) {
            var cx = 0
            for (index in 0 until count) {
                mPaint.alpha = if (currentIndex == index) 255 else 125
                canvas?.drawCircle(cx + mPointRaidus.toFloat(), mPointRaidus.toFloat(), mPointRaidus.toFloat(), mPaint)
                // Each step moves one diameter plus the gap; with a radius of 3 px and a gap of 10
                // px, dots start at 0, 16 and 32.
                cx += mPointRaidus * 2 + mPointSpace
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is count diameters plus the gaps between them: 3 dots of radius 3 px with a 10 px
        // gap give 18 + 20 = 38 px. The height stays fixed whatever count is.
        setMeasuredDimension((count * 2 * mPointRaidus) + mPointSpace * (count - 1), pxForView(6, this))
    }

}
