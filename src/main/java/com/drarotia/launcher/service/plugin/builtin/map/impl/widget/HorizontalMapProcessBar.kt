/*
 * Draws a horizontal rounded progress bar with an arrow icon at the end of the filled part, and
 * sizes itself from fixed dp values instead of from its parent. Callers set max and remain.
 * Neither field has a setter, so the caller must invalidate the view itself before onDraw fills
 * remain/max of the bar from the left edge. init may replace the arrow with an image file from the
 * theme before the first measure or draw, and that change also alters the measured size.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.util.ui.dpToPx
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcherv4.R

class HorizontalMapProcessBar @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : View(ctx, attrs) {

    private val bounds = RectF()

    private val barWidth = 324.dpToPx(ctx).toFloat()
    private val barHeight = 6.dpToPx(ctx).toFloat()

    private val trackColor = ContextCompat.getColor(ctx, R.color.SF_Color10)
    private val progressColor = ContextCompat.getColor(ctx, R.color.SF_Color12)

    private var arrowSize = 18.dpToPx(ctx)
    private var arrowDrawable: Drawable? = AppCompatResources.getDrawable(ctx, R.drawable.icon_map_process_arrow_portrait)

    private val cornerRadius = barHeight / 2
    /**
     * All eight radii are equal, so all four corners of the filled part are rounded and its right
     * end matches the track's rounded ends.
     */
    private val cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)

    var remain = 0
    var max = 0

    private val paint = Paint()
    private val path = Path()

    init {
        // The arrow is replaced only when the theme is a Theme1Bean whose navigation4 value names
        // an existing file. The arrow then grows from 18dp to 24dp, which onMeasure also uses.
        SkinService.instance.currentThemeBean?.let {
            if (it is Theme1Bean){
                it.portBean?.pluginMap?.navigation4.let { path->
                    if(FileUtils.isFile(path)){
                        arrowDrawable = ConvertUtils.bitmap2Drawable(ImageUtils.getBitmap(path))
                        arrowSize = 24.dpToPx(ctx)
                    }
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When max is zero or less, nothing is drawn, not even the track. When remain is zero or
        // less, only the track is drawn.
        if (max <= 0)return

        canvas.save()

        bounds.set(((width - barWidth) / 2), ((height - barHeight) / 2), ((width + barWidth) / 2), ((height + barHeight) / 2))
        paint.color = trackColor
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)

        if (remain > 0){
            // Example: at density 2 the bar is 648px, so a remain of 30 with a max of 120 fills
            // 648 * 30 / 120 = 162px from the left edge.
            val remainHeight = barWidth * (remain) / max
            LogUtils.i("bgWidth=$barWidth,remain=$remain,max=$max,remainHeight=${remainHeight}")
            bounds.set(((width - barWidth) / 2), ((height - barHeight) / 2), ((width - barWidth) / 2) + remainHeight, ((height + barHeight) / 2))
            paint.color = progressColor
            path.reset()
            path.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
            canvas.drawPath(path, paint)

            arrowDrawable?.let {
                // 设置绘制区域
                val l = ((width - barWidth) / 2) + remainHeight - arrowSize / 2
                val t = (height - arrowSize) / 2
                val r = ((width - barWidth) / 2) + remainHeight + arrowSize / 2
                val b = (height + arrowSize) / 2
                it.setBounds(l.toInt(), t.toInt(), r.toInt(), b.toInt())
                it.draw(canvas)
            }
        }

        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored. The width is the bar plus one arrow size, which leaves
        // half an arrow of room past each end of the bar. The height is exactly one arrow size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(barWidth.toInt() + arrowSize.toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(arrowSize.toInt(), MeasureSpec.EXACTLY))
    }
}
