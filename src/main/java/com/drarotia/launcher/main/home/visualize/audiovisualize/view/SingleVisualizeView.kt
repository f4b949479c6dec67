/*
 * Draws the spectrum as one line per value, either rising from the bottom or hanging from the
 * middle, as chosen by a display-mode attribute.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

/**
 *
 * Description: 音频可视化2 柱状波形
 *
 */
class SingleVisualizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AudioVisualizeView(context, attrs) {
    private var displayMode: Int = 0 // 可视化模式

    override fun drawBars(canvas: Canvas?) {
        try {
            // The stroke width shares out the width left after the gaps. Example: width 1080,
            // barGap 12 and barCount 54 give (1080 - 12 * 53) / 54 ≈ 8.2 px, while x positions
            // step by width / barCount, 20 px here.
            barWidth = (bounds!!.width() - barGap * (barCount - 1)) / barCount.toFloat() * 1f
            //设置笔触宽度
            paint!!.strokeWidth = barWidth
            paint!!.style = Paint.Style.FILL
            for (i in 0 until barCount) {
                when (displayMode) {
                    1 -> {//上下
                        // Mode 1 rises from the bottom edge by half the magnitude, truncated to a
                        // whole pixel. Mode 2 drops from the middle by the magnitude plus 2, and
                        // any other mode draws nothing.
                        val downy =
                            bounds!!.height() - (spectrumData!![i] / 2).toInt()
                        canvas!!.drawLine(
                            i.toFloat() * bounds!!.width() / barCount,
                            bounds!!.height(),
                            i.toFloat() * bounds!!.width() / barCount,
                            downy,
                            paint!!
                        )
                    }
                    2 -> {//质心
                        canvas!!.drawLine(
                            i.toFloat() * bounds!!.width() / barCount,
                            bounds!!.height() / 2,
                            i.toFloat() * bounds!!.width() / barCount,
                            bounds!!.height() / 2 + 2 + spectrumData!![i],
                            paint!!
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun readAttributes(array: TypedArray?) {
        // Falls back to mode 1 when the attribute is absent.
        displayMode = array!!.getInteger(3, 1)
    }
}
