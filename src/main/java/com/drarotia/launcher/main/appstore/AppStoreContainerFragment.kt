/*
 * Hosts the app store page, choosing a landscape or portrait child fragment from the screen
 * orientation when the views are set up. initViews records the orientation it used. When state is
 * saved under a different orientation, onSaveInstanceState removes both children, so the next
 * initViews adds the one that fits. The other overrides only log lifecycle events.
 */
package com.drarotia.launcher.main.appstore

import android.content.res.Configuration
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreContainerBinding
import com.drarotia.launcher.main.appstore.port.AppStoreFragmentPortrait
import com.drarotia.launcherv4.R

class AppStoreContainerFragment : BaseFragment() {
    private var savedOrientation = Configuration.ORIENTATION_UNDEFINED

    /**
     * Lazy, so each child is built at most once per container instance, and only if it is shown.
     */
    private val fragmentLand by lazy { AppStoreFragment() }
    private val fragmentPort by lazy { AppStoreFragmentPortrait() }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_appstore_container
    }

    override fun initViews() {
        LayoutFragmentAppstoreContainerBinding.bind(rootView)
        LogUtils.d("initView orientation=" + App.instance.resources.configuration.orientation)
        // Compared in onSaveInstanceState to detect a rotation since the child was chosen.
        savedOrientation = App.instance.resources.configuration.orientation
        with(childFragmentManager.beginTransaction()) {
            val frag: BaseFragment
            val tag: String
            if (ScreenUtils.isLandscape()) {
                tag = "AppStoreFragment"
                frag = fragmentLand
            } else {
                tag = "AppStoreFragmentPortrait"
                frag = fragmentPort
            }
            // Replace, rather than add, leaves only one child in the container. Its tag must match
            // the lookups in onSaveInstanceState.
            replace(R.id.appstore_container, frag, tag)
            commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is removed while the orientation is still the one recorded in initViews.
        if (App.instance.resources.configuration.orientation != savedOrientation) {
            with(childFragmentManager.beginTransaction()) {
                childFragmentManager.findFragmentByTag("AppStoreFragment")?.let { remove(it) }
                childFragmentManager.findFragmentByTag("AppStoreFragmentPortrait")?.let { remove(it) }
                // State is being saved here, and commit() would throw at this point, so the
                // loss-allowing commit is used.
                commitAllowingStateLoss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only logs. The child is not swapped here, only on the next initViews.
        super.onConfigurationChanged(newConfig)
        LogUtils.d("onConfigurationChanged__newConfig_" + newConfig.orientation)
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.d("onDetach---")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("onDestroy---")
    }
}
