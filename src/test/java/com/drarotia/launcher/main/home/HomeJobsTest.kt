package com.drarotia.launcher.main.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.grid.GridDimens
import app.theme2.SunTimeThemeScheduler
import app.util.LauncherHelper
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.ShadowVisualizerSizes
import com.drarotia.launcher.main.home.plugins1.ConfigPluginContainer
import com.drarotia.launcher.main.home.plugins1.PluginPagerAdapter
import com.drarotia.launcher.main.home.plugins1.WeTapPluginItemAdapter
import com.drarotia.launcher.main.home.plugins1.fortune.PluginFortune4x2Fragment
import com.drarotia.launcher.main.home.plugin.PluginItemIndicator
import com.drarotia.launcher.main.home.plugins1.dayword.PluginDayWord4X2Fragment
import com.drarotia.launcher.main.home.plugins1.goodluck.PluginGoodLuck2x2Fragment
import com.drarotia.launcher.main.home.plugins1.map.PluginMap4x2Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic4x1Fragment
import com.drarotia.launcher.main.home.visualize.HomeVisualizeView
import com.drarotia.launcher.main.statusbar.StatusBarTheme1Fragment
import com.drarotia.launcher.main.home.plugins1.WeTapPluginCenterFragment
import com.drarotia.launcher.main.settings.theme.ThemeSettingFragment
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.map.impl.theme1.Theme1AMapNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.land.LandMusicLyricNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcherv4.R
import com.sf.base.Theme
import com.sf.base.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVisualizer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.TimeZone

