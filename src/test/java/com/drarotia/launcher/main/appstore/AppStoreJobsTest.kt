package com.drarotia.launcher.main.appstore

import app.network.NetworkClients
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R
import com.sf.base.LightAppOuterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The app store and light apps, from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AppStoreJobsTest {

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
        // a refresh left waiting on an earlier test's main looper would keep the singleton's job active
        LightAppHistoryService::class.java.getDeclaredField("refreshJob").apply { isAccessible = true }.set(LightAppHistoryService.instance, null)
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun text(root: View, label: String): TextView? {
        if (root is TextView && (root.text?.toString() == label || (label.length > 12 && root.text?.endsWith(label) == true))) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) text(root.getChildAt(i), label)?.let { return it }
        return null
    }

    private fun shown(main: FragmentActivity, label: String) = text(main.window.decorView, label)

    /** The view a user taps to reach the entry labelled [label]: the nearest one with a click listener. */
    private fun cell(main: FragmentActivity, label: String): View? = cell(screen(main), label)

    private fun cell(root: View, label: String): View? {
        var v: View? = text(root, label) ?: return null
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
    }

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

    /** The text [label] on screen, after scrolling the lists to it as a user does. */
    private fun reveal(main: FragmentActivity, label: String): View? {
        shown(main, label)?.let { return it }
        fun lists(v: View): List<androidx.recyclerview.widget.RecyclerView> =
            (if (v is androidx.recyclerview.widget.RecyclerView && v.isShown && v.parent !is ViewPager2) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        for (list in lists(main.window.decorView)) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown(main, label)?.let { return it }
        }
        return null
    }

    /** The row of the search page's result list that shows [label], once the list has laid it out. */
    private fun resultRow(search: androidx.fragment.app.Fragment, label: String): View? {
        val result = search.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.result)!!
        return (0 until result.childCount).map { result.getChildAt(it) }.firstOrNull { text(it, label) != null }
    }

    private fun drainStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    // the store opens on the hot apps from /app/tops; the "music" menu lists the music apps from /app/list.
    @Test
    fun storeShowsTopsAndCategory() {
        Host.withApi {
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/appstore")
            // the top page lists the hot types the server names
            Host.await { shown(main, "Tools") != null }
            assertNotNull(shown(main, "Music"))
            tap(cell(main, main.getString(R.string.appstore_menu_music))!!)
            Host.await { shown(main, "Car Radio") != null }
            assertNotNull(shown(main, "Car Radio"))
        }
    }

    // a store entry opens the app's detail with its title and description from /app/detail.
    @Test
    fun detailFromStore() {
        Host.withApi {
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/app?package_name=com.example.roadmap")
            Host.await { shown(main, "Maps for the road") != null }
            assertNotNull(shown(main, "Road Map"))
            assertNotNull(shown(main, "Maps for the road"))
        }
    }

    // the detail's download button fetches the APK from the stand-in; once complete, a tap hands it to the installer.
    @Test
    fun downloadAndInstall() {
        Host.withApi {
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/app?package_name=com.example.roadmap")
            Host.await { Host.top(main)?.view != null }
            val button = (Host.top(main)!!.view as ViewGroup).let { top ->
                (0 until top.childCount).map { top.getChildAt(it) }.filterIsInstance<com.drarotia.launcher.main.widgets.download.AppDownloadButton>().first()
            }
            Host.await { button.appInfo != null }
            tap(button.binding.root)
            val installText = main.getString(R.string.app_download_install)
            Host.await(15000) { button.binding.button.text == installText }
            assertEquals(installText, button.binding.button.text)
            drainStarted()
            tap(button.binding.root)
            val started = shadowOf(app).nextStartedActivity
            assertNotNull(started)
            assertTrue(started.toString(), started.type == "application/vnd.android.package-archive" || started.action == Intent.ACTION_INSTALL_PACKAGE)
        }
    }

    // the light-app store opens on its home with the hot light apps from /lightapp/apps_by_event.
    @Test
    fun lightAppStoreShowsHotApps() {
        Host.withApi {
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/light/appstore")
            Host.await { shown(main, "Unit converter") != null }
            assertNotNull(shown(main, "Sudoku"))
        }
    }

    // a tap on a light app runs it in the container's WebView and records it in the history.
    @Test
    fun runLightApp() {
        Host.withApi {
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/light/appstore")
            Host.await { shown(main, "Sudoku") != null }
            drainStarted()
            tap(cell(main, "Sudoku")!!)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(LightAppContainerActivity::class.java.name, started.component?.className)
            val container = Robolectric.buildActivity(LightAppContainerActivity::class.java, started).setup().get()
            Host.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val web = findWeb(container.window.decorView)!!
            assertEquals("https://example.com/sudoku", shadowOf(web).lastLoadedUrl)
            val history = LightAppHistoryService.instance.liveHistory
            Host.await { history.value?.any { it.id == "la1" } == true }
            assertEquals("Sudoku", history.value!!.first().name)
        }
    }

    private fun findWeb(v: View): android.webkit.WebView? {
        if (v is android.webkit.WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findWeb(v.getChildAt(i))?.let { return it }
        return null
    }

    // opening the light-app store refreshes the history from /lightapp/apps_by_ids: stale details are replaced, apps gone from the server dropped.
    @Test
    fun lightAppHistoryRefreshedOnStoreOpen() {
        Host.withApi {
            val main = Host.launch()
            val history = LightAppHistoryService.instance
            // light apps run at an earlier visit, when the server named them otherwise
            history.saveApp(LightAppOuterClass.LightApp.newBuilder().setId("la1").setName("Old Sudoku").setUrl("https://example.com/old").build())
            Thread.sleep(3)
            history.saveApp(LightAppOuterClass.LightApp.newBuilder().setId("la9").setName("Withdrawn").build())
            Host.await { history.liveHistory.value?.size == 2 }
            Host.open(main, "drarotia://launcher/light/appstore")
            Host.await { history.liveHistory.value?.size == 1 }
            val refreshed = history.liveHistory.value!!
            assertEquals(listOf("la1"), refreshed.map { it.id })
            assertEquals("Sudoku", refreshed[0].name)
            assertEquals("https://example.com/sudoku", refreshed[0].url)
        }
    }

    // on a portrait screen /appstore is the portrait store: it opens on the recommended apps; the ranking tab lists the ranked apps.
    @Test
    @Config(qualifiers = "w720dp-h1280dp-port-mdpi")
    fun portraitStoreRecommendsAndRanks() {
        Host.withApi {
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/appstore")
            Host.await { shown(main, "Song Box") != null }
            fun portrait(fm: androidx.fragment.app.FragmentManager): Boolean =
                fm.fragments.any { it is com.drarotia.launcher.main.appstore.port.AppStoreFragmentPortrait || portrait(it.childFragmentManager) }
            assertTrue(portrait(main.supportFragmentManager))
            assertNotNull(reveal(main, "Road Map"))
            tap(main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.appstore_kind_tab)!!.getTabAt(2)!!.view)
            Host.await { shown(main, "Most downloaded") != null }
            assertNotNull(shown(main, "Newest"))
            // the first ranking (most downloaded) heads with the app downloaded most
            assertNotNull(shown(main, "Song Box"))
        }
    }

    // the portrait store's search box opens the search; a title searched by a finger on 搜索 lists the matching apps from /app/list as rows of the result list and is kept in the history.
    @Test
    @Config(qualifiers = "w720dp-h1280dp-port-mdpi")
    fun searchByText() {
        Host.withApi {
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/appstore")
            Host.await { main.findViewById<View>(R.id.search_view) != null }
            tap(main.findViewById<View>(R.id.search_view)!!)
            val search = Host.top(main) as com.drarotia.launcher.main.appstore.port.AppSearchFragment
            val edit = search.requireView().findViewById<android.widget.EditText>(R.id.edit)!!
            edit.setText("Radio")
            Host.touch(search.requireView().findViewById<View>(R.id.search_view)!!)
            Host.await { resultRow(search, "Car Radio") != null }
            assertTrue(resultRow(search, "Car Radio")!!.let { it.isShown && it.height > 0 })
            assertNull(text(search.requireView(), "Road Map"))
            assertEquals("Radio", com.drarotia.launcher.service.history.app.AppHistoryService.getInstance().pkgNames.first())
        }
    }

    // by voice: the search page's mic opens the voice search; the phrase heard fills the box and lists the matching apps as rows of the result list.
    @Test
    @Config(qualifiers = "w720dp-h1280dp-port-mdpi")
    fun searchByVoice() {
        Host.withApi {
            shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
            val main = Host.launch()
            Host.open(main, "drarotia://launcher/appstore")
            Host.await { main.findViewById<View>(R.id.search_view) != null }
            tap(main.findViewById<View>(R.id.search_view)!!)
            val search = Host.top(main) as com.drarotia.launcher.main.appstore.port.AppSearchFragment
            tap(search.requireView().findViewById<View>(R.id.voice_search)!!)
            Host.await { Host.top(main) is com.drarotia.launcher.main.appstore.port.VoiceSearchFragment }
            com.iflytek.cloud.SpeechRecognizer.hear("Radio")
            Host.await { Host.top(main) is com.drarotia.launcher.main.appstore.port.AppSearchFragment && resultRow(search, "Car Radio")?.isShown == true }
            assertTrue(resultRow(search, "Car Radio")!!.height > 0)
            assertEquals("Radio", search.requireView().findViewById<android.widget.EditText>(R.id.edit)!!.text.toString())
        }
    }

}
