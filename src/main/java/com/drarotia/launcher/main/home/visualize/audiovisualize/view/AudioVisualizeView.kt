/*
 * Draws an audio spectrum as bars and leaves the bar shapes to subclasses through drawBars and
 * readAttributes. The view registers itself as the VisualizerHolder's listener. resetVisualizer
 * builds a Visualizer on the output mix whose FFT frames go to VisualizerCaptureListener, which
 * turns them into magnitudes and calls onFftCapture here. onFftCapture stores each frame and
 * invalidates, and onDraw hides the view while there is no frame or ready is false. onMeasure fits
 * a bar count to the width and writes it into the holder's state, which the capture listener uses
 * to size each frame.
 */
package com.drarotia.launcher.main.home.visualize.audiovisualize.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View
import com.drarotia.launcher.R
import com.drarotia.launcher.main.home.visualize.audiovisualize.visualize.VisualizerCaptureListener
import com.drarotia.launcher.service.system.log.AppLogService
import media.MediaManager
import audio.visualizer.VisualizerHolder
import audio.visualizer.VisualizerListener

/**
 *
 * Description: 音频可视化
 *
 */
abstract class AudioVisualizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, 0), VisualizerListener {

    /**
     * 每侧的波形柱数量
     */
    private var spectrumCount = 0

    /**
     * 总波形数量
     */
    @JvmField
    var barCount = 0

    /**
     * 波形数据
     */
    @JvmField
    var spectrumData: FloatArray? = null

    /**
     * 是否允许可视化
     */
    var visualizationEnabled = true

    /**
     * 波形柱颜色
     */
    private var color: Int = 0

    // 波形之间间距
    @JvmField
    var barGap: Float = 0f

    //波形 宽
    @JvmField
    var barWidth: Float = 0.0f

    // 波形柱画笔
    @JvmField
    var paint: Paint? = null

    //波形柱绘制区域
    @JvmField
    var bounds: RectF? = null

    // 媒体管理器
    var mediaManager: MediaManager? = null

    // 可视化帮助类
    var visualizerHelper: VisualizerHolder? = null

    // 是否准备好进行可视化了
    private var ready = false

    /**
     * The ready flag: the home views clear it when they stop this view, which keeps it hidden
     * until resetVisualizer sets it again.
     */
    var isRunning: Boolean
        get() = ready
        set(value) {
            ready = value
        }

    init {
        // Reads the shared attributes and lets the subclass read its own from the same array. The
        // array is recycled in finally even when a read throws, and after an exception the fields
        // keep their defaults.
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.AudioVisualizeView, 0, 0)
        try {
            color = a.getColor(0, Color.WHITE)
            a.getFloat(4, 1f)
            barGap = a.getDimension(2, 12f)
            readAttributes(a)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            a.recycle()
        }
        // The paint is built after the attributes so it takes the color read above, or white by
        // default. The SOLID blur adds a soft glow around each stroke.
        barWidth = 5f
        paint = Paint()
        paint!!.strokeWidth = barWidth
        paint!!.strokeCap = Paint.Cap.ROUND // 设置笔触样式为圆形
        paint!!.color = color
        paint!!.isAntiAlias = true
        paint!!.maskFilter = BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID)
        bounds = RectF()
        Path()

        mediaManager = MediaManager()
        visualizerHelper = VisualizerHolder()
        //音频播放监听
        visualizerHelper!!.listener = this
        ready = true
    }

    /**
     * 重置可视化
     */
    fun resetVisualizer() {
        ready = true
        // Detaches and releases the old Visualizer before creating a new one, so one instance
        // holds the session; session 0 is the global output mix.
        visualizerHelper!!.visualizer?.setDataCaptureListener(
            null, Visualizer.getMaxCaptureRate() / 2, false, false
        )
        visualizerHelper!!.visualizer?.release()
        visualizerHelper!!.visualizer = null
        // The capture size may only change while the Visualizer is disabled, so it is created,
        // disabled, resized and registered before being enabled last.
        visualizerHelper!!.visualizer = Visualizer(0)
        //先禁用音频效果单元
        visualizerHelper!!.visualizer?.enabled = false
        // 设置最大采集尺寸
        visualizerHelper!!.visualizer?.captureSize = Visualizer.getCaptureSizeRange()[1]
        // Asks for FFT frames only, not waveform, at half the maximum rate, which Visualizer
        // reports in milliHertz; the log records whether registration succeeded.
        val res = visualizerHelper!!.visualizer?.setDataCaptureListener(
            VisualizerCaptureListener(visualizerHelper!!),
            Visualizer.getMaxCaptureRate() / 2,
            false,
            true
        )
        AppLogService.instance.actionInfo
            .log("type_visualize","波形2----setDataCaptureListener----执行成功=${res==Visualizer.SUCCESS}")
        visualizerHelper!!.visualizer?.enabled = true
    }

    /**
     * fft 转换数据
     */
    final override fun onFftCapture(spectrum: FloatArray?, dataValid: Boolean) {
        // With visualization off the frame is dropped and visibility is left as it is. A frame
        // with no nonzero magnitude hides the view until a valid one arrives.
        if (!visualizationEnabled) return  //不可视化
        if (!dataValid) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        spectrumData = spectrum
        invalidate()
    }

    /**
     * 子类实现绘制波形
     */
    abstract fun drawBars(canvas: Canvas?)

    /**
     * 子类读取相应的自定义参数
     */
    abstract fun readAttributes(array: TypedArray?)

    /**
     * Unlike setColor, this setter changes only the stored color and not the paint, so bars keep
     * their old color until setColor runs.
     */
    var mColor: Int
        get() = color
        set(value) {
            color = value
        }

    var mSpectrumCount: Int
        get() = spectrumCount
        set(value) {
            spectrumCount = value
        }

    /**
     * 设置颜色
     */
    fun setColor(color: Int) {
        this.color = color
        paint!!.color = this.color
    }

    /**
     * Once this sets GONE, the view is not drawn again until onFftCapture makes it VISIBLE.
     */
    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (spectrumData == null || !ready) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // 画波形柱
        drawBars(canvas)
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Bounds span the view's own coordinates, 0 to width and 0 to height, and drawBars reads
        // them on every frame.
        bounds!![0f, 0f, width.toFloat()] = height.toFloat()
        val getWidth = bounds!!.width().toInt()
        val getHeight = bounds!!.height().toInt()
        //获取控件高度 宽度
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Any mode other than EXACTLY falls back to 500 px. Example: an exact width of 1080 gives
        // spectrumCount = 1080 / 20 / 2 = 27 and barCount 54, while the 500 fallback gives 12 and
        // 24 under integer division.
        widthSize = if (widthMode != MeasureSpec.EXACTLY) 500 else widthSize
        heightSize = if (heightMode != MeasureSpec.EXACTLY) 500 else heightSize

        setMeasuredDimension(widthSize, heightSize)

        spectrumCount = widthSize / 20 / 2

        barCount = spectrumCount * 2

        //设置波形数量
        visualizerHelper!!.state = spectrumCount
    }


}
