package com.drarotia.launcher.main.app

import app.network.NetworkClients
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.Host
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.main.startplan.LaunchAppBean
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.main.settings.widget.SettingStartPlanLayout
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.tabs.TabLayout
import android.net.Uri
import com.drarotia.launcherv4.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Issue 12: the app drawer and app management (jobs 11–20), from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AppJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun clearClickWindow() {
        // the tap debounce keeps the last tap's time across tests of one run
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        // SPUtils keeps the preferences of an earlier test (its device token is unknown to this test's stand-in)
        com.blankj.utilcode.util.SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        // the app's cached clients keep connections to an earlier test's stand-in, which is gone
        NetworkClients.RetrofitFactory::class.java.declaredFields.filter { it.type == retrofit2.Retrofit::class.java }.forEach {
            it.isAccessible = true
            ((it.get(NetworkClients.RetrofitFactory) as? retrofit2.Retrofit)?.callFactory() as? okhttp3.OkHttpClient)?.connectionPool?.evictAll()
        }
    }

    /** Installs a launchable package, as the system does before it sends PACKAGE_ADDED. */
    private fun install(pkg: String, label: String, version: Int = 1, system: Boolean = false) {
        val info = PackageInfo().apply {
            packageName = pkg
            versionName = "$version.0"
            @Suppress("DEPRECATION") versionCode = version
            longVersionCode = version.toLong()
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                if (system) flags = ApplicationInfo.FLAG_SYSTEM
            }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val activity = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun tap(view: View) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The TextView under [root] that shows [label]. */
    private fun text(root: View, label: String): TextView? {
        if (root is TextView && root.text?.toString() == label) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) text(root.getChildAt(i), label)?.let { return it }
        return null
    }

    /** The view a user taps to reach the entry labelled [label]: the nearest one with a click listener. */
    private fun cell(main: FragmentActivity, label: String): View? = cell(screen(main), label)

    private fun cell(root: View, label: String): View? {
        var v: View? = text(root, label) ?: return null
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
    }

    /** The view with [id] in the same list item as the entry labelled [label]. */
    private fun inItem(root: View, label: String, id: Int): View? {
        var v: View? = text(root, label) ?: return null
        while (v != null) {
            v.findViewById<View>(id)?.let { return it }
            v = v.parent as? View
        }
        return null
    }

    /** What the user sees on top: the window of a dialog destination when one shows, else the activity's. */
    private fun screen(main: FragmentActivity): View =
        Host.navHost(main).childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .lastOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView ?: main.window.decorView

    /** The page at [position] of the ViewPager2 (FragmentStateAdapter) shown by the fragment on top. */
    private fun page(main: FragmentActivity, position: Int): View? =
        Host.top(main)?.childFragmentManager?.findFragmentByTag("f$position")?.view

    private fun drainStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun drawer(main: FragmentActivity) {
        Host.open(main, "drarotia://launcher/app/local")
        Host.await { LocalAppService.getInstance().allApps.value!!.isNotEmpty() }
        Host.idle()
    }

    // Job 11: the drawer lists an installed app, and a tap on it launches the app.
    @Test
    fun job11_drawerListsAndLaunchesInstalledApp() {
        Host.withApi {
            install("com.example.roadmap", "Road Map")
            val main = Host.launch()
            drawer(main)
            assertTrue(Host.top(main) is AppLocalFragment)
            val cell = cell(main, "Road Map")
            assertNotNull(cell)
            drainStarted()
            tap(cell!!)
            val started = shadowOf(app).nextStartedActivity
            assertEquals("com.example.roadmap", started?.component?.packageName ?: started?.`package`)
        }
    }

    // Job 12: apps opened from the drawer head the recent-apps list, the latest first.
    @Test
    fun job12_recentAppsFollowLaunches() {
        Host.withApi {
            install("com.example.roadmap", "Road Map")
            install("com.example.carradio", "Car Radio")
            val main = Host.launch()
            drawer(main)
            tap(cell(main, "Car Radio")!!)
            Thread.sleep(5)
            tap(cell(main, "Road Map")!!)
            val recent = AppHistoryService.getInstance().leastLocalApps
            Host.await { recent.value?.firstOrNull()?.pkg == "com.example.roadmap" }
            assertEquals(listOf("com.example.roadmap", "com.example.carradio"), recent.value!!.take(2).map { it.pkg })
        }
    }

    // Job 12 (rule): at most 10 recent apps, the newest first; used packages no longer installed are left out.
    @Test
    fun recentAppsKeepAtMostTenAndOnlyInstalled() {
        Host.withApi {
            (0 until 12).forEach { install("com.example.app$it", "App $it") }
            Host.launch()
            Host.await { LocalAppService.getInstance().allApps.value!!.size >= 19 }
            val history = AppHistoryService.getInstance()
            (0 until 11).forEach {
                history.saveUsage("com.example.app$it")
                Host.await { history.leastLocalApps.value?.firstOrNull()?.pkg == "com.example.app$it" }
                Thread.sleep(3)
            }
            history.saveUsage("com.example.gone")
            Thread.sleep(300)
            Host.await(1000) { false }
            val recent = history.leastLocalApps.value!!.map { it.pkg }
            assertEquals((10 downTo 1).map { "com.example.app$it" }, recent)
        }
    }

    // Job 13: in the quick-app editor a tap on an app adds it to the custom apps (Room app_custom).
    @Test
    fun job13_editorAddsQuickApp() {
        Host.withApi {
            install("com.example.roadmap", "Road Map")
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/app/custom/edit")
            Host.await { LocalAppService.getInstance().allApps.value!!.isNotEmpty() }
            Host.idle()
            tap(cell(main, "Road Map")!!)
            val custom = AppCustomService.getInstance().customAppsLiveData
            Host.await { custom.value?.any { it.pkgName == "com.example.roadmap" } == true }
            assertEquals(1, custom.value!!.count { it.pkgName == "com.example.roadmap" })
            // a second tap on the same app adds nothing
            tap(cell(main, "Road Map")!!)
            Host.await(1500) { false }
            assertEquals(1, AppCustomService.getInstance().getDao()!!.getAll().count { it.pkgName == "com.example.roadmap" })
        }
    }

    // Job 15: PACKAGE_ADDED puts a new app into the list; PACKAGE_REMOVED takes it out and out of the start plan; a replacing removal keeps it.
    @Test
    fun job15_installAndUninstallBroadcastsUpdateTheList() {
        Host.withApi {
            Host.launch()
            val apps = LocalAppService.getInstance().allApps
            Host.await { apps.value!!.isNotEmpty() }
            install("com.example.songbox", "Song Box")
            app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.songbox")))
            Host.idle()
            assertEquals("Song Box", apps.value!!.find { it.pkg == "com.example.songbox" }?.name)

            StartPlanService.instance.appList.add(LaunchAppBean("com.example.songbox", "Song Box", 3, false, 1, 0L))
            app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.songbox")).putExtra(Intent.EXTRA_REPLACING, true))
            Host.idle()
            assertTrue(apps.value!!.any { it.pkg == "com.example.songbox" })

            shadowOf(app.packageManager).deletePackage("com.example.songbox")
            app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.songbox")))
            Host.idle()
            assertTrue(apps.value!!.none { it.pkg == "com.example.songbox" })
            assertTrue(StartPlanService.instance.appList.none { it.pkgName == "com.example.songbox" })
            assertEquals("[]", SPUtils.getInstance().getString(StartPlanService.launchListKey))
        }
    }

    // Job 16: the app manager's uninstall tab hands the app to the system uninstaller.
    @Test
    fun job16_uninstallTabStartsSystemUninstaller() {
        Host.withApi {
            install("com.example.roadmap", "Road Map")
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/app/manager")
            Host.await { LocalAppService.getInstance().allApps.value!!.isNotEmpty() }
            tap(main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.view)
            Host.await { page(main, 2)?.let { text(it, "Road Map") } != null }
            drainStarted()
            tap(inItem(page(main, 2)!!, "Road Map", R.id.uninstall)!!)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DELETE, started.action)
            assertEquals("package:com.example.roadmap", started.dataString)
        }
    }

    // Job 16 (rule): in the drawer a long press enters delete mode, where a tap uninstalls; a tap on the row leaves the mode, and a tap launches again.
    @Test
    fun drawerDeleteModeUninstallsUntilLeft() {
        Host.withApi {
            install("com.example.roadmap", "Road Map")
            val main = Host.launch()
            drawer(main)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            cell(main, "Road Map")!!.performLongClick()
            Host.idle()
            drainStarted()
            tap(cell(main, "Road Map")!!)
            assertEquals(Intent.ACTION_DELETE, shadowOf(app).nextStartedActivity.action)
            tap(cell(main, "Road Map")!!.parent as View)
            tap(cell(main, "Road Map")!!)
            assertEquals("com.example.roadmap", shadowOf(app).nextStartedActivity.component?.packageName)
        }
    }

    // Job 17: the update tab lists the installed apps whose version at the server is newer.
    @Test
    fun job17_updateTabListsNewerServerVersions() {
        Host.withApi {
            install("com.example.roadmap", "Road Map", version = 1)
            install("com.example.carradio", "Car Radio", version = 14)
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/app/manager")
            tap(main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view)
            Host.await { page(main, 1)?.let { text(it, "Road Map") } != null }
            assertNotNull(text(page(main, 1)!!, "Road Map"))
            assertNull(text(page(main, 1)!!, "Car Radio"))
        }
    }
}
