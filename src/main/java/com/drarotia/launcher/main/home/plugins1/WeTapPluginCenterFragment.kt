/*
 * Shows a dialog where the user picks an item to add to the theme plugin passed in the arguments.
 * initViews reads that plugin and an optional item size, sizes a grid to the screen, and wires the
 * adapter's clicks to the view model. The view model's type list fills the tabs, and selecting a
 * tab asks for that type's items at the plugin's size, which then refill the adapter. A non-null
 * result in addedPlugin is posted on the bus and closes the dialog.
 */
package com.drarotia.launcher.main.home.plugins1

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ui.pxForView

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.sf.base.Theme
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutWebtapPluginCenterBinding
import com.drarotia.launcher.main.home.plugins1.mvvm.PluginViewModel
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R

import click.ClickGuard

import app.grid.GridDimens

class WeTapPluginCenterFragment : BaseDialogFragment(), TabLayout.OnTabSelectedListener {
    lateinit var binding: LayoutWebtapPluginCenterBinding
    private var plugin: Theme.UserThemePlugin? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_webtap_plugin_center
    }

    private val viewModel: PluginViewModel by viewModels()

    override fun initViews() {
        // runCatching turns a missing or wrongly typed argument into null; with a null plugin no
        // types are requested and tab selection loads nothing.
        plugin = runCatching { arguments?.getSerializable("KEY_PLUGIN_ENITY") as Theme.UserThemePlugin }.getOrNull()

        binding = LayoutWebtapPluginCenterBinding.bind(rootView)
        val layoutParams: ViewGroup.LayoutParams = binding.container.layoutParams
        // The container is given 67% of the screen height.
        layoutParams.height = (ScreenUtils.getScreenHeight() * 0.67).toInt()
        // Tapping the root view closes the dialog, and ClickGuard drops rapid repeat taps.
        rootView.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            dismiss()
        }


        var pluginWidth = 192.pxForView(binding.root)
        var pluginHeight = 120.pxForView(binding.root)
        arguments?.apply {
            val iW = getInt("KEY_PLUGIN_WIDTH")
            val iH = getInt("KEY_PLUGIN_HEIGHT")
            // getInt returns 0 for a missing key, so the scaled 192 by 120 default stays unless
            // both values are positive.
            if (iW > 0 && iH > 0) {
                pluginWidth = iW
                pluginHeight = iH
            }
        }

        // Fit as many columns as the screen allows and centre the remaining space
        val availedContainerWidth = ScreenUtils.getScreenWidth() - GridDimens.itemSpacing * 2
        LogUtils.d("availedContainerWidth---$availedContainerWidth")
        val availedItemWidth = pluginWidth + GridDimens.itemSpacing * 2
        LogUtils.d("availedItemWidth---$availedItemWidth")
        // For example, with a screen 1080 wide, itemSpacing 8 and pluginWidth 200: the container
        // is 1064, each item takes 216, so 4 columns fit, the gap is 1064 - 864 = 200 and the
        // offset is 8 + 100 = 108.
        var spanCount = availedContainerWidth / availedItemWidth
        if (spanCount <= 0) {
            spanCount = 1
        }
        val gap = availedContainerWidth - availedItemWidth * spanCount
        // A single column gets no side padding, so the extra space is not centred.
        val offset = if (spanCount > 1) GridDimens.itemSpacing + gap / 2 else 0

        binding.recyclerview.layoutManager = GridLayoutManager(binding.root.context, spanCount)
        binding.recyclerview.setPadding(offset, 0, offset, 0)
        binding.recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val bottomOffset = if (parent.getChildAdapterPosition(view) == state.itemCount - 1) 56.pxForView(binding.recyclerview) else 0
                // The negative insets pull each item out by itemSpacing on every side. Only the
                // last adapter position gets the extra 56 scaled bottom space, not the whole last
                // row.
                outRect.set(-GridDimens.itemSpacing, -GridDimens.itemSpacing, -GridDimens.itemSpacing, -GridDimens.itemSpacing + bottomOffset)
            }
        })
        val adapter = WeTapPluginItemAdapter()
        adapter.setItemWidth(pluginWidth)
        adapter.setItemHeight(pluginHeight)
        adapter.setItemClickListener {
            // Passes the plugin from the arguments together with the chosen item; the result comes
            // back through addedPlugin.
            viewModel.addThemePlugin(plugin, it)
        }
        binding.recyclerview.adapter = adapter

        // The listener is registered before the types observer, so the selection made while the
        // tabs are built reaches onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.homeActionTheme.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The three store buttons open the same destination with no index, index 1 or index 2.
            Router.navigateToIdFromView(R.id.themeStoreFragment, null, it)
        }
        binding.homeActionWallpaper.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.navigateToIdFromView(R.id.themeStoreFragment, Bundle().apply {
                putInt("KEY_THEME_STORE_INDEX", 1)
            }, it)
        }

        binding.homeActionLockscreen.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.navigateToIdFromView(R.id.themeStoreFragment, Bundle().apply {
                putInt("KEY_THEME_STORE_INDEX", 2)
            }, it)
        }

        viewModel.pluginTypesData.observe(this) { types ->
            binding.tabLayout.removeAllTabs()
            types.forEach {
                val newTab = binding.tabLayout.newTab()
                newTab.setText(it.name)
                // Only the first tab added is selected. Each rebuild therefore selects tab 0,
                // which triggers loading of its items.
                binding.tabLayout.addTab(newTab, binding.tabLayout.tabCount == 0)
            }
        }
        plugin?.apply {
            LogUtils.d("getThemePluginType__w h_")
            // The type list is requested only when a plugin argument exists, so without one the
            // tabs stay empty.
            viewModel.getThemePluginType(sizeW, sizeH)
        }
        viewModel.pluginsByTypeData.observe(this) { plugins ->
            binding.recyclerview.adapter?.apply {
                if (this is WeTapPluginItemAdapter) {
                    // The items are replaced only if the current adapter is a
                    // WeTapPluginItemAdapter.
                    replaceItems(plugins)
                }
            }
        }
        viewModel.addedPlugin.observe(this) {
            it?.run {
                BusUtils.post("KEY_WETAP_PLUGIN_ADD", this)
                dismiss()
            }
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        LogUtils.d("onTabUnselected__${tab.position}")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        LogUtils.d("onTabReselected__${tab?.position}")
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        viewModel.pluginTypesData.value?.run {
            // A null tab, or a position beyond the loaded type list, is ignored.
            if (tab != null && size > tab.position) {
                val type = this[tab.position]
                plugin?.run {
                    viewModel.getThemePluginListByType(type.id, this.sizeW, this.sizeH)
                }
            }
        }
    }

    companion object {
        const val initialTab = 0
    }
}
