/*
 * Binds the settings tab layout and forwards each resume to the lock wallpaper layout. binding
 * must already be set by initViews when onResume runs, or the lateinit access throws.
 */
package com.drarotia.launcher.main.themestore

import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabSettingBinding
import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout
import com.drarotia.launcherv4.R

class TabSettingFragment : BaseFragment() {
    private lateinit var binding: LayoutFragmentThemeTabSettingBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_theme_tab_setting
    }

    override fun initViews() {

        binding = LayoutFragmentThemeTabSettingBinding.bind(getRootView())
    }

    override fun onResume() {
        super.onResume()

        binding.lockWallpaperLayout.onPageResume()
    }
}
