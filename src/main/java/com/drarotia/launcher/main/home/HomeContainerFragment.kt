/*
 * Hosts the home screen and swaps in a theme-specific child fragment whenever the home theme name
 * changes. Creating the views sets AppUtils2 enabled, posts a float-ball state update and
 * registers for bus events. Destroying the view undoes all three in the same order, so the flag
 * and the bus registration follow the view's lifetime. While registered, a bus event can open the
 * local app route.
 */
package com.drarotia.launcher.main.home

import android.util.Log
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeContainerBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcherv4.R
import app.theme3.AppUtils2
import app.ui.observers.LiveDataObserver

class HomeContainerFragment : BaseFragment() {

    companion object {
        const val zeroIndex = 0
    }

    override fun getLayoutId() = R.layout.layout_fragment_home_container


    override fun initViews() {
        Log.i("bb", "HomeContainerFragment-->initView()")
        AppUtils2.isEnabled = true
        BusUtils.post("key_update_float_ball_state")
        BusUtils.register(this)
        // Fails fast if the layout lacks the home container
        LayoutFragmentHomeContainerBinding.bind(rootView)
        // Each theme-name emission rebuilds the child: the exact string "theme_1" selects
        // HomeTheme1Fragment, and any other value selects HomeThemeWetapFragment.
        HomeThemeService.instance.themeNameData.observe(
            viewLifecycleOwner,
            LiveDataObserver(4) {
                val orientation = resources.configuration.orientation
                LogUtils.i("showFragment")
                val curTheme = HomeThemeService.instance.getThemeName()
                LogUtils.i("curHomeTheme=$curTheme")
                AppLogService.instance.actionInfo.log(
                    "type_home_theme",
                    "curHomeTheme=$curTheme"
                )
                val fragment: BaseFragment
                val tag: String
                if (curTheme == "theme_1") {
                    fragment = HomeTheme1Fragment()
                    tag = "HomeTheme1Fragment"
                } else {
                    fragment = HomeThemeWetapFragment()
                    tag = "HomeThemeWetapFragment()"
                }
                // replace drops whichever theme fragment was there before. commitAllowingStateLoss
                // lets the swap run even after state has been saved, at the cost that the swap may
                // not survive a restore.
                childFragmentManager.beginTransaction()
                    .replace(R.id.home_container, fragment, tag)
                    .commitAllowingStateLoss()
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("bb", "HomeContainerFragment-->onDestroyView()")
        AppUtils2.isEnabled = false
        BusUtils.post("key_update_float_ball_state")
        BusUtils.unregister(this)
    }

    /**
     * Called only while registered, between initViews and onDestroyView.
     */
    @BusUtils.Bus(tag = "KEY_OPEN_LOCAL_APP")
    fun onOpenLocalApp() {
        Router.openOrPopBack(context, "drarotia://launcher/app/local")
    }
}
