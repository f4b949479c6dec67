/*
 * Names the tabs a TabLayoutMediator creates from the fragment's string resources: position 0 gets
 * the info title, 1 the relative title, and any other position returns before setText, leaving its
 * text unset.
 */
package app.detail

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.main.appdetail.AppDetailFragment
import com.drarotia.launcherv4.R

/**
 * 标题回调实现
 */
class TabTitleConfigurator(
    val fragment: AppDetailFragment
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            fragment.getString(
                when (position) {
                    0 -> R.string.appdetail_info_title
                    1 -> R.string.appdetail_relative_title
                    else -> return
                }
            )
        )
    }
}
