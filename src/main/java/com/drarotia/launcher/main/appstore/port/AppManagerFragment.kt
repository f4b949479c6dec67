/*
 * Builds an app manager screen with a ViewPager2 of download, update and uninstall pages and a row
 * of tab views made in code inside container. Tapping a tab, unless ClickGuard blocks it, marks
 * that tab selected, unselects the previous one and moves the pager to the same index. The order
 * of tabs must therefore match the order of the page fragments. On init, the tab at
 * defaultTabIndex is selected.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.get
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerPortBinding
import com.drarotia.launcher.main.appmanager.download.AppDownloadManagerFragment
import com.drarotia.launcher.main.appmanager.uninstall.AppUninstallManagerFragment
import com.drarotia.launcher.main.appmanager.update.AppUpdateManagerFragment
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.pxForView

class AppManagerFragment : BaseFragment() {
    
    private lateinit var binding: LayoutFragmentAppManagerPortBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_manager_port

    /**
     * Holds the tab shown as selected so the next selectTab can unselect it; it is null until the
     * first selection.
     */
    private var selectedTabView: View? = null
    /**
     * Each pair is a label and an icon resource, and its index is also the pager position the tab
     * opens.
     */
    val tabs = arrayOf(
        "下载" to R.drawable.icon_tab_download,
        "更新" to R.drawable.icon_tab_update,
        "卸载" to R.drawable.icon_tab_uninstall
    )

    override fun initViews() {
        binding = LayoutFragmentAppManagerPortBinding.bind(rootView)

        // 初始化 ViewPager2
        val fragments = arrayListOf<BaseFragment>(
            AppDownloadManagerFragment(),
            AppUpdateManagerFragment(),
            AppUninstallManagerFragment()
        )
        
        binding.tabViewpager.adapter = object : FragmentStateAdapter(this) {
            // The page count comes from the fragments list, which holds three pages.
            override fun getItemCount(): Int = fragments.size
            // Builds a new instance of the page class listed in initViews, each given an empty arguments Bundle.
            override fun createFragment(position: Int) = fragments[position].javaClass.getDeclaredConstructor().newInstance().apply {
                arguments = Bundle()
            }
        }

        // 添加标签
        tabs.forEachIndexed { index, (text, icon) ->
            val tab = FrameLayout(requireContext()).apply tabView@{
                // Passes its own index, so a tap always opens the page at the same position as the
                // tab.
                setOnClickListener {
                    if (ClickGuard.isBlocked()) return@setOnClickListener
                    selectTab(index, this)
                }
                this.setBackgroundResource(R.drawable.bg_app_manager_button)
                // The tab is 104 by 36 with a 24 right margin, each value converted by pxForView
                // before use.
                layoutParams = LinearLayout.LayoutParams(
                    pxForView(104,this),
                    pxForView(36,this)
                ).apply {
                    rightMargin = pxForView(24,this@tabView)
                }
            }

            val textView =TextView(requireContext()).apply textView@{
                layoutParams =  FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = android.view.Gravity.CENTER
                }
                // setCompoundDrawables draws with the bounds already set on the drawable, so the
                // icon is given a 20 by 20 box here.
                val iconDrawable = resources.getDrawable(icon).apply {
                    setBounds(0,0,pxForView(20,this@textView),pxForView(20,this@textView))
                }
                // Tinting with the same selector as the text lets the icon colour follow the
                // selected state. A FrameLayout passes its selected state on to this child
                // TextView.
                DrawableCompat.setTintList(
                    iconDrawable,
                    resources.getColorStateList(R.color.selector_app_manager_tab_text_color)
                )
                setCompoundDrawables(iconDrawable, null, null, null)
                compoundDrawablePadding = pxForView(4,this@textView)
                setTextColor(resources.getColorStateList(R.color.selector_app_manager_tab_text_color))
                textSize = 16f
                this.setText(text)
                gravity = android.view.Gravity.CENTER_VERTICAL
            }

            tab.addView(textView)
            binding.container.addView(tab)
        }

        // 默认选中第一个标签
        if (binding.container.childCount > 0) {
            // This runs only when tabs were added. selectedTabView is still null, so nothing needs
            // unselecting.
            selectTab(defaultTabIndex, binding.container[defaultTabIndex])
        }
    }

    private fun selectTab(position: Int, tab: View) {
        // Tapping the tab that is already selected changes nothing and leaves the pager where it
        // is.
        if (tab.isSelected) return
        
        // 取消当前选中
        selectedTabView?.apply {
            isSelected = false
        }

        // 选中新标签
        tab.apply { 
            isSelected = true
        }


        // Stored so the next call can clear this tab's selected state.
        selectedTabView = tab

        // 切换标签
        binding.tabViewpager.currentItem = position
    }

    companion object {
        /**
         * This must be a valid index into tabs and the pager pages.
         */
        const val defaultTabIndex = 0
    }
}
