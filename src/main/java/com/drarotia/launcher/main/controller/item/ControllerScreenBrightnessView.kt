/*
 * A control-panel tile that shows screen brightness on a 0–255 slider and writes slider changes
 * into the system setting. Once attached it observes the brightness service's LiveData, and every
 * new value, like lifecycle creation, re-runs update. update reads the current level, positions
 * the slider, and installs a change callback. That callback writes only when WRITE_SETTINGS is
 * granted, turning auto brightness off first and then publishing the value back to the service.
 * Tapping the tile enables the slider, or on API 23+ asks for the permission first.
 */
package com.drarotia.launcher.main.controller.item

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.databinding.LayoutViewControllerItemScreenBrightnessBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.system.SystemService
import click.ClickGuard

class ControllerScreenBrightnessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseLifecycleView(context, attrs) {

    /**
     * Inflated without attaching to the parent, so init must add the root itself.
     */
    private val binding = LayoutViewControllerItemScreenBrightnessBinding.inflate(
        LayoutInflater.from(context),
        this@ControllerScreenBrightnessView,
        false,
    )
    private val brightnessObserver = Observer<Int> {
        update()
    }

    init {
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The same observer instance is passed on every reattach, so LiveData ignores a repeat
        // registration for this owner instead of adding a duplicate.
        SystemService.instance.brightnessService.brightnessLiveData.observe(
            this,
            brightnessObserver,
        )
    }

    override fun onLifecycleCreated() {
        update()
    }

    @SuppressLint("SetTextI18n")
    fun update() {
        binding.apply {

            // With no published value yet, the slider shows full brightness, 255 of 255.
            val brightness = SystemService.instance.brightnessService.brightnessLiveData.value ?: 255
            bg.maxValue = 255
            bg.setCurrentValue(brightness)
            // The callback receives the new slider level as it.
            bg.brightnessChange = {
                val current = SystemService.instance.brightnessService.brightnessLiveData.value ?: 255
                val service = SystemService.instance.brightnessService
                val notifyBrightness = { bg.setCurrentValue(current) }
                val serviceContext = service.context
                // Brightness can only be written once the system grants WRITE_SETTINGS
                if (serviceContext != null &&
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.canWrite(serviceContext) else false)
                ) {
                    try {
                        if (BrightnessUtils.isAutoBrightnessEnabled()) {
                            // Auto brightness is switched off first so the written manual level is
                            // the one the screen uses.
                            BrightnessUtils.setAutoBrightnessEnabled(false)
                        }
                        BrightnessUtils.setBrightness(it)
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                    // Setting the service's LiveData fires brightnessObserver, which calls update
                    // and re-syncs the slider. This runs even when setBrightness threw.
                    service.mutableBrightness.value = it
                }
            }
            val service = SystemService.instance.brightnessService
            // runCatching turns any throw from canWrite, such as one caused by a null context,
            // into false, which leaves the slider disabled.
            val isEnable = kotlin.runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Settings.System.canWrite(service.context)
                } else {
                    false
                }
            }
            bg.enable = isEnable.getOrDefault(false)
            root.setOnClickListener {

                if (ClickGuard.isFastClick()) return@setOnClickListener
                val brightnessService = SystemService.instance.brightnessService
                val result = { bg.enable = true }
                val sdkInt = Build.VERSION.SDK_INT
                // If the permission is already granted, the slider is enabled at once. On API 23+
                // without it, the system request enables the slider only on grant. Below API 23 a
                // tap does nothing.
                if (if (sdkInt >= Build.VERSION_CODES.M) Settings.System.canWrite(brightnessService.context) else false) {
                    result()
                } else if (sdkInt >= Build.VERSION_CODES.M) {
                    PermissionUtils.requestWriteSettings(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            result()
                        }

                        override fun onDenied() {
                        }
                    })
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
