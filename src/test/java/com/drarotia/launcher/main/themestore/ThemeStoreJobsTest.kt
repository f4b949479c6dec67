package com.drarotia.launcher.main.themestore

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.lockscreen.LockScreenLayout
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.lockscreen.Theme2LockScreenLayout
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcherv4.R
import com.sf.base.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Issue 19: theme store and lock screen (jobs 65–71), each reached from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class ThemeStoreJobsTest {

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

    private fun store(main: FragmentActivity): ThemeStoreFragment {
        val store = Host.open(main, "drarotia://launcher/theme/store") as ThemeStoreFragment
        frames()
        return store
    }

    // job 65: the store's menu shows the stand-in's new-wallpaper count
    @Test
    fun themeStoreShowsNewCounts() = Host.withApi {
        val main = Host.launch()
        val store = store(main)
        val expected = Theme.NewCount.parseFrom(get("theme/new_count")).wallpaper
        assertTrue(expected > 0)
        val badge = (store.binding.menuContent.getChildAt(1) as ViewGroup).children.filterIsInstance<TextView>().last()
        Host.await { badge.text == "$expected" }
        assertEquals("$expected", badge.text.toString())
    }

    // job 71's rules: style 2 builds its own layout, any key dismisses, and the close tag dismisses too
    @Test
    fun lockScreenStyleAndKeyDismiss() = Host.withApi {
        val main = Host.launch()
        SPUtils.getInstance().put("keyCurrentLockScreen", "themeLockScreen2")
        BusUtils.post("key_ai_open_lock_screen")
        frames()
        val window = ShadowDialog.getLatestDialog() as LockScreenWindow
        assertTrue(window.findViewById<View>(R.id.time_h) != null)
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        frames()
        assertFalse(window.isShowing)
        SPUtils.getInstance().remove("keyCurrentLockScreen")
        BusUtils.post("key_ai_open_lock_screen")
        frames()
        val plain = ShadowDialog.getLatestDialog() as LockScreenWindow
        assertTrue(plain.isShowing && plain.findViewById<View>(R.id.tvLunar) != null)
        BusUtils.post("key_ai_close_lock_screen")
        frames()
        assertFalse(plain.isShowing)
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
