/*
 * Hosts the light app store page. When its views are set up, it puts either the landscape or the
 * portrait store fragment into its container, choosing by the current screen orientation, so only
 * one layout variant is shown at a time.
 */
package com.drarotia.launcher.main.applight.appstore

import android.content.res.Configuration
import com.blankj.utilcode.util.FragmentUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreCotainerBinding
import com.drarotia.launcherv4.R

class LightAppStoreContainerFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_light_appstore_cotainer

    override fun initViews() {
        LayoutFragmentLightAppstoreCotainerBinding.bind(rootView)

        val container = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LightAppStoreFragment()
        } else {
            LightAppStoreFragmentPort()
        }

        FragmentUtils.replace(childFragmentManager, container, R.id.light_app_store_cotainer)
    }
}
