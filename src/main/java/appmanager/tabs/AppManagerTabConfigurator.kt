package appmanager.tabs

import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.main.appmanager.AppManagerFragment
import com.drarotia.launcher.main.filemanager.adapter.MediaListAdapter
import com.drarotia.launcherv4.R

/**
 * Holds the owning fragment untyped; onConfigureTab casts it to AppManagerFragment, so any other
 * type throws ClassCastException.
 */
class AppManagerTabConfigurator(private val fragment: Any) : TabLayoutMediator.TabConfigurationStrategy,
    MediaListAdapter.ItemLongClickListener {

    /**
     * Called to configure a tab of the TabLayout.
     *
     * @param tab      the tab to configure
     * @param position the position of this tab in the adapter
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = fragment as AppManagerFragment
        // Only positions 0 to 2 get a title and icon; any other position returns early and leaves
        // the tab unchanged.
        val id: Int = when (position) {
            0 -> {
                tab.setText(fragment.getString(R.string.app_manager_download))
                R.drawable.icon_tab_download
            }
            1 -> {
                tab.setText(fragment.getString(R.string.app_manager_update))
                R.drawable.icon_tab_update
            }
            2 -> {
                tab.setText(fragment.getString(R.string.app_manager_uninstall))
                R.drawable.icon_tab_uninstall
            }
            else -> {return}
        }
        // The tab must already belong to a TabLayout, because its context is used to load the
        // icon.
        val tabLayout: TabLayout = tab.parent
            ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
        val icon = AppCompatResources.getDrawable(tabLayout.getContext(), id)
        tab.icon = icon
        // setIcon refreshes the tab views of centered or auto-mode layouts, the tab view and a
        // visible badge.
    }

}
