package com.drarotia.launcher.main.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import click.ClickGuard
import com.drarotia.launcher.databinding.LayoutSettingFunctionBinding
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcherv4.R

class SettingFunctionLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {
    val binding: LayoutSettingFunctionBinding
    private var pageObserversAdded = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_setting_function, this)
        val binding = LayoutSettingFunctionBinding.bind(this)
        this.binding = binding
        // The observer is registered only when the context is a LifecycleOwner. With any other
        // context, the two sides never reflect the saved state. It is registered once attached,
        // with the hosting screen's view as owner, so it ends with the screen.
        if (context is LifecycleOwner) doOnAttach {
            // Highlight the side that matches the current status bar state
            StatusBarUiService.getInstance().uiStateLive.observe(pageOwner) {
                // Clear both sides before selecting one, so that exactly one side stays
                // highlighted after each state change.
                binding.switchLeft.isSelected = false
                binding.switchRight.isSelected = false
                (if (it) binding.switchLeft else binding.switchRight).isSelected = true
            }
        }
        binding.switchLeft.setOnClickListener {
            // Rapid repeated taps are dropped, so the saved state is not written several times in
            // a row.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            StatusBarUiService.getInstance().saveState(true)
        }
        binding.switchRight.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            StatusBarUiService.getInstance().saveState(false)
        }
    }

    /** The hosting screen's view, or the context (which must then be a LifecycleOwner). */
    private val pageOwner: LifecycleOwner
        get() = findViewTreeLifecycleOwner() ?: context as LifecycleOwner

    /**
     * Without a hosting screen this cast requires the context to be a LifecycleOwner, or the call
     * throws.
     */
    fun onPageResume() {
        if (!pageObserversAdded) {
            pageObserversAdded = true
            FloatBallService.instance.uiShowStateData.observe(pageOwner) {
                binding.settingFloat.setSwitchChecked(it)
            }
            InfoNewsService.getInstance().autoPlayStateData.observe(pageOwner) {
                binding.settingVoice.setSwitchChecked(it)
            }
        }
        binding.settingFloat.setOnCheckedChangeListener {
            FloatBallService.instance.setUiShow(it)
        }
        binding.settingVoice.setOnCheckedChangeListener {
            InfoNewsService.getInstance().setAutoPlayState(it)
        }
    }
}
