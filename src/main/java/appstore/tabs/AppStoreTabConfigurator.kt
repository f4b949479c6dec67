/*
 * Names each tab after the LightAppType at the same position in terms and scales the tab view up
 * by a factor derived from UISwitch.dpiScale, applied equally on both axes.
 */
package appstore.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.base.LightAppOuterClass
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstorePortBinding

/**
 * TabLayoutMediator
 */
class AppStoreTabConfigurator(val binding: LayoutFragmentLightAppstorePortBinding, val terms: ArrayList<LightAppOuterClass.LightAppType>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.view.apply {
            // The factor is dpiScale / 8 * 0.6 + 1, so a dpiScale of 8 gives 1.6 and a dpiScale of
            // 0 leaves the tab at 1.0.
            scaleX = UISwitch.dpiScale / 8f * 0.6f + 1f
            scaleY = UISwitch.dpiScale / 8f * 0.6f + 1f
        }
        // The position must be inside terms, or the lookup throws IndexOutOfBoundsException.
        tab.setText(terms[position].name)
    }
}
