package com.drarotia.launcher.main.wallpaper

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.TabWallpaperFragment
import com.drarotia.launcher.main.themestore.ThemeStoreFragment
import com.drarotia.launcher.main.themestore.TopicWallpaperFragment
import com.drarotia.launcher.main.wallpaper.preview.WallpaperPreviewFragment
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import com.sf.base.Theme
import com.sf.base.Wallpapger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Issue 18: wallpapers (jobs 58–64), each reached from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class WallpapersJobsTest {

    @Before
    fun freshRun() {
        // process-wide state a real start would not have: the tap debounce's last tap, and the
        // device/user tokens SPUtils keeps from another test's stand-in
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        SPUtils.getInstance().remove("key_sf_car_device_token")
        AccountService.getInstance().logout()
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun tap(v: View) {
        frames()
        v.performClick()
        frames()
    }

    private fun get(path: String): ByteArray {
        val token = SPUtils.getInstance().getString(AccountService.getInstance().tokenKey, null)
            ?: SPUtils.getInstance().getString("key_sf_car_device_token")
        val c = URL("http://127.0.0.1:${app.network.ApiHost.PORT}/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(200, c.responseCode)
        return c.inputStream.readBytes()
    }

    private fun <T> shown(main: FragmentActivity, type: Class<T>): T? =
        Host.navHost(main).childFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    /** theme store ▸ wallpaper tab (the store's first tab) ▸ the first topic chip. */
    private fun openFirstTopic(main: FragmentActivity): TopicWallpaperFragment {
        val store = Host.open(main, "drarotia://launcher/theme/store") as ThemeStoreFragment
        frames()
        val tab = store.childFragmentManager.fragments.filterIsInstance<TabWallpaperFragment>().first()
        val chips = tab.requireView().findViewById<RecyclerView>(R.id.topics_rlv)!!
        Host.await { (chips.adapter?.itemCount ?: 0) > 0 }
        frames()
        tap(chips.findViewHolderForAdapterPosition(0)!!.itemView)
        return Host.top(main) as TopicWallpaperFragment
    }

    // job 64: a topic chip opens the topic's wallpapers, as many as the stand-in lists for it
    @Test
    fun topicWallpapersListTheTopicsWallpapers() = Host.withApi {
        val main = Host.launch()
        val topic = Theme.TopicList.parseFrom(get("theme/topic/list?type=2")).listList.first()
        val page = openFirstTopic(main)
        val expected = Wallpapger.SFWallPapgerList.parseFrom(get("wallpaper/v2/list?topic_id=${topic.id}&page=1&ratio=16:9")).listCount
        assertTrue(expected > 0)
        val count = page.requireView().findViewById<TextView>(R.id.topic_search_num)!!
        Host.await { count.text.isNotEmpty() }
        assertEquals(topic.title, page.requireView().findViewById<TextView>(R.id.topic)!!.text.toString())
        assertEquals("检索到${expected}个内容", count.text.toString())
    }

    // job 59: logged in, a topic wallpaper's preview sets it: it becomes the current wallpaper and heads the loop list
    @Test
    fun previewSetsWallpaperAndAddsItToMine() = Host.withApi {
        // the user allows storage when the app asks (the log zip, the wallpaper file)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Host.launch()
        login(main)
        val page = openFirstTopic(main)
        val list = page.requireView().findViewById<RecyclerView>(R.id.topic_rlv)!!
        Host.await { (list.adapter?.itemCount ?: 0) > 0 }
        frames()
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val preview = shown(main, WallpaperPreviewFragment::class.java)!!
        val chosen = preview.requireArguments().getSerializable("key_wallpaper") as Wallpapger.SFWallpaper
        tap(preview.requireView().findViewById(R.id.set_wallpaper)!!)
        Host.await(15000) { WallpaperService.instance.currentWallpaperAlias.value?.item?.id == chosen.id }
        assertEquals(chosen.id, WallpaperService.instance.currentWallpaperAlias.value?.item?.id)
        // an online wallpaper goes to the front of the loop list of "mine"
        Host.await { WallpaperService.instance.loopWallpaperList.firstOrNull()?.id == chosen.id }
        assertEquals(chosen.id, WallpaperService.instance.loopWallpaperList.first().id)
    }

    /** The app's own QR login: /login asks the stand-in for a session, the phone scans it, the poll stores the token. */
    private fun login(main: FragmentActivity) {
        val page = Host.open(main, "drarotia://launcher/login")!!
        val vm = ViewModelProvider(page)[LoginViewModel::class.java]
        Host.await { vm.loginReqData.value != null }
        val scan = URL("http://127.0.0.1:${app.network.ApiHost.PORT}/user/login/wx/mp/scan?session_id=${vm.loginReqData.value!!.sessionId}").openConnection() as HttpURLConnection
        assertEquals(200, scan.responseCode)
        Host.await(15000) { AccountService.getInstance().isLoggedIn() && AccountService.getInstance().userInfo.value != null }
        assertTrue(AccountService.getInstance().isLoggedIn())
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
    }
}
