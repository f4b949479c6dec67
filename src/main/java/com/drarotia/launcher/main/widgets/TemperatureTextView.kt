/*
 * Text view that draws a ℃ sign after its text at 46% of the text size and widens itself to make
 * room for it.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.StringUtils
import app.util.ui.dpToPx

/**
 * 增加温度符号，并自动将宽度增加
 */
class TemperatureTextView(context: Context, attrs: AttributeSet?) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    /**
     * Width from the first measure pass only; the sign is drawn at this x so it sits just after
     * the original text.
     */
    private var cachedWidth = 0
    private var paint: Paint? = null
    private var topOffset = 0;

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!StringUtils.isEmpty(text)) {
            // The paint copy and the offset are made once, on the first draw with non-empty text.
            if (paint == null) {
                paint = Paint(getPaint())
                topOffset = 8.dpToPx(context)
                paint?.let {
                    it.textSize = textSize * 0.46f
                }
            }
            canvas?.apply {
                drawText(
                    "℃",
                    cachedWidth.toFloat(),
                    topOffset + paint?.textSize!!,
                    paint!!
                )
            }
            // setWidth fixes the view at cachedWidth plus the sign's text size; for example, 100
            // plus 18 gives 118, and later text changes keep that first width.
            width = (cachedWidth + paint!!.textSize).toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (cachedWidth == 0) {
            cachedWidth = measuredWidth
        }
    }
}
