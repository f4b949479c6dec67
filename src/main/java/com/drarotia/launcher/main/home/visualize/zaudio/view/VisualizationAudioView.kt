/*
 * A View that captures FFT data from the platform Visualizer, turns it into bar heights and hands
 * them to a renderer. start() creates the Visualizer on the shared controller's session, but only
 * with RECORD_AUDIO granted. Its capture callback turns byte pairs into magnitudes in
 * controller.fft and calls controller.holder to toggle visibility. While no bar animation runs,
 * onDraw slices, boosts, scales, mirrors and blurs that data, then animates from the previous
 * heights to the new ones before drawing helper.heights through the adapter. onMeasure needs an
 * adapter from setAdapter and sets controller.windowSize; stop() detaches and releases the
 * Visualizer.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.animation2.AudioDataProcessor
import app.animation2.AudioVisualizerController
import app.animation2.FloatArrayAnimatorListener
import app.visualize.bars.BarVisualizationRenderer
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioViewHelper.MeasureData
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioViewHelper.VisualizationAudioConfig
import com.drarotia.launcher.service.system.log.AppLogService
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.hypot

open class VisualizationAudioView(context: Context?, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    /**
     * Assigned only when the constructor gets a non-null context; otherwise every method below
     * fails on first access to this property.
     */
    lateinit var visualizationAudioViewHelper: VisualizationAudioViewHelper

    init {
        context?.let { visualizationAudioViewHelper = VisualizationAudioViewHelper(context, this) }
    }

    fun start() {
        visualizationAudioViewHelper.apply {
            // Without the permission no Visualizer is created, but holder, visible and the redraw
            // below still run, so drawing continues on whatever fft the controller already holds.
            if (ContextCompat.checkSelfPermission(controller.context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // Releasing the previous capture before replacing it means a repeated start()
                // leaves a single active Visualizer.
                controller.visualizer?.release()
                controller.visualizer = null
                // It is created disabled because Visualizer only accepts a capture size change
                // while disabled.
                controller.visualizer =
                    Visualizer(AudioVisualizerController.sessionId).apply { enabled = false }
                // Index 1 of the range is the largest supported size; a 1024-byte capture gives
                // half = 512 bins and a 513-slot array.
                controller.visualizer?.captureSize = Visualizer.getCaptureSizeRange()[1]
                println("captureSize = ${controller.visualizer?.captureSize}")
                println("maxCaptureRate = ${Visualizer.getMaxCaptureRate()}")
                // Registers for FFT data only (waveform false, fft true) at the maximum rate;
                // status holds the platform return code, where 0 means success.
                val status = controller.visualizer?.setDataCaptureListener(
                    object : Visualizer.OnDataCaptureListener {
                        override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray, samplingRate: Int) {
                            // Any exception thrown while converting a frame is swallowed, so that
                            // frame is dropped without updating holder.
                            runCatching {
                                // 每个频点由实部和虚部两个字节组成
                                val half = fft.size / 2
                                controller.fft = FloatArray(half + 1)
                                controller.fft!![0] = abs(fft[1].toInt()).toFloat()
                                // An unset (≤ 0) or oversized window falls back to all available
                                // bins; for example, windowSize 600 with half 512 becomes 512.
                                if (controller.windowSize <= 0 || controller.windowSize > half) {
                                    controller.windowSize = half
                                }
                                var index = 2
                                var magnitudeIndex = 1
                                var valid = false
                                // Each pass reads one real/imaginary pair and stores its
                                // magnitude, so the loop runs windowSize - 1 times; bytes 2 and 3
                                // fill slot 1, bytes 4 and 5 fill slot 2.
                                while (index < controller.windowSize * 2) {
                                    controller.fft!![magnitudeIndex] =
                                        hypot(fft[index].toDouble(), fft[index + 1].toDouble()).toFloat()
                                    // A frame counts as valid if any bin is non-zero; an all-zero
                                    // frame makes holder hide the view.
                                    if (controller.fft!![magnitudeIndex] != 0F) {
                                        valid = true
                                    }
                                    index += 2
                                    magnitudeIndex++
                                    controller.fft!![magnitudeIndex] = abs(controller.fft!![magnitudeIndex])
                                }
                                AppLogService.instance.actionInfo.log(
                                    "type_visualize",
                                    "波形1----onFftDataCapture----数据有效性=$valid"
                                )
                                // The listener is enabled before holder is assigned below, so
                                // early frames may find it null and are skipped.
                                controller.holder?.invoke(valid)
                            }
                        }

                        override fun onWaveFormDataCapture(visualizer: Visualizer, waveform: ByteArray, samplingRate: Int) {
                        }
                    },
                    Visualizer.getMaxCaptureRate(),
                    false,
                    true
                )
                AppLogService.instance.actionInfo.log(
                    "type_visualize",
                    "波形1----setDataCaptureListener----执行成功=${status != null && status == 0}"
                )
                controller.visualizer?.enabled = true
            }
            // This is the start index of the slice onDraw copies out of controller.fft.
            controller.offset = config.barCount.coerceAtLeast(0)
            // Runs from the capture callback for every frame: it hides the view on silent frames
            // and shows and redraws it otherwise.
            controller.holder = { valid: Boolean ->
                if (!valid) {
                    view.visibility = GONE
                } else {
                    view.visibility = VISIBLE
                    view.invalidate()
                }
            }
            // onDraw reads visible at its end to decide whether to keep re-posting frames.
            visible = true
            view.invalidate()
        }
    }

    fun stop() {
        visualizationAudioViewHelper.apply {
            visible =false
            controller.run {
                // The listener is cleared before release, so no further frame overwrites
                // controller.fft.
                visualizer?.setDataCaptureListener(null,
                    Visualizer.getMaxCaptureRate() / 2,
                    false,
                    false)
                visualizer?.release()
            }
            // This helper keeps the controller its lazy property already resolved; only helpers
            // that have not read it yet will build a new instance.
            AudioVisualizerController.instance = null
            // Triggers one more onDraw, which sees visible = false and sets the view to GONE.
            view.invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        visualizationAudioViewHelper.apply {
            // New target heights are computed only while no bar animation is running;
            // mid-animation frames just redraw the current heights.
            if (idle) {
                // 截取音频波形
                var fftSegment = controller.fft
                // The slice is copied only when offset + windowSize fits, otherwise the whole
                // array is used; with offset 0, windowSize 64 and 513 slots it takes slots 0..63.
                if (controller.windowSize > 0 && controller.fft != null) {
                    val count = controller.windowSize
                    if (controller.fft!!.size >= controller.offset + count) {
                        fftSegment = FloatArray(count)
                        System.arraycopy(controller.fft!!, controller.offset, fftSegment, 0, count)
                    }
                }
                val windowSize = controller.windowSize
                //重采样
                fftSegment = AudioDataProcessor.resample(windowSize, fftSegment)
                //对某些频率点进行调整
                val boost = config.boost
                // With threshold 20% of the peak, max 100 and boost 2, the value 50 becomes
                // 100/50*2+50 = 54 and 100 becomes 102, while 10 stays unchanged; smaller bins
                // above the threshold gain more.
                if (fftSegment != null && fftSegment.isNotEmpty() && boost != 0F) {
                    var max = -1F
                    for (value in fftSegment) {
                        if (value > max) {
                            max = value
                        }
                    }
                    val threshold = 0.2F * max
                    for (i in fftSegment.indices) {
                        val value = fftSegment[i]
                        if (value != 0F && !(value < threshold)) {
                            fftSegment[i] = max / value * boost + value
                        }
                    }
                }
                //对振幅进行放大
                val scale = config.scale
                val maxHeight = config.maxHeight
                if (fftSegment != null && fftSegment.isNotEmpty()) {
                    for (i in fftSegment.indices) {
                        // With the default scale 5 and maxHeight 200, a value of 30 becomes 150
                        // and 50 becomes 250, which is clamped to 200.
                        var value = fftSegment[i] * scale
                        if (value > maxHeight) {
                            value = maxHeight
                        }
                        fftSegment[i] = value
                    }
                }
                // 镜像
                if (config.mirror) {
                    if (fftSegment != null && fftSegment.isNotEmpty()) {
                        // The output is twice as long, with a reversed copy on the left: [a,b,c]
                        // becomes [c,b,a,a,b,c].
                        val mirroredSize = fftSegment.size * 2
                        val mirrored = FloatArray(mirroredSize)
                        var target = fftSegment.size
                        var source = 0
                        while (target < mirroredSize) {
                            mirrored[target] = fftSegment[source]
                            target++
                            source++
                        }
                        var reversedSource = fftSegment.size - 1
                        var reversedTarget = 0
                        while (reversedSource >= 0) {
                            mirrored[reversedTarget] = fftSegment[reversedSource]
                            reversedSource--
                            reversedTarget++
                        }
                        fftSegment = mirrored
                    }
                }
                //数据模糊
                if (config.blur) {
                    adapter!!
                    var sigma = view.visualizationAudioConfig.blurSigma
                    // A non-positive sigma is forced to 1, which keeps the exponent's divisor
                    // non-zero.
                    if (sigma <= 0F) {
                        sigma = 1F
                    }
                    if (fftSegment != null && fftSegment.isNotEmpty()) {
                        val length = fftSegment.size
                        val blurred = FloatArray(length)
                        // 高斯核大小取奇数
                        var kernelSize = (6 * sigma).toInt()
                        if (kernelSize % 2 == 0) {
                            kernelSize++
                        }
                        val kernel = DoubleArray(kernelSize)
                        val halfKernel = kernelSize / 2
                        var sum = 0.0
                        for (x in -halfKernel..halfKernel) {
                            val weight = exp(-((x * x).toDouble() / (2.0 * sigma.toDouble() * sigma.toDouble())))
                            kernel[x + halfKernel] = weight
                            sum += weight
                        }
                        // Normalising makes the weights sum to 1, so blurring keeps the overall
                        // level.
                        for (k in 0 until kernelSize) {
                            kernel[k] /= sum
                        }
                        // Taps falling outside the array are skipped without renormalising, so the
                        // first and last bars come out lower than interior ones.
                        for (i in 0 until length) {
                            var value = 0F
                            for (x in -halfKernel..halfKernel) {
                                val sourceIndex = i + x
                                if (sourceIndex in 0 until length) {
                                    value += (fftSegment[sourceIndex].toDouble() * kernel[x + halfKernel]).toFloat()
                                }
                            }
                            blurred[i] = value
                        }
                        fftSegment = blurred
                    }
                }

                //数据动画处理
                adapter!!
                // Animation needs both a previous and a new non-empty frame; the first frame only
                // records previousHeights.
                previousHeights.takeIf { !it.isNullOrEmpty() }?.let { old ->
                    fftSegment.takeIf { !it.isNullOrEmpty() }?.let { new ->
                        var copyOld: FloatArray? = old
                        if (copyOld!!.size != new.size) {
                            // When the bar count changes, for example after a remeasure or a
                            // mirror toggle, the old heights are resampled to the new length so
                            // the indices line up.
                            copyOld = AudioDataProcessor.resample(new.size, copyOld)
                        }
                        // cancel() also fires onAnimationEnd, which puts idle back to true before
                        // the new set starts.
                        animatorSet?.takeIf { it.isRunning }?.run {
                            cancel()
                            end()
                        }
                        // 计算增量
                        val increments = FloatArray(new.size)
                        val valueAnimators = LinkedList<ValueAnimator>()
                        animatorSet = AnimatorSet()
                        repeat(new.size) {
                            valueAnimators += ValueAnimator.ofFloat(copyOld!![it], new[it])
                                .apply { addUpdateListener(FloatArrayAnimatorListener(increments, it, visualizationAudioViewHelper)) }
                        }
                        animatorSet?.apply {
                            playTogether(*valueAnimators.toTypedArray())
                            // A 60 ms transition per frame of new data.
                            duration = 60
                            interpolator = config.interpolator
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    // While idle is false, onDraw skips recomputation, so incoming
                                    // data is ignored until the animation ends.
                                    idle = false
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    idle = true
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            start()
                        }
                    }
                }
                // Stores the processed target values rather than the displayed interpolated ones;
                // the next transition starts from these.
                previousHeights = fftSegment
            }
            // The adapter draws helper.heights, not fftSegment.
            adapter!!.draw(canvas, heights, view)
            if (!visible) {
                view.visibility = GONE
            } else {
                view.visibility = VISIBLE
                // Re-posting keeps onDraw running every frame while visible; stop() ends the loop
                // by clearing visible.
                view.postInvalidate()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (context == null) {
            setMeasuredDimension(0, 0)
        }
        visualizationAudioViewHelper.apply {
            // setAdapter must run before the first measure pass.
            if (adapter == null) throw AudioException("Is not set adapter")
            // 设置默认宽高
            val defaultWidth = config.defaultWidth
            val defaultHeight = config.defaultHeight

            // 获取测量规格中的模式和尺寸
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)

            // 根据不同的模式设置宽高
            val measureData = when {
                // An AT_MOST (wrap_content) dimension takes the config default, and any other mode
                // takes the spec size; wrap width with an exact height of 300 gives 400×300 under
                // the defaults.
                widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST -> {
                    MeasureData(defaultWidth, defaultHeight)
                }

                widthMode == MeasureSpec.AT_MOST -> {
                    MeasureData(defaultWidth, heightSize)
                }

                heightMode == MeasureSpec.AT_MOST -> {
                    MeasureData(widthSize, defaultHeight)
                }

                else -> {
                    MeasureData(widthSize, heightSize)
                }
            }
            // If the reflective call fails, the error is ignored and the size from super.onMeasure
            // stays.
            try {
                val onMeasure =
                    View::class.java.getDeclaredMethod("setMeasuredDimension", Int::class.java, Int::class.java).apply { isAccessible = true }
                onMeasure.invoke(this.view, measureData.measureWidth, measureData.measureHeight)
            } catch (_: Exception) {
            }
            // The bar count is capped at 1023, and mirroring halves it plus one because the mirror
            // step doubles the data; 101 bars mirrored gives windowSize 51 and 102 drawn values.
            controller.windowSize = adapter!!.computeBarSize(measureData.measureWidth, measureData.measureHeight, view).coerceAtMost(1023).let {
                val min = if (config.mirror) {
                    it / 2 + 1
                } else it
                min
            }
        }
    }

    /**
     * Stores the renderer for onMeasure and onDraw and attaches it to this view.
     */
    fun setAdapter(adapter: BarVisualizationRenderer) {
        visualizationAudioViewHelper.apply {
            this.adapter = adapter
            adapter.attach(view)
        }
    }


    /**
     * Reads and writes the helper's config, so the change takes effect on the next measure and
     * draw.
     */
    open var visualizationAudioConfig : VisualizationAudioConfig
        get() = visualizationAudioViewHelper.config
        set(value) {
            visualizationAudioViewHelper.config = value
        }
}
