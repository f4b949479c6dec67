/*
 * Dialog that shows a plugin folder's chosen apps as swipeable pages with a dot indicator. It
 * observes the custom-app list and matches each entry to an installed app by package name,
 * dropping entries with no match. It splits the result into pages of 12 and appends a placeholder
 * with an empty package to the last page. The item adapter renders that placeholder as the add
 * button. The first emission creates the pager adapter and registers the page callback, and later
 * emissions only replace the adapter's data.
 */
package com.drarotia.launcher.main.home.plugins1.folder

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import click.ClickGuard
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmetAppFloderWebtapBinding
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R

class PluginAppFolderFragment : BaseDialogFragment() {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var binding: LayoutFragmetAppFloderWebtapBinding
    /**
     * Keeps the indicator in step with the pager; it is registered when the first data arrives and
     * unregistered in onDestroyView.
     */
    private val onPageCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.indicator.currentIndex = position
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragmet_app_floder_webtap

    override fun initViews() {
        binding = LayoutFragmetAppFloderWebtapBinding.bind(rootView)
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            dismiss()
        }

        // With no plugin_name argument, the title keeps its layout text.
        arguments?.getString("plugin_name")?.also {
            binding.title.text = it
        }

        val customApps = AppCustomService.getInstance().customAppsLiveData
        customApps.observe(this, Observer { list: List<AppCustomBean>? ->
            list?.also {
                val localAppList = mutableListOf<LocalAppInfo>()
                // Lookup uses whatever allAppsData holds right now; if it is null nothing matches,
                // and only the placeholder page is shown.
                it.forEach { bean ->
                    LocalAppService.getInstance().allAppsData.value?.firstOrNull { localApp ->
                        localApp.pkg == bean.pkgName
                    }?.apply {
                        localAppList.add(this)
                    }
                }
                val currentIndex = defaultIndex
                val pager = 12
                // Split into pages of 12 apps; the last page ends with the "add" placeholder
                val list = arrayListOf<List<LocalAppInfo>>()
                if (localAppList.isNotEmpty()) {
                    // Ceiling division, e.g. 25 apps give 25 / 12 = 2 plus 1 for the remainder, so
                    // 3 pages of 12, 12 and 1 apps.
                    val pagerCount = localAppList.size / pager + if (localAppList.size % pager > 0) 1 else 0
                    for (index in 0 until pagerCount) {
                        val pagerGroup = mutableListOf<LocalAppInfo>().apply {
                            addAll(
                                localAppList.subList(
                                    index * pager, if (index == pagerCount - 1) localAppList.size else (index + 1) * pager
                                )
                            )
                            if (index == pagerCount - 1) {
                                // The empty-package placeholder is always last on the final page,
                                // where the item adapter expects the add button.
                                add(LocalAppInfo(pkg = ""))
                            }
                        }
                        list.add(pagerGroup)
                    }
                } else {
                    // With no matched apps there is still one page holding just the add button.
                    val pagerGroup = mutableListOf(LocalAppInfo(pkg = ""))
                    list.add(pagerGroup)
                }
                binding.indicator.count = list.size
                val adapter = binding.viewPager.adapter
                if (adapter == null) {
                    binding.viewPager.adapter = PluginAppFolderAdapter(list)
                    binding.viewPager.registerOnPageChangeCallback(onPageCallBack)
                    // Called directly so the dot at defaultIndex is highlighted at once.
                    onPageCallBack.onPageSelected(currentIndex)
                } else if (adapter is PluginAppFolderAdapter) {
                    // Later emissions keep the existing adapter and its registered callback.
                    adapter.updateData(list)
                }

            }
        })
    }

    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(onPageCallBack)
        super.onDestroyView()
    }

}
