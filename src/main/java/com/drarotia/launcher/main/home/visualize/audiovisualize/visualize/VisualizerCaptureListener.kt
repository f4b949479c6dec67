package com.drarotia.launcher.main.home.visualize.audiovisualize.visualize

import android.media.audiofx.Visualizer
import com.drarotia.launcher.service.system.log.AppLogService
import kotlin.math.abs
import kotlin.math.hypot
import audio.visualizer.VisualizerHolder

/**
 *
 * Description: android内置音效分析监听器
 *
 */
class VisualizerCaptureListener(private val holder: VisualizerHolder) :
    Visualizer.OnDataCaptureListener {
    /**
     * 快速傅里叶变换返回
     *
     * @param fft       FFT data
     * @param samplingRate 采样率
     *
     */
    override fun onFftDataCapture(visualizer: Visualizer, fft: ByteArray, samplingRate: Int) {
        try {
            var data_valid = false
            val n = fft.size
            // Bins after the two leading bytes: a 1024-byte capture gives 511.
            val samplingNum = (n - 2) / 2
            val magnitudes = FloatArray(n / 2 + 1)
            // Slot 0 is the absolute value of byte 0, the DC term.
            magnitudes[0] = abs(fft[0].toInt()).toFloat()
            // Keeps state within 1..samplingNum so the loop reads no further than fft[2 * state - 1].
            if (holder.state <= 0 || holder.state > samplingNum) {
                //数字质量保证
                holder.state = samplingNum
            }
            var k = 1
            run {
                var i = 2
                // Pairs bytes (2, 3), (4, 5) and so on, filling magnitudes[1..state - 1]; with
                // slot 0 that makes state values.
                while (i < 2 * holder.state) {
                    magnitudes[k] = hypot(fft[i].toDouble(), fft[i + 1].toDouble())
                        .toFloat()
                    // Only the looped magnitudes count; if all are zero, data_valid stays false
                    // and the view hides.
                    if (magnitudes[k] != 0f) {
                        data_valid = true
                    }
                    k++
                    magnitudes[k] = abs(magnitudes[k])
                    i += 2
                }
            }
            // Mirrored so slot 0 sits at the centre: with state 3 the result is [m2, m1, m0, m0,
            // m1, m2].
            val displayData = FloatArray(2 * holder.state)
            for (i in 0 until holder.state) {
                displayData[i] = magnitudes[holder.state - i - 1]
            }
            for (i in 0 until holder.state) {
                displayData[holder.state + i] = magnitudes[i]
            }

            AppLogService.instance.actionInfo
                .log("type_visualize","波形2----onFftDataCapture----数据有效性=$data_valid")
            if (holder.listener != null) {
                holder.listener?.onFftCapture(displayData, data_valid)
            }
        } catch (e: java.lang.Exception) {
            // A failure drops only this frame.
            e.printStackTrace()
        }
    }

    /**
     * 波形数据
     *
     * @param visualizer Visualizer: 音频效果
     * @param fft       波形数据
     * @param samplingRate 采样率
     */
    override fun onWaveFormDataCapture(
        visualizer: Visualizer,
        fft: ByteArray,
        samplingRate: Int
    ) {}


}
