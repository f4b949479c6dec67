/*
 * Labels each tab of the portrait app-store TabLayout from the fragment's tabTitles at the tab's
 * position as a TabLayoutMediator attaches it, and enlarges the tab when the DPI-scale switch is
 * on.
 */
package app.listeners

import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentAppstorePortraitBinding
import com.drarotia.launcher.main.appstore.port.AppStoreFragmentPortrait
import app.util.ui.scaleForView

class AppStoreTabConfigurator(
    private val binding: LayoutFragmentAppstorePortraitBinding,
    private val fragment: AppStoreFragmentPortrait
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        LogUtils.d("tabLayoutMediaCator___${tab.view}")
        tab.setText(fragment.tabTitles[position])
        if (UISwitch.switchDpiScale) {
            // Scale grows linearly with dpiScale: a dpiScale of 4 gives 1 + 0.6 × 0.5 = 1.3, and 0
            // leaves the tab at normal size.
            tab.view.scaleX = 1f + 0.6f * (UISwitch.dpiScale / 8f)
            tab.view.scaleY = 1f + 0.6f * (UISwitch.dpiScale / 8f)
            tab.view.minimumWidth = scaleForView(85, tab.view)
        }
    }
}
