/*
 * Fragment that shows previews of two home themes, each with an apply button. It observes
 * HomeThemeService.themeNameData and restyles both buttons on every emission. The button matching
 * "theme_1" or "theme_0" is marked as applied, and the other stays applyable. Button clicks are
 * filtered by ClickGuard.isFastClick and then ask the service to apply the theme. The observer
 * updates the buttons once the new name is emitted.
 */
package com.drarotia.launcher.main.settings

import app.util.ui.loadResId
import click.ClickGuard
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLaboratoryBinding
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcherv4.R
import com.umeng.analytics.MobclickAgent

/**
 * app各功能皮肤切换页面
 */
class LaboratoryFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentLaboratoryBinding

    companion object {
        const val defaultValue = 0
    }

    override fun getLayoutId() = R.layout.layout_fragment_laboratory

    override fun initViews(){
        // Binding must be bound here first, because the observer and click listeners below all use
        // it.
        binding = LayoutFragmentLaboratoryBinding.bind(rootView)
        // load the theme preview images
        binding.ivTheme1.loadResId(R.drawable.icon_laboratory_theme1, 10)
        binding.ivThemeDefault.loadResId(R.drawable.icon_laboratory_theme_default, 10)
        val themeService = HomeThemeService.instance
        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed.
        themeService.themeNameData.observe(viewLifecycleOwner) { theme ->
            binding.let {
                // Both buttons are reset before the match, so the previously applied theme loses
                // its highlight. Any theme name other than the two cases leaves both showing the
                // apply state.
                it.btnTheme1.text = getString(R.string.str_one_key_apply)
                it.btnTheme1.setTextColor(resources.getColor(R.color.SF_Color12))
                it.btnTheme1.setBackgroundResource(R.drawable.shape_stroke_s12r18)
                it.btnDefaultTheme.text = getString(R.string.str_one_key_apply)
                it.btnDefaultTheme.setTextColor(resources.getColor(R.color.SF_Color12))
                it.btnDefaultTheme.setBackgroundResource(R.drawable.shape_stroke_s12r18)
                when (theme) {
                    "theme_1" -> {
                        it.btnTheme1.text = getString(R.string.str_has_apply)
                        it.btnTheme1.setTextColor(resources.getColor(R.color.SF_Color03))
                        binding.btnTheme1.setBackgroundResource(R.drawable.shape_stroke_s03r18)
                    }
                    "theme_0" -> {
                        it.btnDefaultTheme.text = getString(R.string.str_has_apply)
                        it.btnDefaultTheme.setTextColor(resources.getColor(R.color.SF_Color03))
                        binding.btnDefaultTheme.setBackgroundResource(R.drawable.shape_stroke_s03r18)
                    }
                }
            }
        }
        binding.btnDefaultTheme.setOnClickListener {
            // Rapid repeat taps are dropped before applyTheme runs.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            HomeThemeService.instance.applyTheme("theme_0")
        }
        binding.btnTheme1.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            HomeThemeService.instance.applyTheme("theme_1")
            // Only the theme_1 button logs an analytics event, with type set to theme1.
            MobclickAgent.onEventObject(
                context,
                "LTheme1Open", hashMapOf<String, Any>(
                    "type" to "theme1"
                )
            )
        }
    }
}
