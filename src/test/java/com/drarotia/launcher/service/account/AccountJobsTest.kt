package com.drarotia.launcher.service.account

import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiHost
import app.network.NetworkClients
import api.InboxApi
import click.ClickGuard
import net.garberix.CallResult
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.home.HomeFragment
import com.drarotia.launcher.main.inbox.InboxFragment
import com.drarotia.launcher.main.inbox.content.InboxContentFragment
import com.drarotia.launcher.main.login.LoginFragment
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.login.UserEditFragment
import com.drarotia.launcher.main.login.wx.WxQRCodeWebView
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import com.drarotia.launcherv4.R
import com.sf.base.Inbox
import com.drarotia.launcher.main.upgrade.UpgradeFragment
import com.drarotia.launcher.service.update.UpgradeService
import resource.UpdateUtils
import java.io.File
import org.junit.Assert.assertArrayEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
import kotlin.concurrent.thread

/** Account, inbox and self-upgrade, reached from the launcher's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class AccountJobsTest {
    private val account get() = AccountService.getInstance()
    private val token get() = SPUtils.getInstance().getString("key_account_access_token", "")

    /**
     * SPUtils keeps its SharedPreferences objects in a static map, so a test in this sandbox would read
     * the preferences of the one before: each test reads this app's own (empty) ones, as a fresh
     * install does, and leaves none behind.
     */
    @Before
    fun freshPreferences() {
        forgetPreferences()
        AccountService.getInstance().restoreSession()
    }


    @After
    fun forgetPreferences() {
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    // the head in the status bar opens the login page; the phone scans its QR code; the poll stores the token and the profile shows
    @Test
    fun qrLoginFromStatusBarHead() = Host.withApi {
        val main = launchPollingOnMainLooper()
        tap(statusBarHead(main))
        val login = Host.top(main) as LoginFragment
        val vm = ViewModelProvider(login)[LoginViewModel::class.java]
        Host.await { vm.loginReqData.value != null }
        assertEquals(View.VISIBLE, login.requireView().find<View>(R.id.qrcode).visibility)
        scan(vm, "alice")
        advance(5)
        Host.await { account.userInfo.value != null }
        assertTrue(token.startsWith("usr-"))
        assertEquals("wx_alice", login.requireView().find<TextView>(R.id.name).text.toString())
    }

    // rules: the poll asks every 5 s and stops once the token came
    @Test
    fun qrPollEveryFiveSecondsStopsOnSuccess() = Host.withApi {
        val main = launchPollingOnMainLooper()
        val vm = loginViewModel(Host.open(main, "drarotia://launcher/login")!!)
        scan(vm, "carol")
        advance(4)
        assertFalse(account.isLoggedIn())
        advance(1)
        Host.await { account.userInfo.value != null }
        val carol = token
        assertTrue(vm.fetchJob!!.isCompleted)
        // the session scanned again for another account: no poll asks any more
        get("user/login/wx/mp/scan?session_id=$sessionId&code=dave")
        advance(10)
        Host.await(500) { false }
        assertEquals(carol, token)
        assertEquals("wx_carol", account.userInfo.value!!.username)
    }

    // rules: without a scan the poll gives up after 180 s, shows the expired tip and a later scan logs nobody in
    @Test
    fun qrPollGivesUpAfter180Seconds() = Host.withApi {
        val main = launchPollingOnMainLooper()
        val login = Host.open(main, "drarotia://launcher/login")!!
        val vm = loginViewModel(login)
        Host.await { vm.fetchJob != null }
        advance(178)
        assertTrue(vm.fetchJob!!.isActive)
        advance(3)
        assertFalse(vm.fetchJob!!.isActive)
        assertEquals(false, vm.loadingData.value)
        assertEquals(main.getString(R.string.login_tip_card_login_wx_in),
            login.requireView().find<TextView>(R.id.qrcode_tip).text.toString())
        scan(vm, "late")
        advance(10)
        Host.await(500) { false }
        assertFalse(account.isLoggedIn())
    }

    // a logged-in user edits the account: the WeChat page's redirect with a code logs in that account
    @Test
    fun webQrLoginSwitchesAccount() = Host.withApi {
        val main = Host.launch()
        signIn("alice")
        val aliceToken = token
        val login = Host.open(main, "drarotia://launcher/login")!!
        tap(login.requireView().find(R.id.edit))
        assertEquals(R.id.userEditFragment, Host.nav(main).currentDestination?.id)
        val dialog = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<UserEditFragment>().single()
        val web = dialog.requireView().find<WxQRCodeWebView>(R.id.qrcode_wv)
        assertEquals(account.wechatLoginUrl, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onLoadResource(web, "https://redirect.example/?code=bob")
        Host.await { account.userInfo.value?.username == "wx_bob" }
        assertNotEquals(aliceToken, token)
        assertEquals(token, account.loginInfo.value!!.accessToken)
        assertEquals(R.id.loginFragment, Host.nav(main).currentDestination?.id)
        assertEquals("wx_bob", login.requireView().find<TextView>(R.id.name).text.toString())
    }

    // log out from the login page by touch: logout asks first, cancel keeps the account, confirm logs out
    @Test
    fun logoutFromLoginPage() = Host.withApi {
        val main = Host.launch()
        signIn("alice")
        // the profile the sign-in fetches has come, so it can't land after the logout
        Host.await { account.userInfo.value != null }
        val login = Host.open(main, "drarotia://launcher/login")!!
        touch(login.requireView().find(R.id.logout))
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel)!!)
        assertTrue(account.isLoggedIn())
        touch(login.requireView().find(R.id.logout))
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm)!!)
        assertFalse(account.isLoggedIn())
        assertEquals("", token)
        assertEquals(null, account.userInfo.value)
        Host.await { loginViewModel(login).loginReqData.value != null }
        assertEquals(View.VISIBLE, login.requireView().find<View>(R.id.user_un_login).visibility)
    }

    // rules: a 401 logs out and goes home only when logged in
    @Test
    fun unauthorizedLogsOutOnlyWhenLoggedIn() = Host.withApi {
        val main = Host.launch()
        Host.open(main, "drarotia://launcher/setting")
        // logged out: the server refuses the inbox to the device token, nothing else happens
        var refused: Any? = null
        thread { refused = runBlocking { NetworkClients.RetrofitFactory.createPlainService(InboxApi::class.java).getInboxMessages() } }.join()
        assertTrue(refused is CallResult.ErrorResult<*, *>)
        Host.await(300) { false }
        assertEquals(R.id.settingFragment, Host.nav(main).currentDestination?.id)
        // logged in with a token the server does not know: the profile fetch's 401 logs out and goes home
        SPUtils.getInstance().put("key_account_access_token", "usr-expired")
        account.loginInfoLiveData.value = LoginInfo("usr-expired")
        Host.await { !account.isLoggedIn() }
        Host.idle()
        assertEquals("", token)
        assertTrue(Host.top(main) is HomeFragment)
    }

    // the inbox lists the messages; a tap marks one read here and at the server, and opens its text
    @Test
    fun inboxListAndMarkRead() = Host.withApi {
        val main = Host.launch()
        signIn("alice")
        assertEquals(2, account.userInfo.value!!.unreadMsgCount)
        val inbox = Host.open(main, "drarotia://launcher/inbox") as InboxFragment
        val list = inbox.requireView().find<RecyclerView>(R.id.content)
        Host.await { list.adapter?.itemCount == 2 && list.childCount > 0 }
        val first = list.getChildAt(0)
        assertTrue(first.find<TextView>(R.id.title).text.startsWith("New themes"))
        assertEquals(View.VISIBLE, first.find<View>(R.id.unread).visibility)
        tap(first)
        assertEquals(View.INVISIBLE, first.find<View>(R.id.unread).visibility)
        assertTrue(Host.top(main) is InboxContentFragment)
        assertEquals(1, account.userInfo.value!!.unreadMsgCount)
        Host.await { serverInbox().messagesList.first { it.id == "m2" }.read }
        assertFalse(serverInbox().messagesList.first { it.id == "m1" }.read)
    }

    // rules: the inbox needs login: logged out it opens the login page (once), which closes itself after login
    @Test
    fun inboxAsksForLoginFirst() = Host.withApi {
        val main = Host.launch()
        Host.open(main, "drarotia://launcher/inbox")
        assertTrue(Host.top(main) is LoginFragment)
        assertEquals(true, Host.top(main)!!.arguments?.getBoolean("keyLoginAutoFinish"))
        // asked again while the login page shows, the login page is closed instead of stacked
        Host.open(main, "drarotia://launcher/inbox")
        assertTrue(Host.top(main) is HomeFragment)
        Host.open(main, "drarotia://launcher/inbox")
        signIn("alice")
        assertTrue(Host.top(main) is HomeFragment)
        assertTrue(Host.open(main, "drarotia://launcher/inbox") is InboxFragment)
    }

    // the audiobook app, tapped in the app drawer, is started with the user's token and profile
    @Test
    fun audiobookAppStartsWithAccount() = Host.withApi {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.buding.listener"
            applicationInfo = ApplicationInfo().apply { packageName = "com.buding.listener"; nonLocalizedLabel = "Audiobooks" }
        })
        val main = Host.launch()
        signIn("alice")
        Host.open(main, "drarotia://launcher/app/local")
        Host.await { cell(main.window.decorView, "Audiobooks") != null }
        while (shadowOf(main.application).nextStartedActivity != null) Unit
        tap(cell(main.window.decorView, "Audiobooks")!!)
        val intent = shadowOf(main.application).nextStartedActivity
        assertEquals(ComponentName("com.buding.listener", "com.buding.listen.MainActivity"), intent.component)
        assertEquals("Bearer $token", intent.getStringExtra("Authorization"))
        assertEquals(account.userInfo.value!!.id, intent.getStringExtra("id"))
        assertEquals("wx_alice", intent.getStringExtra("username"))
        assertTrue(intent.getBooleanExtra("budingLaunch", false))
    }

    // the upgrade page shows the newer version from the upgrade server; its button downloads the APK and hands it to the installer
    @Test
    fun upgradeDownloadsAndInstalls() = Host.withApi {
        val main = launchFreshUpdater()
        val page = Host.open(main, "drarotia://launcher/upgrade") as UpgradeFragment
        val v = page.requireView()
        Host.await { v.find<View>(R.id.submit).visibility == View.VISIBLE }
        assertEquals("最新版本 4.2.0", v.find<TextView>(R.id.version_name).text.toString())
        assertEquals("Fixes and new cards", v.find<TextView>(R.id.content).text.toString())
        while (shadowOf(main.application).nextStartedActivity != null) Unit
        tap(v.find(R.id.submit))
        Host.await { shadowOf(main.application).peekNextStartedActivity() != null }
        val install = shadowOf(main.application).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        val apk = File(File(main.externalCacheDir ?: main.cacheDir, "xupdate"), "launcher.apk")
        assertArrayEquals(get("files/launcher.apk"), apk.readBytes())
        assertEquals(View.VISIBLE, v.find<View>(R.id.submit).visibility)
        assertEquals(main.getString(R.string.upgrade_submit_btn), v.find<TextView>(R.id.submit).text.toString())
    }

    // rules: only a newer version code is offered
    @Test
    fun upgradeOffersNewerVersionOnly() = Host.withApi {
        installedVersion(420)
        val main = launchFreshUpdater()
        var v = Host.open(main, "drarotia://launcher/upgrade")!!.requireView()
        Host.await { UpgradeService.instance.updateLiveData.value?.isHasUpdate == false }
        Host.idle()
        assertEquals(View.VISIBLE, v.find<View>(R.id.version_new).visibility)
        assertEquals(View.GONE, v.find<View>(R.id.submit).visibility)
        Host.nav(main).popBackStack()
        installedVersion(419)
        v = Host.open(main, "drarotia://launcher/upgrade")!!.requireView()
        Host.await { v.find<View>(R.id.submit).visibility == View.VISIBLE }
        assertEquals(View.GONE, v.find<View>(R.id.version_new).visibility)
    }

    // ------------------------------------------------------------------------------------------

    /** Launches as a fresh process does: no update check of an earlier run in this sandbox counts as running. */
    private fun launchFreshUpdater(): FragmentActivity {
        UpdateUtils.setUpdating("${ApiHost.baseUrl}upgrade", false)
        UpgradeService.instance.updateLiveData.value = null
        return Host.launch()
    }

    private fun installedVersion(code: Long) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = code
    }

    /** Launches, letting the login page's QR poll run on the main looper, so Robolectric's clock drives its 5 s waits and 180 s limit. */
    private fun launchPollingOnMainLooper(): FragmentActivity {
        val main = Host.launch()
        Host.navHost(main).childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: android.os.Bundle?) {
                if (f !is LoginFragment) return
                val field = LoginViewModel::class.java.getDeclaredField("scope\$delegate")
                field.isAccessible = true
                field.set(loginViewModel(f), lazyOf(CoroutineScope(Dispatchers.Main)))
            }
        }, false)
        return main
    }

    private fun loginViewModel(f: Fragment) = ViewModelProvider(f)[LoginViewModel::class.java]

    /** The phone scans the login QR code: the stand-in confirms the session for the account of [code]; the first, immediate poll has been answered. */
    private fun scan(vm: LoginViewModel, code: String) {
        Host.await { vm.loginReqData.value != null }
        Host.await(1000) { false }
        sessionId = vm.loginReqData.value!!.sessionId
        get("user/login/wx/mp/scan?session_id=$sessionId&code=$code")
    }

    /** The login session the phone scanned last. */
    private var sessionId = ""

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Logs in with a WeChat code as the web QR page hands it over, and waits for the profile. */
    private fun signIn(code: String) {
        account.login(code, null)
        Host.await { account.userInfo.value?.username == "wx_$code" }
        assertEquals("wx_$code", account.userInfo.value?.username)
    }

    /** The inbox as the stand-in holds it for the logged-in user. */
    private fun serverInbox(): Inbox.InboxMessageList = Inbox.InboxMessageList.parseFrom(get("inbox/message/list", token))

    private fun get(path: String, bearer: String? = null): ByteArray {
        val c = URL(ApiHost.baseUrl + path).openConnection() as HttpURLConnection
        bearer?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        assertEquals(200, c.responseCode)
        return c.inputStream.use { it.readBytes() }
    }

    /** A tap the way a finger makes it; ClickGuard's last tap may be from another test in this sandbox. */
    private fun tap(v: View) {
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickGuard, 0L)
        assertTrue(v.performClick())
        Host.idle()
    }

    /** A finger on [v]: down and up at its centre, dispatched through its window's root as the screen does. */
    private fun touch(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Host.touch(v)
    }

    /** The clickable cell that shows [label]. */
    private fun cell(v: View, label: String): View? = when {
        v is ViewGroup && v.hasOnClickListeners() && (0 until v.childCount).any { (v.getChildAt(it) as? TextView)?.text == label } -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { cell(v.getChildAt(it), label) }
        else -> null
    }

    /** The user's head at the status bar's start. */
    private fun statusBarHead(main: FragmentActivity): View {
        fun image(v: View): View? = when {
            v is ImageView && v.hasOnClickListeners() && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { image(v.getChildAt(it)) }
            else -> null
        }
        return image(main.find(R.id.content_layout))!!
    }
}

/** findViewById of a view the layout has. */
private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

private fun <T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!
