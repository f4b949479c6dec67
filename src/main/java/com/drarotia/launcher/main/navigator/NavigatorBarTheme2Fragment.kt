/*
 * Shows the theme-2 navigation bar layout. The fragment registers with BusUtils in initViews,
 * after binding, and unregisters in onDestroyView, so each registration is paired with one view
 * lifecycle.
 */
package com.drarotia.launcher.main.navigator

import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarTheme2Binding
import com.drarotia.launcherv4.R

class NavigatorBarTheme2Fragment : BaseFragment() {
    override fun getLayoutId(): Int =
        R.layout.layout_fragment_navigator_bar_theme2

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    override fun initViews(
    ) {
        LayoutFragmentNavigatorBarTheme2Binding.bind(rootView2)
        BusUtils.register(this)
    }


}
