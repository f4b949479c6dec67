package com.drarotia.launcher.main.home.plugins1

import android.content.Intent
import app.main.FeatureFlags
import app.util.ui.dpToPx
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.home.HomeThemeWetapFragment
import com.drarotia.launcher.main.home.plugins1.map.PluginMap4x2Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic4x2Fragment
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.AMapNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.PluginAppSelectFragment
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcherv4.R
import com.sf.base.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The music and map cards of the home, driven by the broadcasts the music and map apps send. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class MusicMapCardsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Lets lyric loads a test started finish: the lyric map is a LiveData of a process-wide object, and a value
     * it posts after the test's looper is reset would never arrive, leaving it unable to post in later tests.
     */
    @org.junit.After
    fun settleLyricLoads() {
        val manager = com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager.instance
        val loading = manager.javaClass.getDeclaredField("loading").apply { isAccessible = true }.get(manager) as Set<*>
        Host.await(10000) { synchronized(manager.javaClass.getDeclaredField("loaded").apply { isAccessible = true }.get(manager)!!) { loading.isEmpty() } }
        Thread.sleep(50)
        Host.idle()
    }

    // play on the music card goes to QQ Music as its car broadcast; QQ Music's state broadcast fills the card
    @Test
    fun musicCardPlaysAndShowsQQMusicState() = Host.withApi {
        val main = Grid.launch()
        MusicManager.instance.source = "com.tencent.qqmusiccar"
        val card = Grid.show(main, 4, 2, PluginMusic4x2Fragment::class.java)
        val v = card.requireView()
        Grid.touch(v.findViewById(R.id.play)!!)
        assertEquals("qqmusiccar://asdasd?action=20&m0=0", Host.sentTo("com.tencent.qqmusiccar").last().dataString)
        qqMusicSays("""{"command":{"method":"update_state","data":{"state":2,"key_title":"Night Drive","curr_time":1000,"total_time":200000}}}""")
        assertEquals("Night Drive", v.findViewById<TextView>(R.id.title)!!.text.toString())
        assertTrue(v.findViewById<View>(R.id.play)!!.isSelected)
        Grid.touch(v.findViewById(R.id.play)!!)
        Grid.touch(v.findViewById(R.id.next)!!)
        assertEquals(listOf("qqmusiccar://asdasd?action=20&m0=1", "qqmusiccar://asdasd?action=20&m0=3"),
            Host.sentTo("com.tencent.qqmusiccar").takeLast(2).map { it.dataString })
    }

    // with the audiobook app as source, play on the music card goes to it, and its status broadcast fills the card
    @Test
    fun musicCardShowsTheAudiobookAppsState() = Host.withApi {
        val main = Grid.launch()
        install("com.buding.listener", "Audiobooks")
        MusicManager.instance.source = "com.buding.listener"
        val card = Grid.show(main, 4, 2, PluginMusic4x2Fragment::class.java)
        val v = card.requireView()
        Grid.touch(v.findViewById(R.id.play)!!)
        app.sendBroadcast(Intent("com.buding.listener.action.PLAYER_STATUS")
            .putExtra("PLAYERSTATUS", 2).putExtra("play_music_name", "Chapter One"))
        Host.idle()
        assertEquals("Chapter One", v.findViewById<TextView>(R.id.title)!!.text.toString())
        // the new song's lyric lookup ends within the test, as it would in the app's process
        Host.await { com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager.instance.lyricLiveData.value?.containsKey("Chapter One") == true }
    }

    // rules: a state for the same song keeps the album and length it already had; another source's broadcasts are ignored
    @Test
    fun qqMusicStateMergesSameSongAndIgnoresOtherSources() = Host.withApi {
        val main = Grid.launch()
        MusicManager.instance.source = "com.tencent.qqmusiccar"
        val controller = com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController.instance
        qqMusicSays("""{"command":{"method":"update_state","data":{"state":2,"key_title":"A","key_album":"First","total_time":240000,"curr_time":5}}}""")
        qqMusicSays("""{"command":{"method":"update_state","data":{"state":1,"key_title":"A","key_album":"","total_time":0,"curr_time":-1}}}""")
        assertEquals("First", controller.stateData.value!!.album)
        assertEquals(240000, controller.stateData.value!!.totalTime)
        assertEquals(5, controller.stateData.value!!.curTime)
        qqMusicSays("""{"command":{"method":"update_song","data":{"key_title":"Other","key_album":"X"}}}""")
        assertEquals("A", controller.stateData.value!!.title)
        install("com.example.songbox", "Song Box")
        MusicManager.instance.source = "com.example.songbox"
        // the switch clears the song, and QQ Music's broadcasts no longer reach the card
        assertEquals("", controller.stateData.value!!.title)
        qqMusicSays("""{"command":{"method":"update_state","data":{"state":2,"key_title":"B"}}}""")
        assertEquals("", controller.stateData.value!!.title)
        main.finish()
    }

    // the card's source icon opens the source list from the API; a finger on an app that is not installed downloads it, a tap on an installed app makes it the music source, a finger below the icons closes the list
    @Test
    fun chooseMusicSourceFromTheCard() = Host.withApi {
        install("com.example.songbox", "Song Box")
        val main = Grid.launch()
        MusicManager.instance.source = "com.tencent.qqmusiccar"
        val card = Grid.show(main, 4, 2, PluginMusic4x2Fragment::class.java)
        Grid.click(card.requireView().findViewById(R.id.icon)!!)
        assertEquals(R.id.pluginAppSelectFragment, Host.nav(main).currentDestination?.id)
        val select = Grid.find(Host.navHost(main).childFragmentManager, PluginAppSelectFragment::class.java)!!
        val list = select.requireView().findViewById<RecyclerView>(R.id.content)!!
        Host.await { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        val names = (0 until list.childCount).map { Grid.texts(list.getChildAt(it)) }
        assertTrue("$names ${list.adapter?.itemCount} ${list.width}x${list.height}", names.flatten().contains("Car Radio"))
        // a finger on an app that is not installed downloads it
        Grid.touch(list.getChildAt((0 until list.childCount).first { Grid.texts(list.getChildAt(it)).contains("Car Radio") }))
        fun radioDownloaded() = com.calvatix.launcher.downloader.repo.DownloadTaskRepo.getCache()["com.example.carradio"]?.state?.value is app.download.model.DownloadState.Completed
        Host.await(10000) { radioDownloaded() }
        assertTrue(radioDownloaded())
        val row = (0 until list.childCount).first { Grid.texts(list.getChildAt(it)).contains("Song Box") }
        Grid.click(list.getChildAt(row))
        assertEquals("com.example.songbox", SPUtils.getInstance().getString("plugin_music_source"))
        assertEquals("com.example.songbox", MusicManager.instance.source)
        assertEquals(R.id.homeFragment, Host.nav(main).currentDestination?.id)
        // a finger on the empty area below the app icons closes the chooser
        Grid.click(card.requireView().findViewById(R.id.icon)!!)
        val again = Grid.find(Host.navHost(main).childFragmentManager, PluginAppSelectFragment::class.java)!!.requireView()
        Grid.tap(again.rootView, again.width / 2f, again.height - 20f)
        assertEquals(R.id.homeFragment, Host.nav(main).currentDestination?.id)
    }

    // the map card sends go-home and search to the map app as AUTONAVI_STANDARD_BROADCAST_RECV and opens it after a second
    @Test
    fun mapCardGoesHomeAndSearches() = Host.withApi {
        install("com.autonavi.amapauto", "Amap")
        val main = Grid.launch()
        val card = Grid.show(main, 4, 2, PluginMap4x2Fragment::class.java)
        val v = card.requireView()
        Grid.touch(v.findViewById(R.id.iv_home)!!)
        val home = Grid.sent("AUTONAVI_STANDARD_BROADCAST_RECV")
        assertEquals(listOf(10045, 10040, 10031), home.map { it.getIntExtra("KEY_TYPE", -1) })
        assertEquals(1, home[0].getIntExtra("EXTRA_TYPE", -1))
        assertEquals(0, home[1].getIntExtra("DEST", -1))
        assertEquals("com.autonavi.amapauto", home[1].getStringExtra("SOURCE_APP"))
        v.findViewById<EditText>(R.id.search_ed)!!.setText("Airport")
        Grid.touch(v.findViewById(R.id.iv_search)!!)
        val search = Grid.sent("AUTONAVI_STANDARD_BROADCAST_RECV").last()
        assertEquals(10036, search.getIntExtra("KEY_TYPE", -1))
        assertEquals("Airport", search.getStringExtra("KEYWORDS"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.packageName == "com.autonavi.amapauto" })
    }

    // guidance the map app broadcasts (AUTONAVI_STANDARD_BROADCAST_SEND) shows on the home's map card, and ends with navigation
    @Test
    fun mapGuidanceShowsOnTheHomeMapCard() = Host.withApi {
        install("com.autonavi.amapauto", "Amap")
        val main = Grid.launch()
        val card = Grid.find(main.supportFragmentManager, AMapNormalPluginFragment::class.java)!!
        val v = card.requireView()
        amapSays(10019, "EXTRA_STATE" to 8)
        amapSays(10001, "ICON" to 2, "SEG_REMAIN_DIS" to 300, "NEXT_ROAD_NAME" to "Harbor Road", "CUR_ROAD_NAME" to "Main Street",
            "ROUTE_REMAIN_DIS" to 5000, "ROUTE_REMAIN_TIME" to 600, "ROUTE_ALL_DIS" to 8000, "LIMITED_SPEED" to 60)
        assertTrue(Grid.texts(v).toString(), Grid.texts(v).any { it.contains("Harbor Road") })
        assertEquals("60", v.findViewById<TextView>(R.id.limit)!!.text.toString())
        amapSays(10019, "EXTRA_STATE" to 9)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.empty_group)!!.visibility)
    }

    // the home's map card takes only the touches on its own buttons: a tap elsewhere on the home does not send the
    // map app to the company
    @Test
    fun homeMapCardTakesNoTouchOutsideItself() = Host.withApi {
        install("com.autonavi.amapauto", "Amap")
        val main = Grid.launch()
        val v = Grid.find(main.supportFragmentManager, AMapNormalPluginFragment::class.java)!!.requireView()
        val card = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val screen = main.window.decorView
        val outside = listOf(screen.width / 2 to screen.height / 2, screen.width * 3 / 4 to screen.height * 3 / 4)
            .first { (x, y) -> !card.contains(x, y) }
        Grid.tap(screen, outside.first.toFloat(), outside.second.toFloat())
        val toCompany = Grid.sent("AUTONAVI_STANDARD_BROADCAST_RECV").filter { it.getIntExtra("KEY_TYPE", -1) == 10040 && it.getIntExtra("DEST", -1) == 1 }
        assertTrue(toCompany.isEmpty())
    }

    // with map mode 2 and the launcher window focused, the map app is told to show its picture-in-picture box; the toggle hides it
    @Test
    fun mapPictureInPictureShowsAndToggles() = Host.withApi {
        val main = Grid.launch()
        FeatureFlags.floatMapPaused = false
        SPUtils.getInstance().put("key_privacy_show", true)
        FloatAmapController.instance.mapMode = 2
        com.drarotia.launcher.service.home.HomeThemeService.instance.applyTheme("theme_1")
        Host.idle()
        main.onWindowFocusChanged(true)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
        // the box is the home's map slot as it lies on the screen, 5dp inside its edges; w and h are its right and bottom
        val slot = Grid.find(main.supportFragmentManager, com.drarotia.launcher.main.home.base.BaseFloatMapFragment::class.java)!!.mapPipView!!
        val at = IntArray(2).also { slot.getLocationOnScreen(it) }
        assertTrue("${slot.measuredWidth}x${slot.measuredHeight}", slot.measuredWidth > 100 && slot.measuredHeight > 100)
        val inset = dpToPx(5, app)
        val boxes = Grid.sent("com.autonavi.plus.showmap").map { show -> listOf("x", "y", "w", "h").map { show.getIntExtra(it, -1) } }
        val box = listOf(at[0] + inset, at[1] + inset, at[0] + slot.measuredWidth - inset, at[1] + slot.measuredHeight - inset)
        assertTrue("$box in $boxes", box in boxes)
        assertEquals(at[0], FloatAmapController.getOriginLocation().x)
        val closed = Grid.sent("com.autonavi.plus.closemap").size
        com.blankj.utilcode.util.BusUtils.post("toggle_float_map_show")
        Host.idle()
        assertTrue(Grid.sent("com.autonavi.plus.closemap").size > closed)
        assertTrue(FeatureFlags.floatMapPaused)
        FeatureFlags.floatMapPaused = false
    }

    // the card's float switch opens the lyric window; a song QQ Music plays without lyric gets one from the lyric
    // services, and the window shows its lines
    @Test
    fun lyricsOfThePlayingSongInTheFloatWindow() = Host.withApi {
        val main = Grid.launch()
        MusicManager.instance.source = "com.tencent.qqmusiccar"
        val card = Grid.show(main, 4, 2, PluginMusic4x2Fragment::class.java)
        // the user has let the launcher draw over other apps
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        Grid.click(card.requireView().findViewById(R.id.switch_float)!!)
        assertEquals("plugin_music", SPUtils.getInstance().getString("key_select_plugin_SHOW"))
        qqMusicSays("""{"command":{"method":"update_state","data":{"state":2,"key_title":"Open Road",
            "key_artist":[{"singer":"The Drivers"}],"curr_time":6000,"total_time":180000}}}""")
        val lyrics = com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager.instance.lyricLiveData
        Host.await { lyrics.value?.get("Open Road") != null }
        val sentences = lyrics.value!!["Open Road"]!!.sentences
        assertEquals(listOf("Open road", "Wheels turning"), sentences.map { it.content })
        assertEquals(listOf(0L, 5000L), sentences.map { it.fromTime })
        val window = com.drarotia.launcher.service.lanrivia.LanriViaWindow.instance.floatView!!
        fun find(v: View): com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX? = when (v) {
            is com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        assertEquals(listOf("Open road", "Wheels turning"), find(window)!!.lyrics.map { it.text })
    }

    // rules: QQ Music's own lyric is used as sent: a line with two time tags is sung twice, lines go in time order,
    // each ends just before the next, tags like [ar:] are no lines; a song with no lyric anywhere maps to none
    @Test
    fun lyricTimingFromTheSongsOwnLyric() = Host.withApi {
        Grid.launch()
        MusicManager.instance.source = "com.tencent.qqmusiccar"
        val lrc = "[ar:The Drivers]\\n[00:10.50]Second\\n[00:01.00][00:20.00]Chorus"
        qqMusicSays("""{"command":{"method":"update_state","data":{"state":2,"key_title":"Loop Song","lyric":"$lrc","curr_time":0}}}""")
        val lyrics = com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager.instance.lyricLiveData
        Host.await { lyrics.value?.containsKey("Loop Song") == true }
        val s = lyrics.value!!["Loop Song"]!!.sentences
        assertEquals(listOf("Chorus", "Second", "Chorus"), s.map { it.content })
        assertEquals(listOf(1000L, 10500L, 20000L), s.map { it.fromTime })
        assertEquals(listOf(10499L, 19999L, -1L), s.map { it.toTime })
        qqMusicSays("""{"command":{"method":"update_state","data":{"state":2,"key_title":"No Such Song","curr_time":0}}}""")
        Host.await { lyrics.value?.containsKey("No Such Song") == true }
        assertEquals(null, lyrics.value!!["No Such Song"])
    }

    // rules: without the map app the card sends nothing and its map button opens the app's page to get it;
    // guidance before navigation starts is dropped
    @Test
    fun mapCardWithoutTheMapApp() = Host.withApi {
        val main = Grid.launch()
        val card = Grid.show(main, 4, 2, PluginMap4x2Fragment::class.java)
        val v = card.requireView()
        Grid.click(v.findViewById(R.id.iv_home)!!)
        Grid.click(v.findViewById(R.id.iv_biz)!!)
        assertTrue(Grid.sent("AUTONAVI_STANDARD_BROADCAST_RECV").isEmpty())
        Grid.click(v.findViewById(R.id.iv_collect)!!)
        assertEquals(R.id.appDetailFragment, Host.nav(main).currentDestination?.id)
        assertEquals("com.autonavi.amapauto", Host.top(main)?.arguments?.getString("package_name"))
        val controller = com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController.instance
        controller.publicBeanLiveData.value = null
        amapSays(10001, "ICON" to 2, "SEG_REMAIN_DIS" to 0, "NEXT_ROAD_NAME" to "", "CUR_ROAD_NAME" to "")
        assertEquals(null, controller.publicBeanLiveData.value)
    }

    private fun qqMusicSays(json: String) {
        app.sendBroadcast(Intent("com.tencent.qqmusiccar.ACTION_PLAYSONG_CHANGEDQQMusicCar")
            .putExtra("com.tencent.qqmusiccar.EXTRA_COMMAND_DATA", json))
        Host.idle()
    }

    private fun amapSays(type: Int, vararg extras: Pair<String, Any>) {
        val intent = Intent("AUTONAVI_STANDARD_BROADCAST_SEND").putExtra("KEY_TYPE", type)
        for ((k, value) in extras) if (value is Int) intent.putExtra(k, value) else intent.putExtra(k, value.toString())
        app.sendBroadcast(intent)
        Host.idle()
    }

    private fun install(pkg: String, label: String) {
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; name = label }
        }
        shadowOf(app.packageManager).installPackage(info)
        val launcher = android.content.ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}

