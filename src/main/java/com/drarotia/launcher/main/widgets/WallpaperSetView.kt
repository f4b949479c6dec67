/*
 * A LinearLayout for the wallpaper-apply panel, holding a set button, light and night toggle
 * images and a color-choice area. The owner sets it up through isCurrent, darkMode,
 * setCustomColorEnable and setWallpaperButtonClick. The set button passes the custom-color flag
 * and the chosen light mode to the registered callback, and asks for storage permission first when
 * custom color is on. Tapping a toggle selects it and clears the other one. When the wallpaper is
 * current, the tap also relabels the button by comparing the choice with the wallpaper's mode.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import click.ClickGuard
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.databinding.LayoutWallpaperSetBinding
import com.drarotia.launcherv4.R
import app.common.PermissionCallback
import app.util.ui.hideGone
import app.util.ui.showView

class WallpaperSetView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Also decides whether tapping the set button first requires the storage permission group.
     */
    var customColorEnabled = false
    /**
     * True when the previewed wallpaper is light, since darkMode stores its inverse;
     * setApplyButton compares the chosen toggle against this value.
     */
    var wallpaperSubmitMode = false
    var applyButtonEnabled = false
    var binding: LayoutWallpaperSetBinding? = null

    init {
        // The direction is chosen once, from the orientation at construction: stacked in portrait,
        // side by side otherwise.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = VERTICAL
        } else {
            orientation = HORIZONTAL
        }

        val inflater: LayoutInflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_wallpaper_set, this, true)

        // bind(this) finds the views because inflate attached the layout's children directly to
        // this view.
        val root = LayoutWallpaperSetBinding.bind(this)


        root.setWallpaper.setOnClickListener {
            // Rapid repeat taps are dropped so the callback and the permission request do not fire
            // twice.
            if (!ClickGuard.isFastClick()) {
                if (customColorEnabled) {
                    if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                        setWallpaper(root)
                    } else {
                        // When permission is missing, setWallpaper runs from the permission
                        // callback rather than right away.
                        PermissionUtils.permissionGroup(PermissionConstants.STORAGE)
                            .callback(PermissionCallback({ setWallpaper(root) })).request()
                    }
                } else {
                    setWallpaper(root)
                }
            }
        }

        root.lightSwitchImg.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                // Selection only moves one way: tapping the already selected toggle keeps both
                // states, but the button text is still refreshed.
                if (!it.isSelected) {
                    it.isSelected = true
                    root.nightSwitchImg.isSelected = false
                }
                setApplyButton(true)
            }
        }
        root.nightSwitchImg.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                if (!it.isSelected) {
                    it.isSelected = true
                    root.lightSwitchImg.isSelected = false
                }
                setApplyButton(false)
            }
        }

        binding = root
    }

    private fun setApplyButton(isChooseLight: Boolean) {
        if (applyButtonEnabled) {
            binding?.setWallpaper?.text = context.getString(
                if (isChooseLight == wallpaperSubmitMode) {
                    R.string.wallpaper_submit_used
                } else {
                    R.string.wallpaper_apply_imme
                }
            )
        }
    }

    private fun setWallpaper(root: LayoutWallpaperSetBinding) {
        // 仅在颜色选择可见且选中浅色时为浅色模式
        val needLightMode =
            if (binding?.colorSetWrap?.isVisible == true) {
                root.lightSwitchImg.isSelected
            } else {
                false
            }
        // If no callback has been registered, the tap does nothing.
        wallpaperButtonClick?.invoke(customColorEnabled, needLightMode)
    }

    /** Whether the previewed wallpaper is the one applied; the button text then follows the mode choice. */
    var isCurrent: Boolean
        get() = applyButtonEnabled
        set(value) {
            applyButtonEnabled = value
        }

    /** The mode of the previewed wallpaper: true for dark, the opposite of [wallpaperSubmitMode]. */
    var darkMode: Boolean
        get() = !wallpaperSubmitMode
        set(value) {
            wallpaperSubmitMode = !value
        }

    /**
     * Showing or hiding the color area also decides whether setWallpaper reports the light toggle
     * or plain false.
     */
    fun setCustomColorEnable(enable: Boolean) {
        customColorEnabled = enable
        if (enable) {
            binding?.colorSetWrap?.showView()
        } else {
            binding?.colorSetWrap?.hideGone()
        }
    }

    private var wallpaperButtonClick: ((customColorOn: Boolean, isLightMode: Boolean) -> Unit)? =
        null

    fun setWallpaperButtonClick(
        buttonClick: (customColorOn: Boolean, isLightMode: Boolean) -> Unit
    ) {
        wallpaperButtonClick = buttonClick
    }

    /**
     * When isCurrent is true, the next toggle tap replaces this text through setApplyButton.
     */
    fun setWallpaperButtonText(text: String) {
        binding?.setWallpaper?.text = text
    }
}
