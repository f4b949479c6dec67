/*
 * Records a usage entry when navigation goes to the app store, setting or wallpaper destination,
 * then hands the destination id and arguments back unchanged.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R

/**
 * 负责追踪导航行为
 */
class NavigationTracker() {

    val launcherUris = arrayListOf<String>(
        "drarotia://launcher/backup",
        "drarotia://launcher/backup/restore",
        "drarotia://launcher/inbox"
    )

    companion object {
        @JvmStatic
        fun trackNavigation(context: Context, id: Int, bundle: Bundle?): Pair<Int, Bundle?> {
            // Only these three ids are recorded; any other id skips the usage record.
            if (id == R.id.appStoreFragment ||
                id == R.id.settingFragment || id == R.id.wallpaperFragment
            ) {
                LocalAppService.getInstance()
                var key: String? = null
                // Each destination id maps to a fixed key that is saved through the history
                // service.
                when (id) {
                    R.id.appStoreFragment -> key = "local_app_appstore"
                    R.id.lightAppStoreFragment -> key = "local_app_light_appstore"
                    R.id.settingFragment -> key = "local_app_sf_setting"
                    R.id.wallpaperFragment -> key = "local_app_sf_wallpaper"
                }
                key?.let {
                    AppHistoryService.getInstance().saveUsage(it)
                }
            }
            // The returned pair is the unchanged input, so callers navigate as requested.
            return Pair(id, bundle)
        }
    }
}
