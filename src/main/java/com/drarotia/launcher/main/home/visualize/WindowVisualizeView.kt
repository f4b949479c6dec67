/*
 * Runs the same two-view visualization as the home view but reads "float_flag_visualize" and
 * "float_has_request_permission", so the floating window keeps its own choice and its own one-time
 * permission prompt. Three bus tags drive it: "float_window_change_visualize" re-reads the choice
 * and may prompt for RECORD_AUDIO, "change_float_music_onresume" shows the whole view and restarts
 * without ever prompting, and "change_float_music_pause" hides it and releases the visualizers.
 * Bus registration lasts only from attach to detach, and detaching also stops both views.
 */
package com.drarotia.launcher.main.home.visualize

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.databinding.LayoutWindowVisualizeBinding
import com.drarotia.launcher.service.system.log.AppLogService
import app.visualize.bars.BarVisualizationRenderer
import app.util.ui.hideGone
import app.util.ui.showView
import app.animation2.AudioVisualizerController

class WindowVisualizeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding = LayoutWindowVisualizeBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Writes 0 to the controller's shared state on every construction, as the home view does.
        AudioVisualizerController.state = 0

        binding.visualizeView1.apply {
            setAdapter(BarVisualizationRenderer())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is done only here, not in init, so bus events reach this view only while it
        // is attached.
        BusUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
        // Stopping after unregistering means no bus event can restart capture once the view has
        // left the window.
        stopVisualize()
    }

    fun startVisualize() {
        // With no saved value the default "float_visualize_none" applies and the method only
        // stops.
        val flag = SPUtils.getInstance().getString("float_flag_visualize", "float_visualize_none")
        if (flag == "float_visualize_none") {
            stopVisualize()
            return
        }

        val visualizeFlag =
            SPUtils.getInstance().getString("float_flag_visualize", "float_visualize_none")
        // Only "float_visualize_view1" picks the first view; any other value besides the none
        // value, including a home-style value such as "visualize_view1", starts the second view.
        if (visualizeFlag == "float_visualize_view1") {
            stopVisualize()
            AppLogService.instance.actionInfo.log("type_visualize", "波形1开始初始化")
            try {
                binding.visualizeView1.start()
                // The parameter string is set only after start returns; if start throws, it is
                // skipped and the failure is logged.
                context.getSystemService(Context.AUDIO_SERVICE).apply {
                    this as AudioManager
                    setParameters("audio_output_mixer=0")
                }
            } catch (e: Exception) {
                AppLogService.instance.actionInfo.log("type_visualize", "波形1初始化异常：${e.message}")
                e.printStackTrace()
            }
        } else {
            stopVisualize()
            AppLogService.instance.actionInfo.log("type_visualize", "波形2开始初始化")
            try {
                binding.visualizeView2.resetVisualizer()
                context.getSystemService(Context.AUDIO_SERVICE).apply {
                    this as AudioManager
                    setParameters("audio_output_mixer=0")
                }
            } catch (e: Exception) {
                AppLogService.instance.actionInfo.log("type_visualize", "波形2初始化异常：${e.message}")
                e.printStackTrace()
            }
        }
    }

    fun stopVisualize() {
        try {
            binding.visualizeView1.hideGone()
            binding.visualizeView1.stop()
            binding.visualizeView2.hideGone()
            // Detach the capture listener and release the second view's visualizer
            binding.visualizeView2.isRunning = false
            // Listener detached first, then release, then the field nulled, so a stopped helper
            // holds no released Visualizer.
            binding.visualizeView2.visualizerHelper?.let { helper ->
                helper.visualizer?.setDataCaptureListener(null, Visualizer.getMaxCaptureRate() / 2, false, false)
                helper.visualizer?.release()
                helper.visualizer = null
            }
        } catch (e: Exception) {
            AppLogService.instance.actionInfo.log("type_visualize", "release异常：${e.message}")
            e.printStackTrace()
        }
    }

    @BusUtils.Bus(tag = "change_float_music_onresume")
    fun changeOnResume() {
        // showView runs before the permission check, so the container becomes visible even when
        // permission is missing and nothing starts.
        showView()
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            startVisualize()
        } else {
            // This path never prompts, whatever float_has_request_permission holds; only
            // changeVisualize can ask for the permission.
            AppLogService.instance.actionInfo.log("type_visualize", "没有麦克风权限")
        }
    }

    @BusUtils.Bus(tag = "float_window_change_visualize")
    fun changeVisualize() {
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            startVisualize()
        } else {
            // Read only when permission is missing: the first such call stores true and prompts,
            // and later ones log and return even if the prompt was dismissed without an answer.
            val hasRequest = SPUtils.getInstance().getBoolean("float_has_request_permission", false)
            if (hasRequest) {
                AppLogService.instance.actionInfo.log("type_visualize", "没有麦克风权限")
                return
            }

            SPUtils.getInstance().put("float_has_request_permission", true)
            PermissionUtils
                .permission(Manifest.permission.RECORD_AUDIO)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        startVisualize()
                    }

                    override fun onDenied() {}
                })
                .request()
        }
    }

    @BusUtils.Bus(tag = "change_float_music_pause")
    fun changePause() {
        // Hides the whole container as well as the two inner views; a later changeOnResume
        // reverses this with showView.
        hideGone()
        stopVisualize()
    }
}
