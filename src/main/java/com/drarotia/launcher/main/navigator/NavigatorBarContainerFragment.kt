/*
 * Keeps the navigation bar in step with the home theme. initViews watches the theme-name LiveData,
 * and each emission calls switchNavigator. switchNavigator replaces the child fragment in
 * navigation_bar_container with either the theme-1 bar or a non-compact PluginAppBarFragment. It
 * then posts a bus event saying a bar was applied.
 */
package com.drarotia.launcher.main.navigator

import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarContainerBinding
import com.drarotia.launcher.main.home.plugins1.appbar.PluginAppBarFragment
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcherv4.R

class NavigatorBarContainerFragment : BaseFragment() {

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_navigator_bar_container
    companion object {
        const val defaultIndex:Int = 0
    }
    override fun initViews(
    ) {
        LayoutFragmentNavigatorBarContainerBinding.bind(rootView2)
        // LiveData hands its current value to a new observer once the view lifecycle is active, so
        // the first bar appears without waiting for a theme change.
        HomeThemeService.instance.themeNameData.observe(viewLifecycleOwner){
            val ori = resources.configuration.orientation
            switchNavigator(ori)
        }
    }

    private fun switchNavigator(ori: Int) {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val fragment: BaseFragment
        val tag: String
        // Any name other than "theme_1" takes the PluginAppBarFragment branch.
        if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
            fragment = NavigatorBarTheme1Fragment()
            tag = NavigatorBarTheme1Fragment::class.java.simpleName
        } else {
            fragment = PluginAppBarFragment().apply{
                this.isCompactMode = false
            }
            tag = "NavigatorBarThemeWetapFragment"
        }
        transaction.replace(R.id.navigation_bar_container, fragment, tag)
        // Allowing state loss lets a theme change that lands after state is saved still swap the
        // bar.
        transaction.commitAllowingStateLoss()
        // The commit is asynchronous, so receivers of this event may run before the new fragment's
        // view exists.
        BusUtils.post("KEY_NAV_BAR_APPLY")
    }
}
