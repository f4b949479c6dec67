package com.drarotia.launcher.main.navigator

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.grid.GridDimens
import click.ClickGuard
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarThemeWetapBinding
import com.drarotia.launcher.databinding.LayoutFragmentThemeSettingBinding
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.settings.theme.ThemeSettingFragment
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.floatball.view.FloatBallView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic
import com.drarotia.launcher.service.lanrivia.FloatPluginMusic1
import com.drarotia.launcher.service.lanrivia.LanriViaWindow
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcherv4.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** Navigator bar and float windows: the jobs from the launcher's start, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class NavigatorFloatJobsTest {

    // the bar's app list, home and lock screen buttons
    @Test
    fun navigatorBarOpensAppListHomeAndLockScreen(): Unit = Host.withApi {
        val main = start()
        val bar = bar(main)
        touch(bar.localApp)
        assertEquals(R.id.appFragment, Host.nav(main).currentDestination?.id)
        touch(bar(main).home)
        assertEquals(R.id.homeFragment, Host.nav(main).currentDestination?.id)
        touch(bar(main).lockscreen)
        assertTrue(ShadowDialog.getLatestDialog() is LockScreenWindow)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    // the bar's map button opens the app detail page while the map app is not installed,
    // and launches the map app once it is
    @Test
    fun mapButtonOpensMapAppOrItsDetailPage(): Unit = Host.withApi {
        val main = start()
        val pkg = com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager.instance.getSourcePackage()
        touch(bar(main).navigation)
        assertEquals(R.id.appDetailFragment, Host.nav(main).currentDestination?.id)
        assertEquals(pkg, Host.nav(main).currentBackStackEntry?.arguments?.getString("package_name"))
        Host.nav(main).popBackStack()
        Host.idle()
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(android.content.pm.PackageInfo().apply {
            packageName = pkg
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = pkg }
        })
        val launch = android.content.Intent(android.content.Intent.ACTION_MAIN)
            .addCategory(android.content.Intent.CATEGORY_LAUNCHER).setPackage(pkg)
        pm.addResolveInfoForIntent(launch, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
        })
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        click(bar(main).navigation)
        assertEquals(pkg, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.packageName)
    }

    // the bar's volume button opens the two sliders; their ends set the streams' volumes
    @Test
    fun volumeSlidersSetStreamVolumes(): Unit = Host.withApi {
        val main = start()
        val audio = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        touch(bar(main).volume)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val music = views(popup.contentView, NavigatorMusicVolumeView::class.java).single()
        assertEquals(1, views(popup.contentView, NavigatorSystemVolumeView::class.java).size)
        touch(music.binding.iconMin)
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        touch(music.binding.iconMax)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    // the float ball switched on in the theme settings shows over other apps, snaps to the
    // edge it is dragged to (position saved), and a tap brings the launcher back
    @Test
    fun floatBallShowsDragsAndBringsLauncher(): Unit = Host.withApi {
        val main = start()
        ShadowSettings.setCanDrawOverlays(true)
        val page = Host.open(main, "drarotia://launcher/setting/theme") as ThemeSettingFragment
        click(settingBinding(page).floatBallShow)
        val window = await { FloatBallService.instance.easyWindow?.takeIf { FloatBallService.instance.isShown } }
        val ball = await { window.contentView as? FloatBallView }
        await { ball.isAttachedToWindow }
        assertTrue(SPUtils.getInstance().getBoolean("key_float_ball_ui_show", false))
        // dragged to the right half and let go: it docks at the right edge
        val root = ball.parent as View
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 900f, 300f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1000f, 300f, 0))
        Host.idle()
        val x = SPUtils.getInstance().getString("LAST_POSITION").split(",")[0].toInt()
        assertTrue("docked right: $x", x > 640)
        // a tap on the ball opens the launcher's main activity
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        click(ball.binding.icon)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.drarotia.launcher.main.MainActivity", started?.component?.className)
        // switched off, the window goes
        click(settingBinding(page).floatBallHide)
        await { !FloatBallService.instance.isShown }
        FloatBallService.instance.easyWindow?.cancel()
    }

    // the bar's music button toggles the floating music window over the home
    @Test
    fun musicButtonTogglesFloatingMusicWindow(): Unit = Host.withApi {
        val main = start()
        ShadowSettings.setCanDrawOverlays(true)
        click(bar(main).music)
        assertEquals("plugin_music", SPUtils.getInstance().getString("key_select_plugin_SHOW"))
        val view = await { LanriViaWindow.instance.floatView }
        assertTrue(view is FloatPluginMusic1)
        assertTrue(view.isAttachedToWindow)
        click(bar(main).music)
        assertEquals("plugin_dismiss", SPUtils.getInstance().getString("key_select_plugin_SHOW"))
        assertEquals(null, LanriViaWindow.instance.floatView)
        assertTrue(!view.isAttachedToWindow)
    }

    // the voice command "move the map window" opens the move menu over the home; an arrow
    // nudges the map window's stored offset, cancel closes the menu
    @Test
    fun moveMenuNudgesMapWindowAndCloses(): Unit = Host.withApi {
        start()
        com.blankj.utilcode.util.BusUtils.post("key_ai_open_change_map_pip_position")
        await { FloatMoveService.instance.isShown.takeIf { it } }
        val menu = await { findWindowView(R.id.ivMoveL) }
        click(menu)
        assertEquals(-2, SPUtils.getInstance().getInt("key_float_map_location_offset_x_theme_we_tap_land", 0))
        click(findWindowView(R.id.tvFloatCancel)!!)
        await { (!FloatMoveService.instance.isShown).takeIf { it } }
        assertEquals(null, findWindowView(R.id.ivMoveL))
    }

    // rules: without the overlay permission no float window opens (the music choice is
    // still stored); the music button moves "news" to music and leaves an unknown choice as it is
    @Test
    fun noOverlayPermissionNoWindowsAndMusicToggleCycle() = Host.withApi {
        val main = start()
        ShadowSettings.setCanDrawOverlays(false)
        click(bar(main).music)
        assertEquals("plugin_music", SPUtils.getInstance().getString("key_select_plugin_SHOW"))
        assertEquals(null, LanriViaWindow.instance.floatView)
        val page = Host.open(main, "drarotia://launcher/setting/theme") as ThemeSettingFragment
        click(settingBinding(page).floatBallShow)
        assertTrue(!FloatBallService.instance.isShown)
        assertEquals(null, findWindowView(R.id.float_ball_bg))
        Host.nav(main).popBackStack()
        Host.idle()
        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_news")
        click(bar(main).music)
        assertEquals("plugin_music", SPUtils.getInstance().getString("key_select_plugin_SHOW"))
        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_other")
        click(bar(main).music)
        assertEquals("plugin_other", SPUtils.getInstance().getString("key_select_plugin_SHOW"))
    }

    // the bar's custom apps sit side by side: a finger on each icon opens that app's own page
    @Test
    fun touchOnEachCustomAppOpensItsOwnPage(): Unit = Host.withApi {
        val main = start()
        val apps = await { com.drarotia.launcher.service.customapp.AppCustomService.getInstance().customAppsLiveData.value
            ?.filter { it.pkgName != "local_app_app_local" }
            ?.mapNotNull { bean -> com.drarotia.launcher.service.local.LocalAppService.getInstance().findByPkg(bean.pkgName) }
            ?.takeIf { it.size == bar(main).customApp.childCount && it.size > 1 } }
        for ((i, app) in apps.withIndex()) {
            if (app.uri.isEmpty()) continue
            Host.open(main, app.uri)
            val page = Host.nav(main).currentDestination?.id
            Host.nav(main).popBackStack(R.id.homeFragment, false)
            Host.idle()
            touch(views(bar(main).customApp.getChildAt(i), androidx.appcompat.widget.AppCompatImageView::class.java).first())
            assertEquals(app.pkg, page, Host.nav(main).currentDestination?.id)
            Host.nav(main).popBackStack(R.id.homeFragment, false)
            Host.idle()
        }
    }

    // the floating music window has its size over the home: a finger on its lock switches dragging off
    @Test
    fun floatingMusicWindowTakesTouchOnItsLock(): Unit = Host.withApi {
        val main = start()
        ShadowSettings.setCanDrawOverlays(true)
        touch(bar(main).music)
        val view = await { LanriViaWindow.instance.floatView?.takeIf { it.isAttachedToWindow } }
        Host.idle()
        val key = "${FloatPluginMusic1::class.simpleName}KEY_ENABLE_DRAG_MOVE"
        assertTrue(SPUtils.getInstance().getBoolean(key, true))
        touch(view.findViewById(R.id.lock)!!)
        assertTrue(!SPUtils.getInstance().getBoolean(key, true))
        LanriViaWindow.instance.hide()
    }

    // on the simple home the bar's music pin shows the float music window in the home's music slot;
    // a finger on its play goes to QQ Music as its car broadcast
    @Test
    fun simpleHomeFloatMusicWindowPlaysByTouch(): Unit = Host.withApi {
        val main = start()
        ShadowSettings.setCanDrawOverlays(true)
        MusicManager.instance.source = "com.tencent.qqmusiccar"
        try {
            HomeThemeService.instance.applyTheme("theme_1")
            val pins = await { find<NavigatorBarTheme1Fragment>(main)?.view?.findViewById<ViewGroup>(R.id.pin_app)?.takeIf { it.childCount > 2 } }
            // the home hands the window its slot 1.5 s after it shows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            touch(pins.getChildAt(2))
            val window = await { (LanriViaWindow.instance.floatView as? FloatPluginMusic)?.takeIf { it.isAttachedToWindow } }
            assertEquals(360, window.width)
            touch(window.binding.play)
            assertEquals("qqmusiccar://asdasd?action=20&m0=0", Host.sentTo("com.tencent.qqmusiccar").last().dataString)
        } finally {
            HomeThemeService.instance.applyTheme("theme_we_tap")
            Host.idle()
            LanriViaWindow.instance.hide()
        }
    }

    // ---------------------------------------------------------------------------------- helpers

    /** A run starts as a fresh install: what earlier runs in this JVM left in the shared stores is dropped. */
    private fun fresh() {
        // the home's measured height stays cached, as on a device after its first start (measuring
        // again re-posts until a layout pass that the paused looper's clock may not reach)
        val scrollHeight = SPUtils.getInstance().getInt(GridDimens.scrollHeightKey(), 0)
        SPUtils.getInstance().clear()
        if (scrollHeight > 0) SPUtils.getInstance().put(GridDimens.scrollHeightKey(), scrollHeight)
        HomeThemeService.instance.loadThemeState()
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickGuard, 0L)
        GridDimens.addMode = false
        app.files.BudingSwitch.statusBarEnabled = true
        app.files.BudingSwitch.dateTimeBarEnabled = true
        LanriViaWindow.instance.hide()
        FloatBallService.instance.easyWindow?.cancel()
        FloatBallService.instance.easyWindow = null
        FloatBallService.instance.isShown = false
    }

    private fun start(): FragmentActivity {
        fresh()
        return Host.launch()
    }

    /** The navigator bar of the WeTap home (NavigatorBarContainerFragment → PluginAppBarFragment). */
    private fun bar(main: FragmentActivity): LayoutFragmentNavigatorBarThemeWetapBinding {
        val f = await { find<NavigatorBarThemeWetapFragment>(main) }
        return f.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(f) as LayoutFragmentNavigatorBarThemeWetapBinding
    }

    private fun settingBinding(page: ThemeSettingFragment) =
        page.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(page) as LayoutFragmentThemeSettingBinding

    /** A view of the windows the WindowManager shows (the overlays included). */
    private fun findWindowView(id: Int): View? =
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(
            RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).views.firstNotNullOfOrNull { it.findViewById<View>(id) }

    private fun <T> await(get: () -> T?): T {
        var v: T? = null
        Host.await { get().also { v = it }.let { it != null && it != false } }
        assertNotNull("waited in vain", v)
        if (v == false) throw AssertionError("waited in vain")
        return v!!
    }

    private inline fun <reified T : Fragment> find(main: FragmentActivity): T? =
        all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T : View> views(v: View, cls: Class<T>): List<T> = when {
        cls.isInstance(v) -> listOf(cls.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { views(v.getChildAt(it), cls) }
        else -> emptyList()
    }

    /** A finger put down and lifted at the middle of [v] where it is drawn, dispatched through its window's root. */
    private fun touch(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.MIN_CLICK_INTERVAL + 1))
        Host.touch(v)
    }

    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.MIN_CLICK_INTERVAL + 1))
        v.performClick()
        Host.idle()
    }
}
