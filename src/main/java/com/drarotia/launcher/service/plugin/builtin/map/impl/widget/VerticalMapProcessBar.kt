/*
 * Draws a vertical rounded progress bar that fills from the top down, with an arrow icon at the
 * lower edge of the filled part. Callers set max and remain and must invalidate the view
 * themselves, because these plain fields trigger no redraw. The view measures itself at one arrow
 * size wide and the bar height plus one arrow size tall, whatever the parent asks for.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.util.ui.dpToPx
import com.drarotia.launcherv4.R

class VerticalMapProcessBar @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : View(ctx, attrs) {

    private val bounds = RectF()

    private val barWidth = 6.dpToPx(ctx).toFloat()
    private val barHeight = 204.dpToPx(ctx).toFloat()

    private val trackColor = ContextCompat.getColor(ctx, R.color.SF_Color10)
    private val progressColor = ContextCompat.getColor(ctx, R.color.SF_Color12)

    private val arrowSize = 18.dpToPx(ctx)
    private val arrowDrawable = AppCompatResources.getDrawable(ctx, R.drawable.icon_map_process_arrow)

    private val cornerRadius = barWidth / 2
    /**
     * Only the top two corners are rounded, so the lower end of the filled part is square and sits
     * under the arrow.
     */
    private val cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)

    var remain = 0
    var max = 0
    private val paint = Paint()
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When max is zero or less, nothing is drawn. When remain is zero or less, only the track
        // is drawn.
        if (max <= 0)return

        canvas.save()

        bounds.set((width - barWidth) / 2, (height - barHeight) / 2, (width + barWidth) / 2, (height + barHeight) / 2)
        paint.color = trackColor
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)

        if (remain > 0){
            // Example: with a 408px bar, a remain of 1 with a max of 4 fills 408 * 1 / 4 = 102px
            // down from the top of the bar.
            val remainHeight = barHeight * remain / max
            bounds.set((width - barWidth) / 2, (height - barHeight) / 2, (width + barWidth) / 2, (height - barHeight) / 2 + remainHeight)
            paint.color = progressColor
            path.reset()
            path.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
            canvas.drawPath(path, paint)

            arrowDrawable?.let {
                // 设置绘制区域
                it.setBounds(((width - arrowSize) / 2).toInt(), ((height - barHeight) / 2 + remainHeight - arrowSize / 2).toInt(), ((width + arrowSize) / 2).toInt(), ((height - barHeight) / 2 + remainHeight + arrowSize / 2).toInt())
                it.draw(canvas)
            }
        }

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The extra arrow size of height leaves half an arrow of room above and below the bar, so
        // the arrow fits at either end.
        super.onMeasure(MeasureSpec.makeMeasureSpec(arrowSize.toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(barHeight.toInt() + arrowSize.toInt(), MeasureSpec.EXACTLY))
    }
}
