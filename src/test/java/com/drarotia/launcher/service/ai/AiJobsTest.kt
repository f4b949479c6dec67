package com.drarotia.launcher.service.ai

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import app.network.ApiHost
import click.ClickGuard
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.ai.AiRoomFragment
import com.drarotia.launcher.main.appdetail.AppDetailFragment
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import com.iflytek.cloud.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.result.ResultState

/** Speech and the AI assistant, reached from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AiJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * SPUtils keeps its SharedPreferences objects in a static map, so a test in this sandbox would read
     * the preferences of the one before: each test reads this app's own (empty) ones, as a fresh
     * install does, and leaves none behind.
     */
    @Before
    fun freshPreferences() {
        forgetPreferences()
        AiService.instance.initSpeech()
        StatusBarUiService.getInstance().loadState()
        // nor is a listening session of an earlier test still open
        AiService.instance.stop()
    }

    @After
    fun forgetPreferences() {
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    // the mic on the home; a spoken command from /command/list opens the settings, and the text is reported
    @Test
    fun voiceCommandFromMicOpensSettings() = withApi { api ->
        val main = launchWithMic()
        say(main, "打开系统设置")
        Host.await { Host.nav(main).currentDestination?.id == R.id.settingFragment }
        assertEquals(R.id.settingFragment, Host.nav(main).currentDestination?.id)
        Host.await { api.commandReports().isNotEmpty() }
        assertEquals(listOf("打开系统设置"), api.commandReports())
    }

    // text that is no command goes to the AI chat; its answer (an app that is not installed) opens that app's page
    @Test
    fun chatReplyOpensAppPage() = withApi { api ->
        val main = launchWithMic()
        say(main, "I want Song Box")
        Host.await { Host.top(main) is AppDetailFragment }
        assertEquals("com.example.songbox", Host.top(main)!!.arguments?.getString("package_name"))
        assertEquals(listOf("I want Song Box"), api.commandReports())
    }

    // rules: a command matches only as action + content exactly ("调亮一些" raises the brightness); the first installed package of a command's list opens; an installed chat answer is launched
    @Test
    fun commandTextMapsToAction() = withApi { _ ->
        val main = launchWithMic()
        install("com.example.carradio")
        install("com.example.songbox")
        say(main, "状态栏靠右")
        Host.await { StatusBarUiService.getInstance().uiStateLive.value == false }
        assertFalse(SPUtils.getInstance().getBoolean("key_status_bar_ui_state", true))
        val light = com.blankj.utilcode.util.BrightnessUtils.getBrightness()
        say(main, "调亮一些")
        assertTrue(com.blankj.utilcode.util.BrightnessUtils.getBrightness() > light)
        while (started() != null) Unit
        say(main, "打开收音机")
        assertEquals("com.example.carradio", started()?.component?.packageName)
        // a near miss is no command: the chat answers it, the settings stay closed
        say(main, "请打开系统设置")
        Host.await(500) { false }
        assertTrue(Host.nav(main).currentDestination?.id != R.id.settingFragment)
        while (started() != null) Unit
        say(main, "open Song Box")
        Host.await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.example.songbox", started()?.component?.packageName)
    }

    // rules: nothing recognized is neither reported nor sent to the chat
    @Test
    fun emptyRecognitionAsksAgain() = withApi { api ->
        val main = launchWithMic()
        tap(main.find(R.id.voice_input))
        SpeechRecognizer.hear("")
        Host.await(500) { false }
        assertEquals(emptyList<String>(), api.commandReports())
        // a chat request would have moved the state on from the recognized (empty) text
        assertTrue(AiService.instance.publicStateData.value is ResultState.Success)
        assertFalse(AiService.instance.isBusy)
    }

    // the AI room shows the character state a voice command set, and its switches set the character and the info news auto play
    @Test
    fun aiRoomSwitches() = withApi { _ ->
        val main = launchWithMic()
        say(main, "显示人物")
        assertTrue(AiService.instance.isAiUiShow)
        val room = Host.open(main, "drarotia://launcher/ai/room") as AiRoomFragment
        val ai = room.requireView().find<CompoundButton>(R.id.first_switch)
        val news = room.requireView().find<CompoundButton>(R.id.second_switch)
        assertTrue(ai.isChecked)
        tap(ai)
        assertFalse(AiService.instance.isAiUiShow)
        assertFalse(SPUtils.getInstance().getBoolean("key_ai_ui_show", true))
        val autoPlay = !news.isChecked
        tap(news)
        assertEquals(autoPlay, InfoNewsService.getInstance().autoPlayStateData.value)
        assertEquals(autoPlay, SPUtils.getInstance().getBoolean("key_auto_play_state", !autoPlay))
    }

    // "打开空调" at the home's mic opens the car's AC app, the one the start found installed
    @Test
    fun voiceOpensTheAcApp() = withApi { _ ->
        install("com.example.climate")
        val main = launchWithMic()
        Host.await { SPUtils.getInstance().getString("key_air_package_name").isNotEmpty() }
        while (started() != null) Unit
        say(main, "打开空调")
        assertTrue(generateSequence { started() }.any { it.component?.packageName == "com.example.climate" })
    }

    // "上传壁纸" at the home's mic opens the wallpaper upload page
    @Test
    fun voiceOpensWallpaperUpload() = withApi { _ ->
        val main = launchWithMic()
        say(main, "上传壁纸")
        val pages = { Host.navHost(main).childFragmentManager.fragments.filterIsInstance<com.drarotia.launcher.main.wallpaper.WallpaperUploadFragment>() }
        Host.await { pages().isNotEmpty() }
        assertTrue(pages().single().dialog!!.isShowing)
        // closed again, the page stops its LAN server
        Host.nav(main).popBackStack()
        Host.idle()
    }

    // "返回系统桌面" at the home's mic starts the car's own (system) home
    @Test
    fun voiceStartsTheSystemHome() = withApi { _ ->
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.example.carhome"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.carhome"; flags = ApplicationInfo.FLAG_SYSTEM }
        })
        val home = ComponentName("com.example.carhome", "com.example.carhome.Home")
        pm.addActivityIfNotPresent(home)
        pm.addIntentFilterForActivity(home, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        val main = launchWithMic()
        while (started() != null) Unit
        say(main, "返回系统桌面")
        assertEquals(home, started()?.component)
    }

    // the AI room by touch: a finger on the info news switch where the room draws it sets the auto play
    @Test
    fun aiRoomNewsSwitchTakesATouch() = withApi { _ ->
        val main = Host.launch()
        val room = Host.open(main, "drarotia://launcher/ai/room") as AiRoomFragment
        val news = room.requireView().find<CompoundButton>(R.id.second_switch)
        val autoPlay = !news.isChecked
        Host.touch(news)
        assertEquals(autoPlay, news.isChecked)
        assertEquals(autoPlay, InfoNewsService.getInstance().autoPlayStateData.value)
    }

    // "切换到自动模式" with no location stored and the theme in the mode the system is not in: the theme follows the system,
    // as no sun times can be had
    @Test
    fun voiceAutoModeWithoutLocationFollowsTheSystem() = withApi { _ ->
        val main = launchWithMic()
        val systemNight = ThemeService.instance.currentSystemMode() == AppCompatDelegate.MODE_NIGHT_YES
        SPUtils.getInstance().put("key_night_mode", if (systemNight) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES)
        say(main, "切换到自动模式")
        assertTrue(SPUtils.getInstance().getBoolean("follow_system"))
    }

    // by day, "切换到深色模式" turns the night mode on and ends the following of the sun
    @Test
    fun voiceSwitchesToDarkMode() = withApi { _ ->
        val main = launchWithMic()
        SPUtils.getInstance().put("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
        say(main, "切换到深色模式")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, ThemeService.getNightMode())
        assertFalse(SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true))
    }

    // "开启静态壁纸轮播" starts the picture loop, "关闭静态壁纸轮播" ends it
    @Test
    fun voiceStartsAndStopsTheStaticLoop() = withApi { _ ->
        val main = launchWithMic()
        say(main, "开启静态壁纸轮播")
        assertTrue(WallpaperService.instance.loopEnabled)
        say(main, "关闭静态壁纸轮播")
        assertFalse(WallpaperService.instance.loopEnabled)
        assertEquals(0, SPUtils.getInstance().getInt("key_loop_type"))
    }

    // ------------------------------------------------------------------------------------------

    /** As Host.withApi, keeping the stand-in at hand to read what it recorded. */
    private fun withApi(block: (server.ApiServer) -> Unit) {
        api = server.ApiServer.start(ApiHost.PORT)
        try {
            block(api!!)
        } finally {
            // the test's activities close, as leaving the app does: a later test's voice command reaches only its own
            Host.closeActivities()
            api!!.stop()
        }
    }

    private var api: server.ApiServer? = null

    /** Launches with the microphone granted, once the command list the app fetches at start is stored. */
    private fun launchWithMic(): FragmentActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = Host.launch()
        Host.await { SPUtils.getInstance().getString("KEY_AI_COMMAND_LIST").contains("ACTION_OPEN_SETTING") }
        return main
    }

    /** Taps the home's mic and speaks [text] to the recognizer; returns once the app has reported the text to the stand-in. */
    private fun say(main: FragmentActivity, text: String) {
        tap(main.find(R.id.voice_input))
        SpeechRecognizer.hear(text)
        Host.await { api!!.commandReports().lastOrNull() == text }
        Host.idle()
    }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** An app with a launcher activity, as installed on the car. */
    private fun install(pkg: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg })
        val activity = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun tap(v: View) {
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickGuard, 0L)
        assertTrue(v.performClick() || v is CompoundButton)
        Host.idle()
    }
}

/** findViewById of a view the layout has. */
private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

private fun <T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!