/** Shows grid cards the way the home does, taps as a user does, and reads what was broadcast. */
private object Grid {
    /**
     * The launch of a fresh install: SPUtils keeps its preferences in a static map that outlives a test's
     * application, so what an earlier test stored (the device token of an earlier stand-in, cards' settings)
     * is cleared first.
     */
    fun launch(): FragmentActivity {
        SPUtils.getInstance().clear(true)
        // the home theme as a fresh start reads it (App did so before the clear)
        com.drarotia.launcher.service.home.HomeThemeService.instance.loadThemeState()
        return Host.launch()
    }

    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** Puts a style_1 plugin of the size on the home grid through the home's own list observer and pages to [type]. */
    fun <T : Fragment> show(main: FragmentActivity, w: Int, h: Int, type: Class<T>): T {
        val home = find(main.supportFragmentManager, HomeThemeWetapFragment::class.java)!!
        // the home's own list from the stand-in comes first, so it can't replace this one later
        Host.await { home.binding.pluginContainer.childCount > 0 }
        val plugin = Theme.UserThemePlugin.newBuilder().setId(900).setStyle("style_1_1")
            .setSizeW(w).setSizeH(h).setLocationX(0).setLocationY(0).build()
        home.pluginViewModel.userPlugins.value = listOf(plugin)
        Host.idle()
        val cell = (0 until home.binding.pluginContainer.childCount).map { home.binding.pluginContainer.getChildAt(it) }
            .first { it is ConfigPluginContainer } as ViewGroup
        val pager = (0 until cell.childCount).map { cell.getChildAt(it) }.first { it is ViewPager2 } as ViewPager2
        val adapter = pager.adapter as PluginPagerAdapter
        val index = adapter.fragments.indexOfFirst { type.isInstance(it) }
        pager.setCurrentItem(index, false)
        Host.idle()
        return type.cast(adapter.fragments[index])
    }

    /** A finger's tap at the middle of [v] where the screen shows it, dispatched through the window's decor view. */
    fun touch(v: View) = Host.touch(v)

    /** A finger's tap at [x], [y] of the window of [root], after the previous tap has long passed. */
    fun tap(root: View, x: Float, y: Float) {
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val e = android.view.MotionEvent.obtain(t, t, action, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        Host.idle()
    }

    /** A tap after the previous one has long passed (the shared tap guard drops taps within 500 ms). */
    fun click(v: View) {
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        assertTrue(v.performClick())
        Host.idle()
    }

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun sent(action: String): List<Intent> =
        shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.filter { it.action == action }
}
