/*
 * Custom view that draws three dots in a row, centred vertically, inside a fixed square. The view
 * always measures itself at pxForView(15) on both sides. The dot colour comes from a resource at
 * construction, and setTextColor replaces it and triggers a redraw.
 */
package com.drarotia.launcher.main.rubbish.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.util.ui.pxForView
import com.drarotia.launcherv4.R

class RubbishClearProcessView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs, 0) {
    private val dotSize: Int = pxForView(3, this)
    private val dotSpacing: Int = pxForView(3, this)
    private val dotCount: Int = 3
    private val paint = Paint()
    private var color = ContextCompat.getColor(context, R.color.SF_Color18)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = color
        (0 until dotCount).forEach {
            // This works out to dotSize/2 + it*(dotSize+dotSpacing). If both sizes were 6 px, the
            // centres land at 3, 15 and 27. Integer division drops the half pixel when dotSize is
            // odd.
            val cx = it * dotSpacing + (dotSize / 2 + dotSize * it)
            canvas.drawCircle(
                cx.toFloat(),
                (height / 2).toFloat(),
                (dotSize / 2).toFloat(),
                paint
            )
        }
    }

    /**
     * The parent's specs are ignored, so layout params cannot resize the view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(pxForView(15, this), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(pxForView(15, this), MeasureSpec.EXACTLY)
        )
    }


    fun setTextColor(color: Int) {
        // The new colour is only read in onDraw, so invalidate is needed for it to show.
        this.color = color
        invalidate()
    }

}
