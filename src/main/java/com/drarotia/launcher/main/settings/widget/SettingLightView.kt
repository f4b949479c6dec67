/*
 * A light settings panel that keeps a mode (0 manual, 1 follow sun, 2 follow system), a lock flag
 * and one progress value per mode and day/night choice in SPUtils preferences, and mirrors them
 * onto a seek bar, three mode buttons, a day/night radio group and a lock icon. A mode button
 * writes "light_mode", then updateCheckedMode picks the radio button and updateMode redraws the
 * selection and loads the stored progress into the seek bar. Seek bar changes flow back through
 * onProgressChanged, which stores the value under the key for the current mode and radio choice
 * and passes it to the hosting BaseActivity as background alpha. updateCheckedMode must run before
 * updateMode, because updateMode reads the checked radio button to choose its key.
 */
package com.drarotia.launcher.main.settings.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import click.ClickGuard
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.databinding.LayoutSettingLightBinding
import com.drarotia.launcherv4.R
import app.settings.listeners.LightModeListener
import app.util.ui.hideGone
import app.util.ui.setTintColor
import app.util.ui.showView
import app.util.LauncherHelper

class SettingLightView : LinearLayout {

    val binding: LayoutSettingLightBinding

    /**
     * Only the attribute constructor exists, so the view is built from layout XML; it inflates its
     * layout into itself and binds to the result before any listener uses binding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_setting_light, this)
        binding = LayoutSettingLightBinding.bind(this)
        binding.lightLeft.setTintColor(R.color.SF_Color02)
        binding.lightRight.setTintColor(R.color.SF_Color02)
        // Consumes every touch on the mark
        binding.lightMark.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
        })
        //设置拖动条监听
        binding.lightProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.i("cc", "onProgressChanged-->progress=$progress")
                // Mode 0 saves to light_progress and returns early with restoreBackgroundAlpha
                // instead of setBackgroundAlpha; modes 1 and 2 pick a key from the radio group,
                // and any other mode or an unchecked group returns without saving or changing
                // alpha.
                val lightMode = SPUtils.getInstance().getInt("light_mode", DEFAULT_MODE)
                when(lightMode) {
                    0 -> {
                        if (SPUtils.getInstance().getInt("light_mode", DEFAULT_MODE) == 0) {
                            SPUtils.getInstance().put("light_progress", progress)
                        }
                        (context as? BaseActivity)?.restoreBackgroundAlpha()
                        return
                    }
                    1 -> {
                        // For example, mode 1 with night checked and progress 40 stores 40 under
                        // light_progress_follow_sun_night and then calls setBackgroundAlpha(40).
                        when(binding.lightRadioGroup.checkedRadioButtonId) {
                            R.id.day_light_radio_button -> {
                                SPUtils.getInstance().put("light_progress_follow_sun_day", progress)
                            }
                            R.id.night_light_radio_button -> {
                                SPUtils.getInstance().put("light_progress_follow_sun_night", progress)
                            }
                            else -> return
                        }
                    }
                    2 -> {
                        when (binding.lightRadioGroup.checkedRadioButtonId) {
                            R.id.day_light_radio_button -> {
                                SPUtils.getInstance().put("light_progress_follow_system_day", progress)
                            }
                            R.id.night_light_radio_button -> {
                                SPUtils.getInstance().put("light_progress_follow_system_night", progress)
                            }
                            else -> return
                        }
                    }
                    else -> return
                }
                (context as? BaseActivity)?.setBackgroundAlpha(progress)
            }
        })
        // Day is checked before the checked-change listener is attached below, so this default
        // never reaches LightModeListener, and updateMode always finds a checked id.
        binding.lightRadioGroup.check(R.id.day_light_radio_button)
        binding.modeHandle.setOnClickListener {
            // Clicks that ClickGuard.isFastClick rejects change nothing, neither the stored mode
            // nor the view.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The mode is written first and read back, because both update methods read it from
            // preferences rather than taking it from the click.
            SPUtils.getInstance().put("light_mode", 0)
            updateCheckedMode()
            updateMode(SPUtils.getInstance().getInt("light_mode", DEFAULT_MODE))
        }
        binding.modeFollowSun.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            SPUtils.getInstance().put("light_mode", 1)
            updateCheckedMode()
            updateMode(SPUtils.getInstance().getInt("light_mode", DEFAULT_MODE))
        }
        binding.modeFollowSystem.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            SPUtils.getInstance().put("light_mode", 2)
            updateCheckedMode()
            updateMode(SPUtils.getInstance().getInt("light_mode", DEFAULT_MODE))
        }
        binding.lightLock.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // A missing flag reads as false, so the first tap stores true; a locked state shows
            // lightMark, whose touch listener consumes every touch on it.
            SPUtils.getInstance().put("light_lock", !SPUtils.getInstance().getBoolean("light_lock", false))

            updateLockIcon(SPUtils.getInstance().getBoolean("light_lock", false))

        }
        binding.lightRadioGroup.setOnCheckedChangeListener(LightModeListener(this))
    }

    /**
     * 更新单选按钮
     */
    fun updateCheckedMode() {
        // Only modes 1 and 2 move the radio selection; in mode 0, or when the sun state or night
        // mode matches neither case, the previously checked button stays.
        when(SPUtils.getInstance().getInt("light_mode", DEFAULT_MODE)) {
            1 -> {
                // Sun state 0 maps to day and 1 to night.
                when(LauncherHelper.getStateFollowSun()) {
                    0 -> {
                        binding.lightRadioGroup.check(R.id.day_light_radio_button)
                        return
                    }
                    1 -> {
                        binding.lightRadioGroup.check(R.id.night_light_radio_button)
                        return
                    }
                }
            }
            2 -> {
                when(LauncherHelper.getSystemNightMode(App.instance.applicationContext)) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        binding.lightRadioGroup.check(R.id.night_light_radio_button)
                        return
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        binding.lightRadioGroup.check(R.id.day_light_radio_button)
                        return
                    }
                }
            }
        }
    }

    /**
     * 更新锁定图标
     */
    fun updateLockIcon(lock: Boolean) {
        if (lock) {
            binding.lightLock.setImageResource(R.drawable.ic_setting_lock)
            binding.lightMark.showView()
        } else {
            binding.lightLock.setImageResource(R.drawable.ic_setting_unlock)
            binding.lightMark.hideGone()
        }
    }

    /**
     * 更新亮度模式
     */
    fun updateMode(mode: Int) {
        // All three are cleared before one is set, so modes 0 to 2 leave exactly one selected, and
        // any other mode leaves none selected and changes nothing else.
        binding.modeHandle.isSelected = false
        binding.modeFollowSun.isSelected = false
        binding.modeFollowSystem.isSelected = false

        when(mode) {
            0 -> {
                binding.modeHandle.isSelected = true
                binding.lightLock.showView()
                binding.lightRadioGroup.hideGone()
                // Manual progress defaults to 100 when never saved; the follow modes default to
                // 100 for day and 50 for night.
                applyProgress(SPUtils.getInstance().getInt("light_progress", 100))
                updateLockIcon(SPUtils.getInstance().getBoolean("light_lock", false))
            }
            1 -> {
                binding.modeFollowSun.isSelected = true
                binding.lightLock.hideGone()
                binding.lightRadioGroup.showView()
                // The lock only applies to manual mode, so the lock button and mark are hidden
                // here whatever light_lock holds.
                binding.lightMark.hideGone()
                applyProgress(
                    when (binding.lightRadioGroup.checkedRadioButtonId) {
                        R.id.day_light_radio_button -> {
                            SPUtils.getInstance().getInt("light_progress_follow_sun_day", 100)
                        }
                        R.id.night_light_radio_button -> {
                            SPUtils.getInstance().getInt("light_progress_follow_sun_night", 50)
                        }
                        else -> return
                    }
                )

            }
            2 -> {
                binding.modeFollowSystem.isSelected = true
                binding.lightLock.hideGone()
                binding.lightRadioGroup.showView()
                binding.lightMark.hideGone()
                applyProgress(
                    when (binding.lightRadioGroup.checkedRadioButtonId) {
                        R.id.day_light_radio_button -> {
                            SPUtils.getInstance()
                                .getInt("light_progress_follow_system_day", 100)
                        }
                        R.id.night_light_radio_button -> {
                            SPUtils.getInstance()
                                .getInt("light_progress_follow_system_night", 50)
                        }
                        else -> return
                    }
                )
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.i("cc", "onAttachedToWindow")
        // State is reloaded on every attach, so changes made while detached show up when the panel
        // reappears.
        updateCheckedMode()
        updateMode(SPUtils.getInstance().getInt("light_mode", DEFAULT_MODE))
    }

    /**
     * 应用亮度
     */
    fun applyProgress(progress: Int) {
        // SeekBar keeps the value within its range, and a changed value fires onProgressChanged
        // with fromUser false, which writes the same value back under its key and updates the
        // activity alpha.
        binding.lightProgress.progress = progress
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window undoes any alpha set while dragging; a context that is not a
        // BaseActivity skips the alpha calls here and in the listener.
        Log.i("cc", "onDetachedFromWindow")
        (context as? BaseActivity)?.restoreBackgroundAlpha()
    }

    companion object {
        /**
         * A light_mode that was never saved reads as this value, so the panel starts in manual
         * mode.
         */
        private const val DEFAULT_MODE = 0
    }
}
