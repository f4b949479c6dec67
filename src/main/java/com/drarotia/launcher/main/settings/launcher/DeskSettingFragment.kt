/*
 * Builds a tab bar of six setting tabs at runtime and shows one matching settings panel at a time.
 * initViews binds the layout, creates one clickable tab per entry in items, and waits for the tab
 * bar's first global layout before selecting the starting tab. Both clicks and that first
 * selection go through selectTab, which tracks the current tab in selectedTab and selectedIndex
 * and maps a tab's child position to a panel.
 */
package com.drarotia.launcher.main.settings.launcher

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.get
import androidx.core.view.isVisible
import app.util.ui.dpToPx
import app.util.ui.hideGone
import app.util.ui.pxForView
import app.util.ui.scaleFloat
import app.util.ui.scaleForView
import app.util.ui.setTintColor
import app.util.ui.showView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentDeskSettingBinding
import com.drarotia.launcherv4.R
import click.ClickGuard

/**
 * 桌面设置：按标签切换各设置面板
 */
class DeskSettingFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentDeskSettingBinding

    /**
     * Tab container currently marked selected, or null before the first selection; selectTab
     * clears its selected flag when another tab is chosen.
     */
    var selectedTab: View? = null
    /**
     * Child position of the selected tab. It is set from the fragment argument in initViews and
     * updated by selectTab: 0..5 for real tabs, or -1 if selectTab gets a view that is not in
     * titleTab.
     */
    var selectedIndex: Int = 0

    var isPortrait = false
    /**
     * The list order becomes the child order in titleTab, which selectTab's when branches map to
     * panels, so index 3 opens settingWallpaper; reordering here needs matching changes there.
     */
    val items =
        arrayListOf(
            R.drawable.ic_setting_show to "显示设置",
            R.drawable.ic_setting_function to "功能控制",
            R.drawable.ic_setting_plugin to "插件设置",
            R.drawable.ic_setting_wallpaper to "壁纸设置",
            R.drawable.ic_setting_permission to "权限设置",
            R.drawable.ic_start_plan to "开机自启"
        )

    init {
        LogUtils.d("DeskSettingFragment init___")
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_desk_setting
    }

    /**
     * Reads binding, which initViews assigns; if this runs first, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    override fun onResume() {
        super.onResume()
        binding.settingShow.onPageResume()
        binding.settingFunction.onPageResume()
        LogUtils.d("Plugin onPageResume___")
        binding.settingWallpaper.onPageResume()
    }

    override fun initViews() {
        LogUtils.d("DeskSettingFragment  initView___")
        isPortrait = ScreenUtils.isPortrait()
        // The argument is read as a string: a missing bundle or key gives 0, while a non-numeric
        // value makes toInt throw NumberFormatException.
        selectedIndex = (arguments?.getString("key_selected_id", "0") ?: "0").toInt()
        binding = LayoutFragmentDeskSettingBinding.bind(rootView)
        items.forEach { (id, title) ->
            val itemContainer = FrameLayout(requireContext())
            itemContainer.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                selectTab(itemContainer)
            }
            // Each tab is 148 units wide in portrait and 172 in landscape, 40 high, with a 35-unit
            // top margin separating tabs.
            val containerParams = LinearLayout.LayoutParams(
                (if (isPortrait) 148 else 172).scaleForView(itemContainer),
                40.scaleForView(itemContainer)
            )
            containerParams.topMargin = 35.pxForView(itemContainer)
            itemContainer.layoutParams = containerParams
            // The background selector and the icon and title colour selectors all react to the
            // selected state, and setting isSelected on the container passes it to its children,
            // so the whole tab restyles together.
            itemContainer.setBackgroundResource(R.drawable.selector_set_tab_title_bg)
            val linearLayout = LinearLayout(requireContext())
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            val iconIv = AppCompatImageView(requireContext())
            iconIv.setTintColor(R.color.selector_set_tab_title_color)
            iconIv.setImageResource(id)
            linearLayout.addView(
                iconIv, LinearLayout.LayoutParams(
                    22.scaleForView(linearLayout),
                    22.scaleForView(linearLayout)
                )
            )
            val titleTv = TextView(requireContext())
            titleTv.textSize = 17f.scaleFloat()
            titleTv.setTextColor(
                titleTv.resources.getColorStateList(
                    R.color.selector_set_tab_title_color
                )
            )
            titleTv.text = title
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.leftMargin = 8.pxForView(linearLayout)
            linearLayout.addView(titleTv, layoutParams)
            val layoutParams2 = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams2.gravity = Gravity.CENTER
            itemContainer.addView(linearLayout, layoutParams2)
            binding.titleTab.addView(itemContainer)
        }
        // Select the initial tab once the tab bar has been laid out
        binding.titleTab.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // An index beyond the tabs, e.g. 7, selects nothing, and every panel keeps its
                // layout-defined visibility.
                if (binding.titleTab.childCount > selectedIndex) {
                    selectTab(binding.titleTab[selectedIndex])
                }
                // The listener removes itself after the first pass, so the starting tab is chosen
                // once rather than on every later layout; removeOnGlobalLayoutListener exists from
                // API 16, and the older name is used below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    binding.titleTab.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    binding.titleTab.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            }
        })
        // Left padding of 24dp in portrait or 36dp in landscape, or 0 if the fragment has no
        // context.
        binding.settingContainer.setPadding(
            context?.let { (if (isPortrait) 24 else 36).dpToPx(it) } ?: 0,
            0,
            0,
            0
        )
    }

    fun selectTab(f: View) {
        // Re-selecting the current tab does nothing; otherwise the old tab is cleared and the new
        // one marked before the panels switch.
        if (!f.isSelected) {
            if (selectedTab != null) {
                selectedTab!!.isSelected = false
            }
            f.isSelected = true
            selectedTab = f
            // A view not in titleTab gives -1, which matches no branch, so the selection state
            // changes while the panels stay as they are.
            val index = binding.titleTab.indexOfChild(f)
            selectedIndex = index
            when (index) {
                0 -> {
                    // If the target panel is already visible, the branch returns without hiding
                    // the others, e.g. on the first layout when the layout already shows that
                    // panel; otherwise it shows one panel and hides the other five.
                    if (binding.settingShow.isVisible) return
                    binding.settingShow.showView()
                    binding.settingFunction.hideGone()
                    binding.settingPlugin.hideGone()
                    binding.settingWallpaper.hideGone()
                    binding.settingPermission.hideGone()
                    binding.settingStartPlan.hideGone()
                }
                1 -> {
                    if (binding.settingFunction.isVisible) return
                    binding.settingShow.hideGone()
                    binding.settingFunction.showView()
                    binding.settingPlugin.hideGone()
                    binding.settingWallpaper.hideGone()
                    binding.settingPermission.hideGone()
                    binding.settingStartPlan.hideGone()
                }
                2 -> {
                    if (binding.settingPlugin.isVisible) return
                    binding.settingShow.hideGone()
                    binding.settingFunction.hideGone()
                    binding.settingPlugin.showView()
                    binding.settingWallpaper.hideGone()
                    binding.settingPermission.hideGone()
                    binding.settingStartPlan.hideGone()
                }
                3 -> {
                    if (binding.settingWallpaper.isVisible) return
                    binding.settingShow.hideGone()
                    binding.settingFunction.hideGone()
                    binding.settingPlugin.hideGone()
                    binding.settingWallpaper.showView()
                    binding.settingPermission.hideGone()
                    binding.settingStartPlan.hideGone()
                }
                4 -> {
                    if (binding.settingPermission.isVisible) return
                    binding.settingShow.hideGone()
                    binding.settingFunction.hideGone()
                    binding.settingPlugin.hideGone()
                    binding.settingWallpaper.hideGone()
                    binding.settingPermission.showView()
                    binding.settingStartPlan.hideGone()
                }
                5 -> {
                    if (binding.settingStartPlan.isVisible) return
                    binding.settingShow.hideGone()
                    binding.settingFunction.hideGone()
                    binding.settingPlugin.hideGone()
                    binding.settingWallpaper.hideGone()
                    binding.settingPermission.hideGone()
                    binding.settingStartPlan.showView()
                }
            }
        }
    }

}
