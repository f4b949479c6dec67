/*
 * Shows download, update and uninstall pages in a swipeable pager with linked tabs. The page list
 * sets both the page count and the class of each page. The adapter builds a fresh instance of that
 * class whenever a page is needed, and the tab mediator is attached only after the adapter is set.
 */
package com.drarotia.launcher.main.appmanager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerBinding
import com.drarotia.launcher.main.appmanager.download.AppDownloadManagerFragment
import com.drarotia.launcher.main.appmanager.uninstall.AppUninstallManagerFragment
import com.drarotia.launcher.main.appmanager.update.AppUpdateManagerFragment
import com.drarotia.launcherv4.R
import appmanager.tabs.AppManagerTabConfigurator

class AppManagerFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.layout_fragment_app_manager

    override fun initViews() {
        val root = LayoutFragmentAppManagerBinding.bind(getRootView())
        // List order fixes page positions: 0 is download, 1 is update, 2 is uninstall.
        val items = arrayListOf<BaseFragment>(
            AppDownloadManagerFragment(),
            AppUpdateManagerFragment(),
            AppUninstallManagerFragment()
        )
        root.appManagerContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return items.size
            }

            // For example, position 1 yields a new AppUpdateManagerFragment; each page class needs
            // a no-argument constructor or reflection throws.
            override fun createFragment(position: Int): Fragment {
                // Builds a new instance of the page class listed above, given an empty Bundle as
                // its arguments.
                return items[position].javaClass.getDeclaredConstructor().newInstance().also {
                    it.arguments = Bundle()
                }
            }
        }
        // TabLayoutMediator requires the pager adapter to be set before attach().
        TabLayoutMediator(
            root.tabLayout, root.appManagerContent,
            AppManagerTabConfigurator(this)
        ).attach()
    }

    companion object {
        /**
         * Index 0 maps to the download page in the list order.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