/** Home screen and themes: the jobs from the launcher's start, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class HomeJobsTest {

    // the WeTap home shows the card grid the server holds for this device, each cell paging to the card its name says
    @Test
    fun homeShowsServerGrid(): Unit = Host.withApi {
        val main = start()
        val cells = grid(main)
        assertEquals(listOf("Good luck", "Music", "Map"), serverGrid().map { it.name })
        // the 2x2 card, then the 4x1 and 4x2 cards two panes to its right
        val left = cells.map { (it.layoutParams as FrameLayout.LayoutParams).leftMargin }
        assertEquals(2 * GridDimens.paneWidth, left[1] - left[0])
        val named = listOf(PluginGoodLuck2x2Fragment::class.java, PluginMusic4x1Fragment::class.java, PluginMap4x2Fragment::class.java)
        cells.zip(named).forEach { (cell, card) -> assertTrue(card.simpleName, shows(cell, card)) }
    }

    // long press → edit mode → the card's "+" → plugin center → pick a plugin: it replaces the card
    @Test
    fun editModeReplacesCardThroughPluginCenter(): Unit = Host.withApi {
        val main = start()
        val home = find<HomeThemeWetapFragment>(main)!!
        val card = grid(main)[2]
        longPress(home.binding.scrollContainer)
        val replace = card.getTag(R.id.plugin_add) as View
        assertEquals(View.VISIBLE, replace.visibility)
        click(replace)
        val center = await { find<WeTapPluginCenterFragment>(main) }
        // the types that have 4x2 plugins, one tab each; the "Tools" tab lists "Day word" and "Fortune"
        await { center.binding.tabLayout.tabCount == 3 }
        val list = center.binding.recyclerview
        // the first tab's list has come (its answer would otherwise replace the Tools tab's)
        await { list.adapter!!.itemCount > 0 }
        center.binding.tabLayout.getTabAt(2)!!.select()
        // the Tools tab's own list, not the one of the tab shown before it
        await { (list.adapter as com.drarotia.launcher.main.home.plugins1.WeTapPluginItemAdapter).items.map { it.id } == listOf(45, 46) }
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1280, 600)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add)!!)
        await { serverGrid().any { it.id == 45 } }
        assertEquals(listOf(47 to 0, 42 to 0, 45 to 1), serverGrid().map { it.id to it.locationY })
        await { find<WeTapPluginCenterFragment>(main) == null }
        // the home's cell pages to the day-word card
        await { grid(main).size == 3 && shows(grid(main)[2], PluginDayWord4X2Fragment::class.java) }
        assertFalse(GridDimens.addMode)
    }

    // each cell opens on the card its plugin names, page dots with it; plugin center ▸ Tools ▸ Fortune by finger opens the cell on the fortune card
    @Test
    fun cellsOpenOnTheCardTheirPluginNames(): Unit = Host.withApi {
        val main = start()
        val cells = grid(main)
        assertEquals(listOf(PluginGoodLuck2x2Fragment::class.java, PluginMusic4x1Fragment::class.java, PluginMap4x2Fragment::class.java), cells.map { opensOn(it)?.javaClass })
        assertEquals(1, views(cells[2], PluginItemIndicator::class.java).first().currentIndex)
        longPress(find<HomeThemeWetapFragment>(main)!!.binding.scrollContainer)
        Host.touch(cells[2].getTag(R.id.plugin_add) as View)
        val center = await { find<WeTapPluginCenterFragment>(main)?.takeIf { it.binding.tabLayout.tabCount == 3 } }
        val list = center.binding.recyclerview
        // the first tab's list has come (its answer would otherwise replace the Tools tab's)
        await { list.adapter!!.itemCount > 0 }
        Host.touch(center.binding.tabLayout.getTabAt(2)!!.view)
        await { (list.adapter as WeTapPluginItemAdapter).items.map { it.id } == listOf(45, 46) }
        Host.touch(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.add)!!)
        await { find<WeTapPluginCenterFragment>(main) == null && grid(main).size == 3 && opensOn(grid(main)[2]) is PluginFortune4x2Fragment }
        assertEquals(listOf(47, 42, 46), serverGrid().map { it.id })
    }

    // a card's delete badge asks for login first; signed in, the card leaves the user's grid
    @Test
    fun deleteCardNeedsLoginThenLeavesGrid(): Unit = Host.withApi {
        val main = start()
        longPress(find<HomeThemeWetapFragment>(main)!!.binding.scrollContainer)
        click(grid(main)[0].getTag(R.id.plugin_delete) as View)
        assertEquals(R.id.loginFragment, Host.nav(main).currentDestination?.id)
        assertEquals(3, serverGrid().size)
        Host.nav(main).popBackStack()
        Host.idle()
        // signed in (the stand-in's WeChat login), the user's grid starts from the default one
        val token = User.UserToken.parseFrom(get("user/login/wx?code=home", deviceToken())).accessToken
        AccountService.getInstance().loginInfoLiveData.value = LoginInfo(token)
        click(grid(main)[0].getTag(R.id.plugin_delete) as View)
        await { serverGrid(token).size == 2 }
        assertEquals(listOf(42, 43), serverGrid(token).map { it.id })
        await { grid(main).size == 2 }
        AccountService.getInstance().loginInfoLiveData.value = null
    }

    // desk settings ▸ display: the home's status bar and its clock switched off
    @Test
    fun deskSettingsSwitchOffStatusBarAndClock(): Unit = Host.withApi {
        val main = start()
        val desk = Host.open(main, "drarotia://launcher/setting/desk")!!
        val show = views(desk.requireView(), com.drarotia.launcher.main.settings.widget.SettingShowLayout::class.java).single()
        click(show.binding.budingDatetimeSwitch.binding.settingSwitch)
        click(show.binding.budingStatusBarSwitch.binding.settingSwitch)
        assertFalse(SPUtils.getInstance().getBoolean("switch_buding_status_bar", true))
        assertFalse(SPUtils.getInstance().getBoolean("switch_buding_date_time_bar", true))
        Host.nav(main).popBackStack()
        Host.idle()
        val home = await { find<HomeThemeWetapFragment>(main) }
        assertEquals(View.INVISIBLE, home.binding.statusBar.visibility)
        assertEquals(View.GONE, clock(main).visibility)
    }

    // desk settings ▸ display ▸ dark/light mode ▸ auto, with a stored location (sunset 15:00): a finger on it follows the sun
    @Test
    fun deskSettingsAutoModeFollowsTheSun(): Unit = Host.withApi {
        val main = start()
        SPUtils.getInstance().put("lat", "0")
        SPUtils.getInstance().put("lng", "165")
        // following was switched off before, so light shows chosen
        SPUtils.getInstance().put("key_follow_sun_night_mode", false)
        val desk = Host.open(main, "drarotia://launcher/setting/desk")!!
        val show = views(desk.requireView(), com.drarotia.launcher.main.settings.widget.SettingShowLayout::class.java).single()
        assertEquals(listOf(false, false, true), show.binding.run { listOf(switchAuto, switchDark, switchLight) }.map { it.isSelected })
        atLocalHour(16) {
            Host.touch(show.binding.switchAuto)
            assertTrue(SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", false))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, ThemeService.getNightMode())
            assertEquals(listOf(true, false, false), show.binding.run { listOf(switchAuto, switchDark, switchLight) }.map { it.isSelected })
        }
    }

    // desk settings ▸ display: the brightness slider dims the home through the black layer over its wallpaper
    @Test
    fun brightnessSliderDimsTheHome(): Unit = Host.withApi {
        val main = start() as com.drarotia.launcher.main.MainActivity
        val desk = Host.open(main, "drarotia://launcher/setting/desk")!!
        views(desk.requireView(), com.drarotia.launcher.main.settings.widget.SettingLightView::class.java).single().binding.lightProgress.progress = 40
        Host.nav(main).popBackStack()
        Host.idle()
        val root = main.binding!!.rootLayout
        val dim = main.binding!!.ivCloudImg
        assertEquals(root.width to root.height, dim.width to dim.height)
        val drawn = Bitmap.createBitmap(dim.width, dim.height, Bitmap.Config.ARGB_8888).also { dim.draw(Canvas(it)) }
        // 40 % brightness: black at 60 % of the darkest shade's 0.6 (alpha 91 of 255, give or take the drawing's rounding)
        val pixel = drawn.getPixel(dim.width / 2, dim.height / 2)
        assertEquals(Color.BLACK, pixel or (0xFF shl 24))
        assertEquals(91f, Color.alpha(pixel).toFloat(), 1f)
    }

    // a finger swiped sideways over the home sets the brightness: one step per 100dp from where it went down
    @Test
    fun swipeOverTheHomeSetsBrightness(): Unit = Host.withApi {
        val main = start()
        SPUtils.getInstance().put("light_progress", 50)
        val step = app.util.ui.dpToPx(100, main).toFloat()
        val time = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50L * i, action, 100f + step * minOf(i, 2) * 1.5f, 100f, 0))
        }
        Host.idle()
        assertEquals(53, SPUtils.getInstance().getInt("light_progress"))
    }

    // the simple home's music pin shows the playing song; a pin the home has left (its page built
    // again after settings) no longer follows the songs
    @Test
    fun simpleHomeMusicPinFollowsTheSong(): Unit = Host.withApi {
        val main = start()
        onSimpleHome(main) { home ->
            val left = views(home.requireView(), com.drarotia.launcher.main.home.plugin.HomePinPluginMusic::class.java).single()
            Host.open(main, "drarotia://launcher/setting")
            Host.nav(main).popBackStack()
            Host.idle()
            assertFalse(left.isAttachedToWindow)
            val pin = await { find<HomeTheme1Fragment>(main)?.view?.let { views(it, com.drarotia.launcher.main.home.plugin.HomePinPluginMusic::class.java).singleOrNull() } }
            val controller = com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController.instance
            controller.stateLiveData.value = com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState().apply { title = "Night Drive" }
            assertEquals("Night Drive", pin.binding.title.text.toString())
            assertFalse(left.binding.title.text.toString() == "Night Drive")
            // the new song's lyric lookup ends within the test, as it would in the app's process
            Host.await { com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager.instance.lyricLiveData.value?.containsKey("Night Drive") == true }
        }
    }

    // the status bar shows the date, weekday and time; the avatar opens the login; the theme
    // settings' "right" layout puts the clock first
    @Test
    fun statusBarShowsClockAvatarAndLayout(): Unit = Host.withApi {
        val main = start()
        val now = java.util.Date(com.drarotia.launcher.service.system.SystemService.instance.timeService.currentTime.value!!)
        val expected = java.text.SimpleDateFormat("M月d日 EEEE HH:mm", java.util.Locale.CHINA).format(now)
        assertEquals(expected, (clock(main) as android.widget.TextView).text.toString())
        val row = clock(main).parent as ViewGroup
        assertEquals(1, row.indexOfChild(clock(main))) // avatar first, then the clock
        // both lie on the screen
        for (v in listOf(row.getChildAt(0), clock(main))) {
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            assertTrue("${at.toList()} ${v.width}x${v.height}", v.height > 0 && at[0] >= 0 && at[0] + v.width <= main.window.decorView.width)
        }
        click(row.getChildAt(0))
        assertEquals(R.id.loginFragment, Host.nav(main).currentDestination?.id)
        val page = Host.open(main, "drarotia://launcher/setting/theme") as ThemeSettingFragment
        click(settingBinding(page).customStatusBarRight)
        assertFalse(SPUtils.getInstance().getBoolean("key_status_bar_ui_state", true))
        BusUtils.post("key_back_home")
        Host.idle()
        assertEquals(0, (clock(main).parent as ViewGroup).indexOfChild(clock(main)))
    }

    // manual night and day from the theme settings, then "follow the sun" with the stored location
    // (a mode change has AppCompat recreate MainActivity, which Robolectric fails to do here, so the
    // taps after it do not run the looper)
    @Test
    fun themeSettingsSwitchNightDayAndFollowSun(): Unit = Host.withApi {
        val main = start()
        val page = Host.open(main, "drarotia://launcher/setting/theme") as ThemeSettingFragment
        val b = settingBinding(page)
        // the weather left a location at longitude 165 on the equator: the sun rises 03:00 and sets 15:00
        SPUtils.getInstance().put("lat", "0")
        SPUtils.getInstance().put("lng", "165")
        tap(b.nightContainer)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, ThemeService.getNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertFalse(SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true))
        assertTrue(b.nightContainer.isSelected)
        tap(b.lightContainer)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertTrue(b.lightContainer.isSelected)
        atLocalHour(16) {
            tap(b.switchSystem)
            assertTrue(SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", false))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, ThemeService.getNightMode())
            assertTrue(b.switchSystem.isSelected)
        }
    }

    // rules: sunrise and sunset from the location, and the day/night switch around them
    @Test
    fun sunTimesDecideDayOrNight() {
        fresh()
        assertEquals(3 to 0, LauncherHelper.getSunTime(0.0, 165.0, true).let { it.first to it.second })
        assertEquals(15 to 0, LauncherHelper.getSunTime(0.0, 165.0, false).let { it.first to it.second })
        assertEquals(6 to 0, LauncherHelper.getSunTime(0.0, 120.0, true).let { it.first to it.second })
        val cases = mapOf(2 to AppCompatDelegate.MODE_NIGHT_YES, 4 to AppCompatDelegate.MODE_NIGHT_NO,
            14 to AppCompatDelegate.MODE_NIGHT_NO, 16 to AppCompatDelegate.MODE_NIGHT_YES)
        for ((hour, mode) in cases) atLocalHour(hour) {
            SunTimeThemeScheduler.scheduleThemeSwitch(0.0, 165.0)
            assertEquals("at $hour:xx", mode, ThemeService.getNightMode())
        }
    }

    // rules: without the server the home falls back to the default bars, which sit off the grid
    @Test
    fun noServerGivesDefaults() {
        fresh()
        val main = Host.launch()
        val home = await { find<HomeThemeWetapFragment>(main) }
        val ids = await { home.pluginViewModel.userPluginsData.value?.map { it.id } }
        assertEquals(listOf(42, 43), ids)
        assertEquals(listOf("style_5_1", "style_5_2"), home.pluginViewModel.userPluginsData.value!!.map { it.style })
        assertEquals(0, home.binding.pluginContainer.childCount)
    }

    // rules: bars (row -1 and 6) get no cell, an id of 0 is an "add" slot shown only in
    // edit mode, a style_1 card is a pager, and edit mode shows the delete badges
    @Test
    fun gridRulesForBarsAddSlotsAndEditMode() = Host.withApi {
        val main = start()
        val home = find<HomeThemeWetapFragment>(main)!!
        grid(main)
        fun p(id: Int, style: String, x: Int, y: Int, w: Int, h: Int) = Theme.UserThemePlugin.newBuilder()
            .setId(id).setStyle(style).setLocationX(x).setLocationY(y).setSizeW(w).setSizeH(h).build()
        home.pluginViewModel.userPlugins.value = listOf(p(42, "style_5_1", 0, 6, 8, 1), p(43, "style_5_2", 0, -1, 8, 1),
            p(0, "style_1_1", 0, 0, 2, 1), p(46, "style_1_5", 2, 0, 2, 1))
        Host.idle()
        val cells = views(home.binding.pluginContainer, ConfigPluginContainer::class.java)
        assertEquals(2, cells.size)
        val add = cells[0].getTag(R.id.plugin_add) as View
        assertEquals(View.INVISIBLE, add.visibility)
        assertTrue(views(cells[0], ViewPager2::class.java).isEmpty())
        assertEquals(ConfigPluginContainer.cardFragments(2, 1).size, pager(cells[1]).adapter!!.itemCount)
        longPress(home.binding.scrollContainer)
        assertEquals(View.VISIBLE, add.visibility)
        assertEquals(View.VISIBLE, (cells[1].getTag(R.id.plugin_delete) as View).visibility)
        // a tap on the grid leaves edit mode
        val t = SystemClock.uptimeMillis()
        home.binding.scrollContainer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        home.binding.scrollContainer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        Host.idle()
        assertEquals(View.INVISIBLE, (cells[1].getTag(R.id.plugin_delete) as View).visibility)
    }

    // a finger held on an empty spot of the grid, through the window, starts edit mode: the cards show their delete badges
    @Test
    fun longPressByTouchOnTheGridStartsEditMode(): Unit = Host.withApi {
        val main = start()
        val card = grid(main)[0]
        val grid = find<HomeThemeWetapFragment>(main)!!.binding.pluginContainer
        // the middle of the seventh pane of the fourth row, right of and below the two cards
        val at = IntArray(2).also { grid.getLocationInWindow(it) }
        val x = at[0] + GridDimens.paneWidth * 6.5f
        val y = at[1] + GridDimens.paneWidth * 3.5f
        val t = SystemClock.uptimeMillis()
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        Host.idle()
        assertEquals(View.VISIBLE, (card.getTag(R.id.plugin_delete) as View).visibility)
    }

    // the simple home shows its status bar, its map card and its music card in their slots
    @Test
    fun simpleHomeSlotsHoldTheirCards(): Unit = Host.withApi {
        val main = start()
        onSimpleHome(main) { home ->
            val slots = home.childFragmentManager
            assertTrue(slots.findFragmentById(R.id.status_bar) is StatusBarTheme1Fragment)
            assertTrue(slots.findFragmentById(R.id.map_plugin_fragment) is Theme1AMapNormalPluginFragment)
            val music = slots.findFragmentById(R.id.music_plugin_fragment)
            assertTrue(music is LandMusicLyricNormalPluginFragment)
            assertTrue(music!!.requireView().isShown && music.requireView().width > 0)
            // a finger on the music card's play, where the card draws it, sends play to the source
            MusicManager.instance.source = "com.tencent.qqmusiccar"
            Host.touch(music.requireView().findViewById(R.id.play)!!)
            assertEquals("qqmusiccar://asdasd?action=20&m0=0", Host.sentTo("com.tencent.qqmusiccar").last().dataString)
        }
    }

    // the music card's visualize switch turns on the visualizer over the bottom of the home, which
    // shows once the sound it captures comes
    @Test
    @Config(shadows = [ShadowVisualizerSizes::class])
    fun visualizerShowsAfterMusicCardSwitch(): Unit = Host.withApi {
        val main = start()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        onSimpleHome(main) { home ->
            val card = home.childFragmentManager.findFragmentById(R.id.music_plugin_fragment)!!
            click(card.requireView().findViewById(R.id.icon)!!)
            assertEquals("visualize_view1", SPUtils.getInstance().getString("flag_visualize"))
            val bars = views(main.window.decorView, HomeVisualizeView::class.java).single().binding.visualizeView1
            // the car's sound as the visualizer captures it
            val visualizer = bars.visualizationAudioViewHelper.controller.visualizer!!
            shadowOf(visualizer).setSource(object : ShadowVisualizer.VisualizerSource {
                override fun getFft(fft: ByteArray): Int = 0.also { fft.fill(40) }
            })
            shadowOf(visualizer).triggerDataCapture()
            Host.idle()
            assertTrue(bars.isShown && bars.height > 0)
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
        AccountService.getInstance().loginInfoLiveData.value = null
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickGuard, 0L)
        GridDimens.addMode = false
        app.files.BudingSwitch.statusBarEnabled = true
        app.files.BudingSwitch.dateTimeBarEnabled = true
        com.drarotia.launcher.service.statusbarui.StatusBarUiService.getInstance().loadState()
    }

    /** Runs [block] on the simple home (theme 1), then goes back to the default home while the activity lives. */
    private fun onSimpleHome(main: FragmentActivity, block: (HomeTheme1Fragment) -> Unit) {
        try {
            HomeThemeService.instance.applyTheme("theme_1")
            Host.idle()
            block(await { find<HomeTheme1Fragment>(main)?.takeIf { it.view != null } })
        } finally {
            HomeThemeService.instance.applyTheme("theme_we_tap")
            Host.idle()
            com.drarotia.launcher.service.lanrivia.LanriViaWindow.instance.hide()
        }
    }

    private fun settingBinding(page: ThemeSettingFragment) = page.javaClass.getDeclaredField("binding")
        .apply { isAccessible = true }.get(page) as com.drarotia.launcher.databinding.LayoutFragmentThemeSettingBinding

    /** The clock of the home's status bar (StatusBarFragment in the compact app bar). */
    private fun clock(main: FragmentActivity): View {
        val bar = await { find<com.drarotia.launcher.main.statusbar.StatusBarFragment>(main)?.takeIf { it.view != null } }
        return bar.javaClass.getDeclaredField("timeView").apply { isAccessible = true }.get(bar) as View
    }

    private fun start(): FragmentActivity {
        fresh()
        return Host.launch()
    }

    /** The grid's cards once the home has built them from the server's list. */
    private fun grid(main: FragmentActivity): List<ConfigPluginContainer> {
        val home = await { find<HomeThemeWetapFragment>(main) }
        await { home.binding.pluginContainer.childCount > 0 }
        return views(home.binding.pluginContainer, ConfigPluginContainer::class.java)
    }

    private fun pager(cell: ViewGroup): ViewPager2 = views(cell, ViewPager2::class.java).first()

    /** Pages [cell] to its card of type [card], as a swipe does: true when the card is among its pages and shown. */
    private fun shows(cell: ViewGroup, card: Class<out Fragment>): Boolean {
        val pages = (pager(cell).adapter as PluginPagerAdapter).fragments
        val index = pages.indexOfFirst { card.isInstance(it) }
        if (index < 0) return false
        pager(cell).setCurrentItem(index, false)
        Host.idle()
        return pages[index].isAdded && pages[index].view?.isShown == true
    }

    /** The card [cell]'s pager is on, when it is shown. */
    private fun opensOn(cell: ViewGroup): Fragment? =
        (pager(cell).adapter as PluginPagerAdapter).fragments[pager(cell).currentItem].takeIf { it.view?.isShown == true }

    private fun <T> await(get: () -> T?): T {
        var v: T? = null
        Host.await { get().also { v = it }.let { it != null && it != false } }
        assertNotNull("waited in vain", v)
        if (v == false) throw AssertionError("waited in vain")
        return v!!
    }

    private inline fun <reified T : Fragment> find(main: FragmentActivity): T? =
        all(main.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded }

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T : View> views(v: View, cls: Class<T>): List<T> = when {
        cls.isInstance(v) -> listOf(cls.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { views(v.getChildAt(it), cls) }
        else -> emptyList()
    }

    private fun click(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.MIN_CLICK_INTERVAL + 1))
        v.performClick()
        Host.idle()
    }

    /** A tap that only moves the clock past the tap guard, without running the main looper. */
    private fun tap(v: View) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(ClickGuard.MIN_CLICK_INTERVAL + 1))
        v.performClick()
    }

    private fun longPress(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
        Host.idle()
    }

    /** Runs [block] with the default time zone set so that the local time now is [hour]:xx. */
    private fun atLocalHour(hour: Int, block: () -> Unit) {
        val old = TimeZone.getDefault()
        val utcHour = ((System.currentTimeMillis() / 3_600_000L) % 24).toInt()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+%02d:00".format((hour - utcHour + 24) % 24)))
        try { block() } finally { TimeZone.setDefault(old) }
    }

    private fun deviceToken() = SPUtils.getInstance().getString("key_sf_car_device_token")

    private fun get(path: String, token: String): ByteArray {
        val c = URL("${app.network.ApiHost.baseUrl}$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        return c.inputStream.use { it.readBytes() }
    }

    /** The user plugin grid the stand-in holds for [token] (the device's own by default). */
    private fun serverGrid(token: String = deviceToken()): List<Theme.UserThemePlugin> =
        Theme.UserThemePluginList.parseFrom(get("theme/plugin/user/list", token)).listList
}
