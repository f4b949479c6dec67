package com.drarotia.launcher.main.settings

import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.about.AboutFragment
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.login.ReportIdFragment
import com.drarotia.launcher.main.settings.launcher.DeskSettingFragment
import com.drarotia.launcher.main.settings.theme.ThemeSettingFragment
import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import filemanager.FileManagerConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Settings, each reached from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class SettingsJobsTest {

    @Before
    fun freshRun() {
        // process-wide state a real start would not have: the tap debounce's last tap, and the
        // device/user tokens SPUtils keeps from another test's stand-in
        click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
        SPUtils.getInstance().remove("key_sf_car_device_token")
        AccountService.getInstance().logout()
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun open(main: FragmentActivity, route: String) = Host.open(main, "drarotia://launcher$route").also { frames() }

    /** A user's tap: half a second after the last one, so the debounce lets it through. */
    private fun tap(v: View) {
        frames()
        v.performClick()
        frames()
    }

    private fun settingItem(main: FragmentActivity, text: Int): View {
        val list = Host.top(main)!!.requireView().findViewById<RecyclerView>(R.id.container)!!
        val at = (list.adapter as SettingFragment.SettingAdapter).items.indexOfFirst { it.second == text }
        list.scrollToPosition(at)
        frames()
        val item = list.findViewHolderForAdapterPosition(at)!!.itemView
        assertEquals(main.getString(text), item.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        return item
    }

    // the first start shows the privacy consent over the home; accepting stores it, the
    // default-home dialog follows, and the next start shows neither
    @Test
    fun privacyConsentAtFirstStart() = Host.withApi {
        val main = Host.launch(privacyAccepted = false)
        frames()
        fun consent(main: FragmentActivity) = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<com.drarotia.launcher.main.privacy.PrivacyFragment>().firstOrNull()
        val dialog = consent(main)!!
        tap(dialog.requireView().findViewById<View>(R.id.ok)!!)
        assertTrue(SPUtils.getInstance().getBoolean("key_privacy_show", false))
        assertEquals(R.id.homeFragment, Host.nav(main).currentDestination?.id)
        // then the first-run dialog offers to make the launcher the default home; confirming opens the home settings
        val setup = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.sf_setting_launcher_dialog_content), setup.findViewById<android.widget.TextView>(R.id.content)!!.text.toString())
        tap(setup.findViewById<View>(R.id.confirm)!!)
        assertTrue(SPUtils.getInstance().getBoolean("key_launcher_setting_dialog_show", false))
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.action }.toList()
        assertTrue("$started", android.provider.Settings.ACTION_HOME_SETTINGS in started)
        Host.closeActivities()
        val again = Host.launch(privacyAccepted = false)
        frames()
        assertEquals(null, consent(again))
        assertEquals(setup, org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }

    // the settings hub opens about, and its bluetooth tile switches the adapter
    @Test
    fun settingsHubOpensAboutAndTogglesBluetooth() = Host.withApi {
        val main = Host.launch()
        open(main, "/setting")
        val adapter = SystemService.instance.bluetoothService.bluetoothAdapter
        val before = adapter.isEnabled
        tap(settingItem(main, R.string.sf_setting_bluetooth))
        assertNotEquals(before, adapter.isEnabled)
        tap(settingItem(main, R.string.sf_setting_about))
        assertTrue(Host.top(main) is AboutFragment)
    }

    // the bluetooth state: connected while a paired device is connected, else waiting for one
    @Test
    fun bluetoothStateFollowsThePairedDevice() = Host.withApi {
        Host.launch()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
        val service = SystemService.instance.bluetoothService
        shadowOf(service.bluetoothAdapter).setEnabled(true)
        val phone = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(service.bluetoothAdapter).setBondedDevices(setOf(phone))
        shadowOf(phone).setConnected(true)
        app.sendBroadcast(android.content.Intent(android.bluetooth.BluetoothDevice.ACTION_ACL_CONNECTED))
        Host.idle()
        assertEquals(com.drarotia.launcher.service.system.bluetooth.BluetoothState.Connected, service.state.value)
        shadowOf(phone).setConnected(false)
        app.sendBroadcast(android.content.Intent(android.bluetooth.BluetoothDevice.ACTION_ACL_DISCONNECTED))
        Host.idle()
        assertEquals(com.drarotia.launcher.service.system.bluetooth.BluetoothState.Connecting, service.state.value)
    }

    // with the full-screen switch off the navigation bar is full screen for the run, and the
    // navigation bar choice stored before stays for when the switch is on again
    @Test
    fun fullScreenSwitchOffKeepsTheStoredNavBarChoice() = Host.withApi {
        SPUtils.getInstance().put("switch_full_screen", false)
        SPUtils.getInstance().put("full_screen_nav_bar_switch", false)
        Host.launch()
        assertTrue(com.drarotia.launcher.base.tools.UISwitch.fullScreenNavBar)
        assertFalse(SPUtils.getInstance().getBoolean("full_screen_nav_bar_switch", true))
    }

    // the desk settings' plugin tab shows the chosen lyric size; the panel of a desk page that was
    // left no longer follows it
    @Test
    fun deskSettingsPluginTabShowsLyricSize() = Host.withApi {
        val main = Host.launch()
        val left = open(main, "/setting/desk") as DeskSettingFragment
        tap(left.binding.titleTab.getChildAt(2))
        tap(left.binding.settingPlugin.binding.switchLyricSizeDefault)
        Host.nav(main).popBackStack()
        frames()
        val desk = open(main, "/setting/desk") as DeskSettingFragment
        tap(desk.binding.titleTab.getChildAt(2))
        assertEquals(View.VISIBLE, desk.binding.settingPlugin.visibility)
        tap(desk.binding.settingPlugin.binding.switchLyricSizeBig)
        assertTrue(desk.binding.settingPlugin.binding.switchLyricSizeBig.isSelected)
        assertFalse(left.binding.settingPlugin.binding.switchLyricSizeBig.isSelected)
    }

    // the desk settings' wallpaper tab shows its panel, and its album switch is stored
    @Test
    fun deskSettingsWallpaperTabStoresAlbumSwitch() = Host.withApi {
        val main = Host.launch()
        val desk = open(main, "/setting/desk") as DeskSettingFragment
        tap(desk.binding.titleTab.getChildAt(3))
        assertEquals(View.VISIBLE, desk.binding.settingWallpaper.visibility)
        assertEquals(View.GONE, desk.binding.settingShow.visibility)
        val panel: SettingWallpaperLayout = desk.binding.settingWallpaper
        tap(panel.binding.wallpaperAlbumSync.binding.settingSwitch)
        assertTrue(SPUtils.getInstance().getBoolean("key_wallpaper_album"))
        assertEquals(FileManagerConstants.albumDir, FileManagerConstants.currentDir)
    }

    // the voice command shows the launch-on-start dialog and its close command closes it, the launcher staying
    @Test
    fun launchAutoDialogOpensAndClosesByCommand() = Host.withApi {
        val main = Host.launch()
        com.blankj.utilcode.util.BusUtils.post("key_ai_show_launch_auto")
        frames()
        val dialog = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<com.drarotia.launcher.main.settings.launcher.SettingStartFragment>().single()
        assertTrue(dialog.dialog?.isShowing == true)
        com.blankj.utilcode.util.BusUtils.post("key_ai_hide_launch_auto")
        frames()
        assertTrue(Host.navHost(main).childFragmentManager.fragments.none { it is com.drarotia.launcher.main.settings.launcher.SettingStartFragment })
        assertFalse(main.isFinishing)
        assertEquals(R.id.homeFragment, Host.nav(main).currentDestination?.id)
    }

    // theme settings: float ball hidden, lock screen switched on (and shown at once)
    @Test
    fun themeSettingsStoreFloatBallAndLockScreen() = Host.withApi {
        val main = Host.launch()
        val page = open(main, "/setting/theme") as ThemeSettingFragment
        val v = page.requireView()
        tap(v.findViewById<View>(R.id.float_ball_hide)!!)
        assertFalse(FloatBallService.instance.isUiShow())
        assertFalse(SPUtils.getInstance().getBoolean("key_float_ball_ui_show", true))
        tap(v.findViewById<View>(R.id.lock_screen_show)!!)
        assertTrue(SPUtils.getInstance().getBoolean("switch_lock_screen"))
        assertTrue(v.findViewById<View>(R.id.lock_screen_show)!!.isSelected)
        assertFalse(v.findViewById<View>(R.id.lock_screen_hide)!!.isSelected)
        assertTrue((org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.drarotia.launcher.main.lockscreen.LockScreenWindow).isShowing)
    }

    // theme settings by touch: a finger on the lock screen's "on" choice where the page draws it switches the lock screen on
    @Test
    fun themeSettingsLockScreenChoiceTakesATouch() = Host.withApi {
        val main = Host.launch()
        val v = (open(main, "/setting/theme") as ThemeSettingFragment).requireView()
        Host.touch(v.findViewById(R.id.lock_screen_show)!!)
        frames()
        assertTrue(SPUtils.getInstance().getBoolean("switch_lock_screen"))
        assertTrue(v.findViewById<View>(R.id.lock_screen_show)!!.isSelected)
    }

    // rules: switching the lock screen off stores it and shows no lock screen
    @Test
    fun lockScreenSwitchedOffShowsNone() = Host.withApi {
        val main = Host.launch()
        val v = (open(main, "/setting/theme") as ThemeSettingFragment).requireView()
        tap(v.findViewById<View>(R.id.lock_screen_hide)!!)
        assertFalse(SPUtils.getInstance().getBoolean("switch_lock_screen", true))
        assertTrue(v.findViewById<View>(R.id.lock_screen_hide)!!.isSelected)
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() !is com.drarotia.launcher.main.lockscreen.LockScreenWindow)
    }

    // about ▸ report log, logged in through the QR login: the stand-in's feedback id is shown
    @Test
    fun aboutUploadsLogAndShowsFeedbackId() = Host.withApi {
        // the user allows storage when the app asks (the log zip, the wallpaper file)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Host.launch()
        login(main)
        val about = open(main, "/about") as AboutFragment
        tap(about.requireView().findViewById<View>(R.id.report_log)!!)
        var shown: ReportIdFragment? = null
        Host.await(15000) { shown = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<ReportIdFragment>().firstOrNull(); shown?.view != null }
        val text = shown!!.requireView().findViewById<android.widget.TextView>(R.id.report_id)!!.text.toString()
        assertTrue(text, text.matches(Regex("反馈ID：\\d+")))
    }

    // rules: a logged-out user who asks to report is sent to login
    @Test
    fun aboutReportWhileLoggedOutOpensLogin() = Host.withApi {
        val main = Host.launch()
        AccountService.getInstance().logout()
        val about = open(main, "/about") as AboutFragment
        tap(about.requireView().findViewById<View>(R.id.report_log)!!)
        assertEquals(R.id.loginFragment, Host.nav(main).currentDestination?.id)
    }

    /** The app's own QR login: /login asks the stand-in for a session, the phone scans it, the poll stores the token. */
    private fun login(main: FragmentActivity) {
        val page = open(main, "/login")!!
        val vm = ViewModelProvider(page)[LoginViewModel::class.java]
        Host.await { vm.loginReqData.value != null }
        val session = vm.loginReqData.value!!.sessionId
        val scan = URL("http://127.0.0.1:${app.network.ApiHost.PORT}/user/login/wx/mp/scan?session_id=$session").openConnection() as HttpURLConnection
        assertEquals(200, scan.responseCode)
        Host.await(15000) { AccountService.getInstance().isLoggedIn() && AccountService.getInstance().userInfo.value != null }
        assertTrue(AccountService.getInstance().isLoggedIn())
        Host.nav(main).popBackStack(R.id.homeFragment, false)
        Host.idle()
    }
}
