package com.drarotia.launcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.grid.GridDimens
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a run, shared by the tests: the API stand-in, the launch from the manifest's
 * LAUNCHER activity, the main looper, and the navigation host of MainActivity.
 */
object Host {
    /** Runs [block] with the API stand-in (stubs/server) listening on the port the app's base URL names. */
    fun <T> withApi(block: () -> T): T {
        freshInstall()
        val api = server.ApiServer.start(app.network.ApiHost.PORT)
        try {
            return block()
        } finally {
            closeActivities()
            endBackgroundWork()
            api.stop()
        }
    }

    /**
     * The app's process-wide coroutines and its LAN server end with its process, so none lands in a
     * later test's app.
     */
    private fun endBackgroundWork() {
        com.drarotia.launcher.service.http.server.BradaTiaService.instance.stop()
        val scopes = com.drarotia.launcher.base.tools.CommonScope
        for (scope in listOf(scopes.scope(), scopes.ioScope())) scope.coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.cancel() }
    }

    /** The activities this run launched; a test's end closes them, as leaving the app does. */
    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Destroys what the run launched, so their observers of the app's services go with them. */
    fun closeActivities() {
        for (controller in launched.reversed()) runCatching { controller.pause().stop().destroy() }
        launched.clear()
    }

    /**
     * What a fresh install has, where the JVM keeps it between tests: SPUtils' cached preferences
     * (each test's app has new, empty ones) and the tap debounce's last tap.
     */
    fun freshInstall() {
        closeActivities()
        (com.blankj.utilcode.util.SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        val account = com.drarotia.launcher.service.account.login.AccountService.getInstance()
        val apps = com.drarotia.launcher.service.local.LocalAppService.getInstance()
        oneStartsObservers(account.loginInfo, account.userInfo, apps.allAppsData, apps.userAppsData)
        // statics a new process starts without: the last share code, the login dialog's QR debounce, the start plan's list
        com.drarotia.launcher.main.startplan.StartPlanService.instance.appList.clear()
        com.drarotia.launcher.main.backup.backup.BackupViewModel.lastShareCode = ""
        app.geo.ClickTimestamp.lastTime = 0L
        // the visualizer's shared controller, made by an earlier start's first draw with its activity
        app.animation2.AudioVisualizerController.instance = null
        // the car's storage has room for downloads (Robolectric's StatFs reports none unless told)
        app.util.LauncherHelper.downloadConfig?.let { org.robolectric.shadows.ShadowStatFs.registerStats(it.saveDir, 100_000, 50_000, 50_000) }
    }

    /**
     * App.onCreate registers observers forever on the app's singletons; the JVM keeps those of every
     * earlier test's start (a login then fetches the profile once per earlier test, landing after a
     * logout), where a device's process has one start's: the newest observer of each kind stays.
     */
    private fun oneStartsObservers(vararg data: androidx.lifecycle.LiveData<*>) {
        val field = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        for (live in data) {
            @Suppress("UNCHECKED_CAST")
            val observers = (field.get(live) as Iterable<Map.Entry<androidx.lifecycle.Observer<Any?>, *>>).map { it.key }
            val newest = observers.associateBy { it.javaClass }.values.toSet()
            observers.filter { it !in newest }.forEach { (live as androidx.lifecycle.LiveData<Any?>).removeObserver(it) }
        }
    }

    /**
     * The home's measured height, kept as on a device after its first start: measuring again posts
     * until a layout pass, which Robolectric's paused looper, idling at one instant, may not reach.
     */
    private var measuredHeight = 0

    /**
     * Launches the LAUNCHER activity and returns the activity it forwards to, shown and idle; the
     * privacy consent and the default-home dialog were answered at an earlier start unless
     * [privacyAccepted] is false.
     */
    fun launch(privacyAccepted: Boolean = true): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // an installed app has signing info, which Robolectric's package leaves out
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = android.content.pm.SigningInfo()
        val heightKey = GridDimens.scrollHeightKey()
        val prefs = com.blankj.utilcode.util.SPUtils.getInstance()
        if (measuredHeight > 0 && prefs.getInt(heightKey, 0) == 0) prefs.put(heightKey, measuredHeight)
        if (privacyAccepted) {
            prefs.put("key_privacy_show", true)
            prefs.put("key_launcher_setting_dialog_show", true)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splashController = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        launched += splashController
        val splash = splashController.setup().get()
        val next: Intent = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val mainController = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
        launched += mainController
        val main = mainController.setup().visible().get()
        idle()
        measuredHeight = maxOf(measuredHeight, com.blankj.utilcode.util.SPUtils.getInstance().getInt(heightKey, 0))
        return main as FragmentActivity
    }

    /** Runs what is due on the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The broadcasts the app has sent to the app [pkg], oldest first. */
    fun sentTo(pkg: String): List<Intent> =
        shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.filter { it.component?.packageName == pkg }

    /**
     * A finger on [view] where the screen draws it, after the previous tap has long passed: down and up
     * through the root view of its window (an activity's decor view or a float window); the click it makes runs.
     */
    fun touch(view: android.view.View) {
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Lets background work (coroutines, OkHttp calls to the stand-in) finish: idles the main looper until [done] or [millis] pass. */
    fun await(millis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }

    fun navHost(main: FragmentActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun nav(main: FragmentActivity): NavController = navHost(main).navController

    /** The fragment that the navigation host shows. */
    fun top(main: FragmentActivity): Fragment? = navHost(main).childFragmentManager.primaryNavigationFragment

    /** Opens a drarotia://launcher route the way the app's own links do, and idles. */
    fun open(main: FragmentActivity, route: String): Fragment? {
        Router.openRouter(main, route)
        idle()
        return top(main)
    }
}
