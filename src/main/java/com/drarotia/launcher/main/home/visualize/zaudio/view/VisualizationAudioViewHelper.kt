/*
 * Holds the per-view state of VisualizationAudioView: the shared AudioVisualizerController, the
 * renderer, the config, and the animation state that onDraw reads and writes between frames.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.content.Context
import android.media.audiofx.Visualizer
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.animation2.AudioVisualizerController

class VisualizationAudioViewHelper(val context: Context, val view: VisualizationAudioView) {
    /**
     * Being lazy, the process-wide instance is resolved on first read and kept even if the
     * instance is later cleared; creation is locked so only one is built.
     */
    val controller: AudioVisualizerController by lazy {
        if (AudioVisualizerController.instance == null) {
            synchronized(AudioVisualizerController::class.java) {
                if (AudioVisualizerController.instance == null) {
                    AudioVisualizerController.instance = AudioVisualizerController(context)
                }
            }
        }
        AudioVisualizerController.instance!!
    }
    var adapter: VisualizationRenderer? = null
    var visible = true
    var idle = true
    /**
     * Starts empty, so the first onDraw records heights without animating.
     */
    var previousHeights: FloatArray? = FloatArray(0)
    /**
     * These are the values the adapter draws on every frame.
     */
    var heights = FloatArray(0)
    var animatorSet: AnimatorSet? = null

    init {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    var config: VisualizationAudioConfig = VisualizationAudioConfig()

    //默认配置类
    class VisualizationAudioConfig : Cloneable {
        //FFT 数据的起始偏移
        var barCount = 0
        var boost = 0F

        //是否镜像
        var mirror = true

        //是否模糊
        var blur = true
        var blurSigma = 2f

        //插值器
        var interpolator: TimeInterpolator? = null

        //允许最大高度
        var maxHeight = 0F

        //振幅缩放倍率
        var scale = 0F

        //默认宽高
        var defaultWidth = 0
        var defaultHeight = 0

        // Object.clone is shallow, so a clone shares the same interpolator instance.
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone() as VisualizationAudioConfig
        }

        // Defaults are a 400×400 size, scale 5 and a 200 height cap, with mirror and blur on
        // (sigma 2) and boost 0, which skips the boost step.
        init {
            Visualizer.getMaxCaptureRate()
            interpolator = DecelerateInterpolator()
            maxHeight = 200F
            scale = 5F
            defaultWidth = 400
            defaultHeight = 400
        }
    }

    data class MeasureData(val measureWidth: Int, val measureHeight: Int)
}
