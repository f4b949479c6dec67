package app.visualize.bars

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.view.animation.LinearInterpolator
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioView
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationRenderer

/**
 * Draws the audio spectrum as rounded vertical bars rising from the view's bottom edge.
 * computeBarSize sets the bar stride and returns how many bars fit the width, and draw then places
 * bar i at stride times i. Each bar gets its own vertical gradient that fades to transparent at
 * the top. configure writes the display options on the view's visualization config.
 */
class BarVisualizationRenderer : VisualizationRenderer() {
    private val barWidth = 15
    private val barGap = 10
    private val minBarHeight = 10
    /**
     * Stays 0 until computeBarSize runs, and until then draw places every bar at x 0.
     */
    private var barStride = 0
    var paint = Paint()

    init {
        paint.apply {
            color = Color.BLACK
            isAntiAlias = true
            isDither = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun configure(view: VisualizationAudioView) {
        view.visualizationAudioConfig.mirror = true
        view.visualizationAudioConfig.blur = true
        view.visualizationAudioConfig.blurSigma = 1.5f
        view.visualizationAudioConfig.barCount = 3
        view.visualizationAudioConfig.interpolator = LinearInterpolator()
        view.visualizationAudioConfig.scale = 5f
        view.visualizationAudioConfig.boost = 4f
    }

    override fun draw(canvas: Canvas, audio: FloatArray, view: VisualizationAudioView) {
        audio.forEachIndexed { barIndex, barLevel ->
            val level = barLevel / 3
            // barHeight is really the top y of the bar. Levels of 10 or less clamp to a 10 px bar,
            // so with a view height of 200, level 8 gives a top of 190 and level 30 gives 170.
            val barHeight = if (level <= minBarHeight) {
                view.height - minBarHeight.toFloat()
            } else {
                view.height - level.toFloat()
            }
            // With a stride of 25, bar 2 starts at x 50.
            val left = (barStride * barIndex).toFloat()
            // barWidth / 2 is integer division, so the gradient runs at left + 7, from the bottom
            // to the bar top.
            val shader = LinearGradient(
                left + barWidth / 2,
                view.height.toFloat(),
                left + barWidth / 2,
                barHeight,
                intArrayOf(
                    0xFFD9AFD9.toInt(),
                    0xFF97D9E1.toInt(),
                    0X00000000
                ),
                null,
                Shader.TileMode.MIRROR
            )
            paint.shader = shader
            // The float-coordinate drawRoundRect overload needs API 21, so older devices wrap the
            // same bounds in a RectF. A radius of 7.5 fully rounds a 15 px bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(
                    left, barHeight, left + barWidth, view.height.toFloat(),
                    barWidth / 2f, barWidth / 2f, paint
                )
            } else {
                val rect = RectF(
                    left, barHeight, left + barWidth, view.height.toFloat()
                )
                canvas.drawRoundRect(rect, barWidth / 2f, barWidth / 2f, paint)
            }
        }
    }

    /**
     * Returns a bar count, not a size: a 300 px view fits 300 / 25 = 12 bars, and any leftover
     * width is dropped.
     */
    override fun computeBarSize(viewWidth: Int, defaultWidth: Int, view: VisualizationAudioView): Int {
        barStride = (barWidth + barGap)
        val barCount = viewWidth / barStride
        view.visualizationAudioConfig.defaultWidth = defaultWidth
        return barCount
    }
}
