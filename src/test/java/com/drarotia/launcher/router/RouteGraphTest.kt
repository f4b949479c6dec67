package com.drarotia.launcher.router

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.drarotia.launcherv4.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every drarotia://launcher route the code opens through the Router reaches its screen in the
 * graph that nav_host_fragment hosts, with the query values the screen reads as arguments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteGraphTest {

    /** Stands in for the fragment and dialog navigators: records where a route lands, shows nothing. */
    @Navigator.Name("fragment")
    private class Landing : Navigator<FragmentNavigator.Destination>() {
        var args: Bundle? = null
        override fun createDestination() = FragmentNavigator.Destination(this)
        override fun navigate(destination: FragmentNavigator.Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
            this.args = args
            return destination
        }
        override fun popBackStack() = true
    }

    private val main = "com.drarotia.launcher.main."
    private val routes = listOf(
        Triple("drarotia://launcher", R.id.homeFragment, "home.HomeFragment"),
        Triple("drarotia://launcher/app?package_name=com.autonavi.amapauto", R.id.appDetailFragment, "appdetail.AppDetailFragment"),
        Triple("drarotia://launcher/app/local", R.id.appFragment, "app.AppLocalFragment"),
        Triple("drarotia://launcher/app/custom/edit", R.id.appCustomEditFragment, "app.custom.AppCustomEditFragment"),
        Triple("drarotia://launcher/app/custom/edit/theme1", R.id.theme1AppCustomEditFragment, "app.custom.theme1.Theme1AppCustomEditFragment"),
        Triple("drarotia://launcher/app/custom/edit/theme2", R.id.theme2AppCustomEditFragment, "app.custom.theme2.Theme2AppCustomEditFragment"),
        Triple("drarotia://launcher/app/manager", R.id.appManagerFragment, "appmanager.AppManagerFragment"),
        Triple("drarotia://launcher/appstore", R.id.appStoreFragment, "appstore.AppStoreContainerFragment"),
        Triple("drarotia://launcher/light/appstore", R.id.lightAppStoreFragment, "applight.appstore.LightAppStoreContainerFragment"),
        Triple("drarotia://launcher/theme/store", R.id.themeStoreFragment, "themestore.ThemeStoreFragment"),
        Triple("drarotia://launcher/setting", R.id.settingFragment, "settings.SettingFragment"),
        Triple("drarotia://launcher/setting/desk", R.id.deskSettingFragment, "settings.launcher.DeskSettingFragment"),
        Triple("drarotia://launcher/setting/theme", R.id.themeSettingFragment, "settings.theme.ThemeSettingFragment"),
        Triple("drarotia://launcher/car_service", R.id.carServiceFragment, "carservice.CarServiceFragment"),
        Triple("drarotia://launcher/backup", R.id.backupFragment, "backup.backup.BackupFragment"),
        Triple("drarotia://launcher/backup/restore", R.id.backupRestoreFragment, "backup.restore.BackupRestoreFragment"),
        Triple("drarotia://launcher/inbox", R.id.inboxFragment, "inbox.InboxFragment"),
        Triple("drarotia://launcher/login", R.id.loginFragment, "login.LoginFragment"),
        Triple("drarotia://launcher/upgrade", R.id.upgradeFragment, "upgrade.UpgradeFragment"),
        Triple("drarotia://launcher/about", R.id.aboutFragment, "about.AboutFragment"),
        Triple("drarotia://launcher/rubbish", R.id.rubbishClearFragment, "rubbish.RubbishClearFragment"),
        Triple("drarotia://launcher/ai/room", R.id.aiRoomFragment, "ai.AiRoomFragment"),
        Triple("drarotia://launcher/url?url=https%253A%252F%252Fexample.com%252F&fullscreen=1", R.id.webViewFragment, "webview.WebViewFragment"),
    )

    @Test
    fun everyRouteOpensItsScreen() {
        val landing = Landing()
        val controller = NavController(RuntimeEnvironment.getApplication())
        controller.navigatorProvider.addNavigator("fragment", landing)
        controller.navigatorProvider.addNavigator("dialog", landing)
        controller.setGraph(R.xml.nav_graph)
        assertEquals(R.id.homeFragment, controller.currentDestination?.id)

        for ((route, id, screen) in routes) {
            controller.navigate(Uri.parse(route))
            val destination = controller.currentDestination as FragmentNavigator.Destination
            assertEquals(route, id, destination.id)
            assertEquals(route, main + screen, destination.className)
        }
        // The last route is a web address wrapped the way openCustomTabs wraps it.
        assertEquals("https://example.com/", landing.args?.getString("url"))
        assertEquals("1", landing.args?.getString("fullscreen"))
        controller.navigate(Uri.parse(routes[1].first))
        assertEquals("com.autonavi.amapauto", landing.args?.getString("package_name"))
    }
}
