/*
 * Shows the theme-4 navigation bar layout. The fragment is registered with BusUtils only while its
 * view exists: initViews registers it, and onDestroyView removes it again.
 */
package com.drarotia.launcher.main.navigator

import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarTheme4Binding
import com.drarotia.launcherv4.R

class NavigatorBarTheme4Fragment : BaseFragment() {
    override fun getLayoutId(): Int =
        R.layout.layout_fragment_navigator_bar_theme4

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    override fun initViews(
    ) {
        LayoutFragmentNavigatorBarTheme4Binding.bind(rootView2)
        BusUtils.register(this)


    }


}
