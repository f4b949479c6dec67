package com.drarotia.launcher.main.app

import app.network.NetworkClients
import app.network.ApiHost
import app.util.LauncherHelper
import app.settings.listeners.ItemListHolder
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
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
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

/** The app drawer and app management, from the launcher's start. */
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

    // the drawer lists an installed app, and a tap on it launches the app.
    @Test
    fun drawerListsAndLaunchesInstalledApp() {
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

    // apps opened from the drawer head the recent-apps list, the latest first.
    @Test
    fun recentAppsFollowLaunches() {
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

    // rules: at most 10 recent apps, the newest first; used packages no longer installed are left out.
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

    // in the quick-app editor a tap on an app adds it to the custom apps (Room app_custom).
    @Test
    fun editorAddsQuickApp() {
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

    // PACKAGE_ADDED puts a new app into the list; PACKAGE_REMOVED takes it out and out of the start plan, and gives the
    // map source back to the default map where it was the map source; a replacing removal keeps it.
    @Test
    fun installAndUninstallBroadcastsUpdateTheList() {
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

            MapManager.instance.setSourcePackage("com.example.songbox")
            shadowOf(app.packageManager).deletePackage("com.example.songbox")
            app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.songbox")))
            Host.idle()
            assertTrue(apps.value!!.none { it.pkg == "com.example.songbox" })
            assertEquals("com.autonavi.amapauto", SPUtils.getInstance().getString("plugin_map_source"))
            assertTrue(StartPlanService.instance.appList.none { it.pkgName == "com.example.songbox" })
            assertEquals("[]", SPUtils.getInstance().getString(StartPlanService.launchListKey))
        }
    }

    // the app manager's uninstall tab (in landscape, with no batch button) hands the app to the system uninstaller.
    @Test
    fun uninstallTabStartsSystemUninstaller() {
        Host.withApi {
            install("com.example.roadmap", "Road Map")
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/app/manager")
            Host.await { LocalAppService.getInstance().allApps.value!!.isNotEmpty() }
            tap(main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.view)
            Host.await { page(main, 2)?.let { text(it, "Road Map") } != null }
            // the landscape screen shows no batch button (only portrait wires one)
            assertNull(text(page(main, 2)!!, main.getString(R.string.app_manager_uninstall_batch)))
            drainStarted()
            tap(inItem(page(main, 2)!!, "Road Map", R.id.uninstall)!!)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_DELETE, started.action)
            assertEquals("package:com.example.roadmap", started.dataString)
        }
    }

    // rules: in the drawer a long press enters delete mode, where a tap uninstalls; a tap on the row leaves the mode, and a tap launches again.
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

    // the update tab lists the installed apps whose version at the server is newer.
    @Test
    fun updateTabListsNewerServerVersions() {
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

    /** The entry labelled [label] on top, scrolled into view as a user scrolls the lists to it. */
    private fun reveal(main: FragmentActivity, label: String): View? {
        cell(main, label)?.let { return it }
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView && v.parent !is ViewPager2) listOf(v) else emptyList<RecyclerView>()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        for (list in lists(screen(main))) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            cell(main, label)?.let { return it }
        }
        return null
    }

    /** The row at [position] of [list], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        Host.await { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The WeTap home the launcher shows (nested in the home container). */
    private fun wetap(main: FragmentActivity): com.drarotia.launcher.main.home.HomeThemeWetapFragment {
        fun find(fm: androidx.fragment.app.FragmentManager): com.drarotia.launcher.main.home.HomeThemeWetapFragment? {
            for (f in fm.fragments) {
                if (f is com.drarotia.launcher.main.home.HomeThemeWetapFragment) return f
                find(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        return find(main.supportFragmentManager)!!
    }

    // on the home, the 2x2 card pages to "my apps"; a tap opens the folder with the quick apps, and a tap there launches one.
    @Test
    fun appFolderCardShowsAndLaunchesApps() {
        Host.withApi {
            install("com.example.roadmap", "Road Map")
            val main = Host.launch()
            Host.await { LocalAppService.getInstance().allApps.value!!.isNotEmpty() }
            // a quick app, as the editor adds it
            AppCustomService.getInstance().addCustomApp("com.example.roadmap")
            Host.await { AppCustomService.getInstance().customAppsLiveData.value?.any { it.pkgName == "com.example.roadmap" } == true }
            val home = wetap(main)
            Host.await { home.binding.pluginContainer.childCount > 0 }
            // the first card of the grid (a 2x2 style_1 plugin) pages to the "my apps" card, as a swipe does
            val cell = (0 until home.binding.pluginContainer.childCount).map { home.binding.pluginContainer.getChildAt(it) }
                .first { it is com.drarotia.launcher.main.home.plugins1.ConfigPluginContainer } as ViewGroup
            val pager = (0 until cell.childCount).map { cell.getChildAt(it) }.first { it is ViewPager2 } as ViewPager2
            val cards = (pager.adapter as com.drarotia.launcher.main.home.plugins1.PluginPagerAdapter).fragments
            val index = cards.indexOfFirst { it is com.drarotia.launcher.main.home.plugins1.myapp.PluginMyApps2x2Fragment }
            pager.setCurrentItem(index, false)
            Host.idle()
            tap(cards[index].requireView().findViewById<View>(R.id.local_app)!!)
            Host.await { screen(main).let { text(it, "Road Map") } != null }
            assertTrue(Host.navHost(main).childFragmentManager.fragments.any { it is com.drarotia.launcher.main.home.plugins1.folder.PluginAppFolderFragment })
            drainStarted()
            tap(cell(main, "Road Map")!!)
            assertEquals("com.example.roadmap", shadowOf(app).nextStartedActivity?.component?.packageName)
        }
    }

    // the drawer's "system home" entry starts the system's home; desk settings ▸ permissions opens the default-home choice.
    @Test
    fun backToSystemHomeAndSetDefaultHome() {
        Host.withApi {
            install("com.example.carhome", "Car Home", system = true)
            val pm = shadowOf(app.packageManager)
            val home = ComponentName("com.example.carhome", "com.example.carhome.Home")
            pm.addActivityIfNotPresent(home)
            pm.addIntentFilterForActivity(home, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
            val main = Host.launch()
            drawer(main)
            drainStarted()
            tap(cell(main, app.getString(R.string.sf_system_app_title))!!)
            tap(reveal(main, app.getString(R.string.sf_back_system_title))!!)
            assertEquals(home, shadowOf(app).nextStartedActivity?.component)

            Host.open(main, "drarotia://launcher/setting/desk")
            val desk = Host.top(main) as com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
            tap(desk.binding.titleTab.getChildAt(4))
            drainStarted()
            tap(main.findViewById<View>(R.id.system_launcher_set)!!)
            assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(app).nextStartedActivity?.action)
        }
    }

    // desk settings ▸ start plan: an app chosen with a 4 s delay is saved; at the next start it opens after 4 s, then the launcher comes back.
    @Test
    fun startPlanOpensChosenAppsAfterTheirDelay() {
        Host.withApi {
            install("com.example.roadmap", "Road Map")
            val main = Host.launch()
            Host.await { LocalAppService.getInstance().allApps.value!!.isNotEmpty() }
            Host.open(main, "drarotia://launcher/setting/desk")
            val desk = Host.top(main) as com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
            tap(desk.binding.titleTab.getChildAt(5))
            val plan = main.findViewById<SettingStartPlanLayout>(R.id.setting_start_plan)!!
            // the add row opens the app choice; a tap on an app puts it in the plan at 3 s
            tap(plan.binding.recyclerView.getChildAt(plan.binding.recyclerView.childCount - 1))
            tap(reveal(main, "Road Map")!!)
            Host.idle()
            val row = plan.binding.recyclerView.getChildAt(0)
            assertEquals("3s", row.findViewById<TextView>(R.id.time)!!.text.toString())
            tap(row.findViewById<View>(R.id.add)!!)
            assertEquals("4s", row.findViewById<TextView>(R.id.time)!!.text.toString())
            tap(plan.binding.save)
            val saved = SPUtils.getInstance().getString(StartPlanService.launchListKey)
            assertTrue(saved, saved.contains("\"pkgName\":\"com.example.roadmap\"") && saved.contains("\"delayMillis\":4"))

            // the next start runs the plan (App.onCreate ends with it)
            drainStarted()
            startup.StartupHelper.init()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3900))
            assertNull(shadowOf(app).nextStartedActivity)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertEquals("com.example.roadmap", shadowOf(app).nextStartedActivity?.component?.packageName)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            assertEquals(com.drarotia.launcher.main.MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    /** As Host.withApi, keeping the stand-in at hand to slow its file host down. */
    private fun withFileHost(block: (server.ApiServer) -> Unit) {
        Host.freshInstall()
        val api = server.ApiServer.start(ApiHost.PORT)
        try {
            block(api)
        } finally {
            Host.closeActivities()
            api.stop()
        }
    }

    /** The download task of [pkg] as the app keeps it, or null. */
    private fun task(pkg: String) =
        com.calvatix.launcher.downloader.repo.DownloadTaskRepo.getCache()[pkg] ?: com.calvatix.launcher.downloader.repo.DownloadTaskRepo.findTask(pkg)

    // the download manager lists a running download; pause keeps what came, resume fetches the rest, then a tap installs and delete drops it.
    @Test
    fun downloadManagerPausesResumesInstallsDeletes() {
        withFileHost { api ->
            val pkg = "com.example.kidtales"
            val main = Host.launch()
            task(pkg)?.let { left -> runBlockingTask { left.delete(true) } }
            api.throttleFiles(4, 500)
            Host.open(main, "drarotia://launcher/app?package_name=$pkg")
            Host.await { Host.top(main)?.view != null }
            val button = (Host.top(main)!!.view as ViewGroup).let { top ->
                (0 until top.childCount).map { top.getChildAt(it) }.filterIsInstance<com.drarotia.launcher.main.widgets.download.AppDownloadButton>().first()
            }
            Host.await { button.appInfo != null }
            tap(button.binding.root)
            Host.await { (task(pkg)?.currentProgress ?: 0) > 0 }

            Host.open(main, "drarotia://launcher/app/manager")
            Host.await { page(main, 0)?.let { text(it, "Kid Tales") } != null }
            val row = { inItem(page(main, 0)!!, "Kid Tales", R.id.download)!! }
            // pause: the state says so and no more bytes come
            tap(row())
            Host.await { task(pkg)!!.state.value is app.download.model.DownloadState.Paused }
            val kept = task(pkg)!!.currentProgress
            Host.await(600) { false }
            assertEquals(kept, task(pkg)!!.currentProgress)
            assertTrue(kept in 1 until task(pkg)!!.totalSize)
            // resume: the rest comes from where it stopped, and the file is whole
            api.throttleFiles(0, 0)
            tap(row())
            Host.await(10000) { task(pkg)!!.state.value is app.download.model.DownloadState.Completed }
            val file = java.io.File(task(pkg)!!.getFileItems()[0].filePath)
            assertTrue(java.io.File("stubs/server/data/files/app.apk").readBytes().contentEquals(file.readBytes()))
            // a completed download installs on a tap
            drainStarted()
            tap(row())
            val started = shadowOf(app).nextStartedActivity
            assertTrue(started.toString(), started.type == "application/vnd.android.package-archive" || started.action == Intent.ACTION_INSTALL_PACKAGE)
            // delete: the row, the task and its file go
            tap(inItem(page(main, 0)!!, "Kid Tales", R.id.delete)!!)
            Host.await { page(main, 0)?.let { text(it, "Kid Tales") } == null && task(pkg) == null }
            assertNull(text(page(main, 0)!!, "Kid Tales"))
            assertNull(task(pkg))
            assertTrue(!file.exists())
        }
    }

    private fun runBlockingTask(block: suspend () -> Unit) = kotlinx.coroutines.runBlocking { block() }

    // rules: a new app gets the first free delay from 3 s; delays stay within 1–120 s; two apps with one delay can't be saved.
    @Test
    fun startPlanDelaysStayDistinctAndInRange() {
        Host.withApi {
            install("com.example.roadmap", "Road Map")
            install("com.example.carradio", "Car Radio")
            val main = Host.launch()
            Host.await { LocalAppService.getInstance().allApps.value!!.isNotEmpty() }
            Host.open(main, "drarotia://launcher/setting/desk")
            tap((Host.top(main) as com.drarotia.launcher.main.settings.launcher.DeskSettingFragment).binding.titleTab.getChildAt(5))
            val plan = main.findViewById<SettingStartPlanLayout>(R.id.setting_start_plan)!!
            val list = plan.binding.recyclerView
            for (label in listOf("Road Map", "Car Radio")) {
                tap(row(list, list.adapter!!.itemCount - 1))
                tap(reveal(main, label)!!)
                Host.idle()
            }
            fun time(row: Int) = row(list, row).findViewById<TextView>(R.id.time)!!.text.toString()
            assertEquals(listOf("3s", "4s"), listOf(time(0), time(1)))
            // at the lower limit a tap on minus changes nothing
            tap(row(list, 0).findViewById<View>(R.id.minus)!!)
            tap(row(list, 0).findViewById<View>(R.id.minus)!!)
            tap(row(list, 0).findViewById<View>(R.id.minus)!!)
            assertEquals("1s", time(0))
            // the second app down to 1 s as well: the save is refused and nothing is stored
            repeat(3) { tap(row(list, 1).findViewById<View>(R.id.minus)!!) }
            assertEquals("1s", time(1))
            tap(plan.binding.save)
            assertEquals("", SPUtils.getInstance().getString(StartPlanService.launchListKey))
            assertTrue(StartPlanService.instance.appList.isEmpty())
        }
    }

    // error path: with no room left on the car the download fails, its task is dropped and the button offers the download again.
    @Test
    fun downloadWithoutRoomFailsAndIsDropped() {
        Host.withApi {
            val pkg = "com.example.videolane"
            val main = Host.launch()
            org.robolectric.shadows.ShadowStatFs.registerStats(LauncherHelper.config.saveDir, 100_000, 0, 0)
            Host.open(main, "drarotia://launcher/app?package_name=$pkg")
            Host.await { Host.top(main)?.view != null }
            val button = (Host.top(main)!!.view as ViewGroup).let { top ->
                (0 until top.childCount).map { top.getChildAt(it) }.filterIsInstance<com.drarotia.launcher.main.widgets.download.AppDownloadButton>().first()
            }
            Host.await { button.appInfo != null }
            val offered = button.binding.button.text.toString()
            tap(button.binding.root)
            Host.await { com.calvatix.launcher.downloader.repo.DownloadTaskRepo.findTask(pkg) == null }
            Host.await(1500) { false }
            assertNull(com.calvatix.launcher.downloader.repo.DownloadTaskRepo.findTask(pkg))
            assertEquals(offered, button.binding.button.text.toString())
            // with room again the same tap downloads it
            org.robolectric.shadows.ShadowStatFs.registerStats(LauncherHelper.config.saveDir, 100_000, 50_000, 50_000)
            tap(button.binding.root)
            Host.await(10000) { task(pkg)?.state?.value is app.download.model.DownloadState.Completed }
            assertTrue(task(pkg)!!.state.value is app.download.model.DownloadState.Completed)
            runBlockingTask { task(pkg)!!.delete(true) }
        }
    }
}
