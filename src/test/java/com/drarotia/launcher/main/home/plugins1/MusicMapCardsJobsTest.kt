package com.drarotia.launcher.main.home.plugins1

import android.content.Intent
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

/** Jobs 32–36: the music and map cards of the home, driven by the broadcasts the music and map apps send. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class MusicMapCardsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // job 32: play on the music card goes to QQ Music as its car broadcast; QQ Music's state broadcast fills the card
    @Test
    fun musicCardPlaysAndShowsQQMusicState() = Host.withApi {
        val main = Grid.launch()
        MusicManager.instance.source = "com.tencent.qqmusiccar"
        val card = Grid.show(main, 4, 2, PluginMusic4x2Fragment::class.java)
        val v = card.requireView()
        Grid.click(v.findViewById(R.id.play)!!)
        assertEquals("qqmusiccar://asdasd?action=20&m0=0", Grid.sentTo("com.tencent.qqmusiccar").last().dataString)
        qqMusicSays("""{"command":{"method":"update_state","data":{"state":2,"key_title":"Night Drive","curr_time":1000,"total_time":200000}}}""")
        assertEquals("Night Drive", v.findViewById<TextView>(R.id.title)!!.text.toString())
        assertTrue(v.findViewById<View>(R.id.play)!!.isSelected)
        Grid.click(v.findViewById(R.id.play)!!)
        Grid.click(v.findViewById(R.id.next)!!)
        assertEquals(listOf("qqmusiccar://asdasd?action=20&m0=1", "qqmusiccar://asdasd?action=20&m0=3"),
            Grid.sentTo("com.tencent.qqmusiccar").takeLast(2).map { it.dataString })
    }

    // job 32 rules: a state for the same song keeps the album and length it already had; another source's broadcasts are ignored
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

    // job 33: the card's source icon opens the source list from the API; tapping an installed app makes it the music source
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
        val row = (0 until list.childCount).first { Grid.texts(list.getChildAt(it)).contains("Song Box") }
        Grid.click(list.getChildAt(row))
        assertEquals("com.example.songbox", SPUtils.getInstance().getString("plugin_music_source"))
        assertEquals("com.example.songbox", MusicManager.instance.source)
        assertEquals(R.id.homeFragment, Host.nav(main).currentDestination?.id)
    }

    // job 35: the map card sends go-home and search to the map app as AUTONAVI_STANDARD_BROADCAST_RECV and opens it after a second
    @Test
    fun mapCardGoesHomeAndSearches() = Host.withApi {
        install("com.autonavi.amapauto", "Amap")
        val main = Grid.launch()
        val card = Grid.show(main, 4, 2, PluginMap4x2Fragment::class.java)
        val v = card.requireView()
        Grid.click(v.findViewById(R.id.iv_home)!!)
        val home = Grid.sent("AUTONAVI_STANDARD_BROADCAST_RECV")
        assertEquals(listOf(10045, 10040, 10031), home.map { it.getIntExtra("KEY_TYPE", -1) })
        assertEquals(1, home[0].getIntExtra("EXTRA_TYPE", -1))
        assertEquals(0, home[1].getIntExtra("DEST", -1))
        assertEquals("com.autonavi.amapauto", home[1].getStringExtra("SOURCE_APP"))
        v.findViewById<EditText>(R.id.search_ed)!!.setText("Airport")
        Grid.click(v.findViewById(R.id.iv_search)!!)
        val search = Grid.sent("AUTONAVI_STANDARD_BROADCAST_RECV").last()
        assertEquals(10036, search.getIntExtra("KEY_TYPE", -1))
        assertEquals("Airport", search.getStringExtra("KEYWORDS"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.packageName == "com.autonavi.amapauto" })
    }

    // job 35: guidance the map app broadcasts (AUTONAVI_STANDARD_BROADCAST_SEND) shows on the home's map card, and ends with navigation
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

    fun sentTo(pkg: String): List<Intent> =
        shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.filter { it.component?.packageName == pkg }
}
