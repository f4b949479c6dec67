/*
 * Robolectric tests that start the launcher activity, move through it by in-app links and view
 * clicks, and check what the home and the float ball do in response. One test logs in, then opens
 * the theme store's mine tab, applies the built-in entry with id -6 from its detail page, and
 * checks that the home becomes HomeTheme1Fragment. The other shows the float ball from the theme
 * settings, then checks that its tap starts MainActivity while the launcher window is unfocused,
 * and stores the expand flag while it is focused. Both tests share preferences, singleton services
 * and ClickGuard's last click time. fresh() resets that shared state before each launch, and each
 * test's finally block puts back what the test changed.
 */
package com.drarotia.launcher.main.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.grid.GridDimens
import click.ClickGuard
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.databinding.LayoutFragmentThemeSettingBinding
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.settings.theme.ThemeSettingFragment
import com.drarotia.launcher.main.themestore.MineThemeAdapter
import com.drarotia.launcher.main.themestore.TabMineFragment
import com.drarotia.launcher.main.themestore.ThemeStoreFragment
import com.drarotia.launcher.main.themestore.theme.ThemeDetailFragment
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.view.FloatBallView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcherv4.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Home jobs whose parts had no entry (theme 1 from the theme store, the float ball's tap): the ones the
 * code does join, reached from the launcher's start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class HomeEntryJobsTest {

    // theme store ▸ mine ▸ the built-in "simple" layout ▸ apply: the home becomes HomeTheme1Fragment
    @Test
    fun builtInLayoutFromMineThemesSwapsHome(): Unit = Host.withApi {
        val main = start()
        try {
            login(main)
            val store = Host.open(main, "drarotia://launcher/theme/store") as ThemeStoreFragment
            // Lets 600 ms of main-looper time pass so the store's menu has its first child before
            // getChildAt(0) is clicked.
            frames()
            click(store.binding.menuContent.getChildAt(0))
            // Only a mine tab that has a view is taken, since its binding is used right after.
            val mine = await { store.childFragmentManager.fragments.filterIsInstance<TabMineFragment>().firstOrNull { it.view != null } }
            click(mine.binding.tabMineTheme)
            val list = mine.binding.themeMineRlv
            // This waits while the adapter is missing (null) or lacks the -6 entry (false),
            // because await treats both as not ready.
            await { (list.adapter as? MineThemeAdapter)?.items?.any { it.id == -6 } }
            // Measuring and laying out the list makes it bind view holders, so
            // findViewHolderForAdapterPosition can return one for the entry.
            list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1280, 600)
            val simple = (list.adapter as MineThemeAdapter).items.indexOfFirst { it.id == -6 }
            click(list.findViewHolderForAdapterPosition(simple)!!.itemView)
            // The detail fragment can exist before its goods detail has loaded, so the wait also
            // needs goodsDetail.
            val detail = await { find<ThemeDetailFragment>(main)?.takeIf { it.goodsDetail != null } }
            assertEquals(-6, detail.goodsDetail!!.id)
            assertEquals(View.VISIBLE, detail.binding.middleApply.visibility)
            click(detail.binding.middleApply)
            // click has already idled the looper, so the chosen theme name is in preferences by
            // this point.
            assertEquals("theme_1", SPUtils.getInstance().getString("key_cur_theme_name"))
            // Pops back to the home destination and keeps it (inclusive is false), so the swapped
            // home can show.
            Host.nav(main).popBackStack(R.id.homeFragment, false)
            Host.idle()
            await { find<HomeTheme1Fragment>(main) }
            assertNull(find<HomeThemeWetapFragment>(main))
        } finally {
            // back to the default home while this activity lives, so the simple home's parts leave the bus
            HomeThemeService.instance.applyTheme("theme_we_tap")
            // Idling runs the theme switch before the window is hidden and the stored theme name
            // is removed.
            Host.idle()
            com.drarotia.launcher.service.lanrivia.LanriViaWindow.instance.hide()
            SPUtils.getInstance().remove("key_cur_theme_name")
            // Reloads the service from preferences that no longer name a theme, then logs out so
            // the next test starts signed out.
            HomeThemeService.instance.loadThemeState()
            AccountService.getInstance().logout()
        }
    }

    // with the launcher window in front, a tap on the float ball no longer relaunches the
    // launcher: it asks the ball to expand (the menu stays shut while the bar flag BudingSwitch.navBarEnabled is on)
    @Test
    fun floatBallTapOverFocusedLauncherAsksToExpand(): Unit = Host.withApi {
        val main = start()
        // Overlay permission is granted first, so the float-ball switch can show its window.
        ShadowSettings.setCanDrawOverlays(true)
        val page = Host.open(main, "drarotia://launcher/setting/theme") as ThemeSettingFragment
        // The settings binding is read by reflection (see settingBinding), then its float-ball
        // switch is clicked.
        click(settingBinding(page).floatBallShow)
        val ball = await { FloatBallService.instance.easyWindow?.contentView as? FloatBallView }
        // The ball must be attached to a window before its icon is tapped.
        await { ball.isAttachedToWindow }
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
        try {
            // the launcher window loses focus (another app in front): the ball brings it back
            main.onWindowFocusChanged(false)
            // Earlier starts are dropped, so the next check sees only the start caused by this
            // tap.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
            click(ball.binding.icon)
            // nextStartedActivity also consumes that intent, so the later null check covers only
            // the focused tap.
            assertEquals("com.drarotia.launcher.main.MainActivity",
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
            assertFalse(SPUtils.getInstance().getBoolean("key_float_ball_is_expand", false))
            // back in focus over the home, the tap is the ball's own
            main.onWindowFocusChanged(true)
            click(ball.binding.icon)
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            assertTrue(SPUtils.getInstance().getBoolean("key_float_ball_is_expand", false))
            assertEquals(View.GONE, ball.binding.expandLayout.visibility)
        } finally {
            // Resets focus and the float-ball service, so later tests in this JVM do not inherit a
            // shown ball.
            main.onWindowFocusChanged(false)
            FloatBallService.instance.easyWindow?.cancel()
            FloatBallService.instance.easyWindow = null
            FloatBallService.instance.isShown = false
        }
    }

    // ---------------------------------------------------------------------------------- helpers

    /** A run starts as a fresh install: what earlier runs in this JVM left in the shared stores is dropped. */
    private fun fresh() {
        // The cached scroll height survives clear(): a stored 540 is put back, while 0 means none
        // was stored and nothing is written.
        val scrollHeight = SPUtils.getInstance().getInt(GridDimens.scrollHeightKey(), 0)
        SPUtils.getInstance().clear()
        if (scrollHeight > 0) SPUtils.getInstance().put(GridDimens.scrollHeightKey(), scrollHeight)
        HomeThemeService.instance.loadThemeState()
        AccountService.getInstance().logout()
        // lastClickTime is set by reflection, so ClickGuard's interval counts from zero and not
        // from an earlier test's click.
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickGuard, 0L)
        GridDimens.addMode = false
        FloatBallService.instance.easyWindow?.cancel()
        FloatBallService.instance.easyWindow = null
        FloatBallService.instance.isShown = false
    }

    private fun start(): FragmentActivity {
        // fresh() runs before launch, so the new activity reads the reset state.
        fresh()
        return Host.launch()
    }

    /** The app's own QR login: /login asks the stand-in for a session, the phone scans it, the poll stores the token. */
    private fun login(main: FragmentActivity) {
        val page = Host.open(main, "drarotia://launcher/login")!!
        val vm = ViewModelProvider(page)[LoginViewModel::class.java]
        // Waits until the login view model holds a session, whose id the scan request needs.
        Host.await { vm.loginReqData.value != null }
        val scan = URL("http://127.0.0.1:${app.network.ApiHost.PORT}/user/login/wx/mp/scan?session_id=${vm.loginReqData.value!!.sessionId}").openConnection() as HttpURLConnection
        assertEquals(200, scan.responseCode)
        // Passes 15000 as a longer wait, and requires both a login and loaded user info.
        Host.await(15000) { AccountService.getInstance().isLoggedIn() && AccountService.getInstance().userInfo.value != null }
        assertTrue(AccountService.getInstance().isLoggedIn())
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
    }

    private fun settingBinding(page: ThemeSettingFragment) =
        page.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(page) as LayoutFragmentThemeSettingBinding

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Polls get and keeps its last result. A Boolean getter works too, since false counts as not
     * ready. When waiting ends with null, the test fails on assertNotNull, and when it ends with
     * false, it fails with an AssertionError.
     */
    private fun <T> await(get: () -> T?): T {
        var v: T? = null
        Host.await { get().also { v = it }.let { it != null && it != false } }
        assertNotNull("waited in vain", v)
        if (v == false) throw AssertionError("waited in vain")
        return v!!
    }

    /**
     * Takes the first fragment of type T, anywhere in the tree, that is added and has a view.
     */
    private inline fun <reified T : Fragment> find(main: FragmentActivity): T? =
        all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }

    /**
     * Lists each fragment followed by all fragments of its child manager, depth first.
     */
    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun click(v: View) {
        // Advances main-looper time one millisecond past ClickGuard's interval, then clicks and
        // idles, so posted work finishes before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.MIN_CLICK_INTERVAL + 1))
        v.performClick()
        Host.idle()
    }
}
