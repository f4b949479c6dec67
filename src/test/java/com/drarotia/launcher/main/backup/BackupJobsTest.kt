package com.drarotia.launcher.main.backup

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.backup.backup.BackupFragment
import com.drarotia.launcher.main.backup.backup.BackupViewModel
import com.drarotia.launcher.main.login.LoginFragment
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.main.backup.restore.BackupRestoreFragment
import com.drarotia.launcher.main.carservice.utilities.item.backup.UtilitiesBackupView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import app.network.ApiHost

/** Backup and restore, system receivers, background work. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class BackupJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> android.app.Dialog.v(id: Int): T = findViewById<T>(id)!!

    /**
     * The app's singletons and the preference cache outlive a test in this JVM: start each test as a
     * fresh install (no stored tokens, nobody logged in), so the stand-in started for it hands out new ones.
     */
    private fun freshInstall() {
        com.blankj.utilcode.util.SPUtils.getInstance().clear()
        AccountService.getInstance().logout()
        Host.idle()
    }

    /** Installs a user app as the system would and tells the launcher with PACKAGE_ADDED. */
    private fun install(pkg: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            versionCode = 1
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg }
        })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        Host.await { LocalAppService.getInstance().userAppsData.value?.any { it.pkg == pkg } == true }
    }

    /**
     * A tap after the shared click debounce window has passed. The window's last tap is a static that
     * outlives a test, while the test clock starts again.
     */
    private fun tap(v: View?) {
        val last = click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        // a tap stamped later than this test's clock came from an earlier test: a fresh process has none
        if (last.getLong(click.ClickGuard) > android.os.SystemClock.elapsedRealtime()) last.setLong(click.ClickGuard, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v!!.performClick()
        Host.idle()
    }

    private fun get(url: String): Int = (URL(url).openConnection() as HttpURLConnection).run {
        try { responseCode } finally { disconnect() }
    }

    /** Logs in through the login page a login-only route opens: the phone scans its QR session at the stand-in. */
    private fun logInFrom(main: FragmentActivity, route: String) {
        val login = Host.open(main, route)
        assertTrue("login page, not $login", login is LoginFragment)
        val vm = ViewModelProvider(login!!)[LoginViewModel::class.java]
        Host.await { vm.loginReqData.value != null }
        val session = vm.loginReqData.value!!.sessionId
        assertEquals(200, get("${ApiHost.baseUrl}user/login/wx/mp/scan?session_id=$session&code=driver"))
        Host.await(15000) { AccountService.getInstance().isLoggedIn() }
        assertTrue(AccountService.getInstance().isLoggedIn())
    }

    // the app list backed up by hand from /backup after login; the account's backup time comes back from the stand-in
    @Test
    fun backupByHand() {
        Host.withApi {
            freshInstall()
            install("com.example.songbox")
            val main = Host.launch()
            logInFrom(main, "drarotia://launcher/backup")
            val page = Host.open(main, "drarotia://launcher/backup")
            assertTrue("$page", page is BackupFragment)
            val root = page!!.requireView()
            tap(root.v(R.id.backup_all_select))
            tap(root.v(R.id.backup_submit))
            Host.await { (AccountService.getInstance().userInfo.value?.backupTime ?: 0) > 0 }
            assertTrue((AccountService.getInstance().userInfo.value?.backupTime ?: 0) > 0)
        }
    }

    /** The text of the last toast: ToastUtils shows it in a view of its own. */
    private fun toast(): String? {
        Host.idle()
        val t = ShadowToast.getLatestToast() ?: return null
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return ShadowToast.getTextOfLatestToast()?.toString() ?: find(t.view)
    }

    private fun uninstall(pkg: String) {
        shadowOf(app.packageManager).deletePackage(pkg)
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")))
        Host.await { LocalAppService.getInstance().userAppsData.value?.none { it.pkg == pkg } == true }
    }

    /** Types [text] into the edit field of the dialog on top and confirms it. */
    private fun confirmDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.v<TextView>(R.id.edit).text = text
        tap(dialog.v(R.id.confirm))
    }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 600)
        return (0 until list.childCount).map { list.getChildAt(it).v<TextView>(R.id.title).text.toString() }
    }

    // automatic: the switch on the utilities backup card, then an app installed later is backed up on its own
    @Test
    fun autoBackupOnInstall() {
        Host.withApi {
            freshInstall()
            val main = Host.launch()
            logInFrom(main, "drarotia://launcher/backup")
            val card = Host.open(main, "drarotia://launcher/car_service")!!.requireView().v<UtilitiesBackupView>(R.id.utilities_backup)
            assertEquals(0L, AccountService.getInstance().userInfo.value?.backupTime ?: 0L)
            tap(card.binding.switchSystem)
            install("com.example.kidtales")
            Host.await { AccountService.fetchUserInfoIfLoggedIn(AccountService.getInstance()); Thread.sleep(200); Host.idle(); (AccountService.getInstance().userInfo.value?.backupTime ?: 0) > 0 }
            assertTrue((AccountService.getInstance().userInfo.value?.backupTime ?: 0) > 0)
            // the card shows the backup date once the account reports it
            Host.idle()
            assertTrue(card.binding.time.text.toString(), card.binding.time.text.contains(Regex("\\d{4}-\\d{2}-\\d{2}")))
        }
    }

    // a share code for the selected apps, then restore by that code on /backup/restore lists them
    @Test
    fun shareCodeAndRestoreByCode() {
        Host.withApi {
            freshInstall()
            install("com.example.songbox")
            val main = Host.launch()
            logInFrom(main, "drarotia://launcher/backup")
            val page = Host.open(main, "drarotia://launcher/backup")!!
            tap(page.requireView().v(R.id.backup_all_select))
            tap(page.requireView().v(R.id.backup_share_create))
            val vm = ViewModelProvider(page)[BackupViewModel::class.java]
            Host.await { !vm.shareCodeData.value.isNullOrEmpty() }
            val code = vm.shareCodeData.value!!
            assertTrue(code, code.matches(Regex("\\d{6}")))
            assertTrue(page.requireView().v<TextView>(R.id.backup_share_code).text.endsWith(code))
            uninstall("com.example.songbox")
            val restore = Host.open(main, "drarotia://launcher/backup/restore")!!
            tap(restore.requireView().v(R.id.backup_share))
            confirmDialog(code)
            Host.await { (Host.top(main)?.arguments?.getString("key_share_code")) == code }
            val shared = Host.top(main)!!
            assertTrue("$shared", shared is BackupRestoreFragment)
            Host.await { titles(shared.requireView().v(R.id.content)).isNotEmpty() }
            assertEquals(listOf("Song Box"), titles(shared.requireView().v(R.id.content)))
        }
    }

    // restore from the account: the backed-up app, now missing, is listed and its download starts
    @Test
    fun restoreFromAccount() {
        Host.withApi {
            freshInstall()
            install("com.example.songbox")
            val main = Host.launch()
            logInFrom(main, "drarotia://launcher/backup")
            val page = Host.open(main, "drarotia://launcher/backup")!!
            tap(page.requireView().v(R.id.backup_all_select))
            tap(page.requireView().v(R.id.backup_submit))
            Host.await { (AccountService.getInstance().userInfo.value?.backupTime ?: 0) > 0 }
            uninstall("com.example.songbox")
            val restore = Host.open(main, "drarotia://launcher/backup/restore")!!
            val list = restore.requireView().v<RecyclerView>(R.id.content)
            Host.await { titles(list).isNotEmpty() }
            assertEquals(listOf("Song Box"), titles(list))
            tap(restore.requireView().v(R.id.backup_all_select))
            tap(restore.requireView().v(R.id.backup_submit))
            assertEquals(app.getString(R.string.backup_restore_empty_ing), toast())
        }
    }

    // rules of 86–88: the routes need login; nothing selected is refused; an empty or unknown share code is refused
    @Test
    fun backupRules() {
        Host.withApi {
            freshInstall()
            val main = Host.launch()
            logInFrom(main, "drarotia://launcher/backup/restore")
            val page = Host.open(main, "drarotia://launcher/backup")!!
            tap(page.requireView().v(R.id.backup_submit))
            assertEquals(app.getString(R.string.backup_backup_empty_tip), toast())
            tap(page.requireView().v(R.id.backup_share_create))
            assertEquals(app.getString(R.string.backup_backup_share_empty_tip), toast())
            val restore = Host.open(main, "drarotia://launcher/backup/restore")!!
            tap(restore.requireView().v(R.id.backup_share))
            confirmDialog("")
            assertEquals(app.getString(R.string.backup_restore_share_input_empty), toast())
            tap(restore.requireView().v(R.id.backup_share))
            confirmDialog("000000x")
            Host.await { toast() == app.getString(R.string.backup_restore_share_input_error) }
            assertEquals(app.getString(R.string.backup_restore_share_input_error), toast())
            assertTrue(Host.top(main) === restore)
        }
    }

    // the analytics profile follows the account: signed in with the user's id after the QR login, signed off after logout from /login
    @Test
    fun analyticsProfileFollowsLogin() {
        Host.withApi {
            freshInstall()
            val main = Host.launch()
            logInFrom(main, "drarotia://launcher/backup")
            Host.await { AccountService.getInstance().userInfo.value != null }
            val id = AccountService.getInstance().userInfo.value!!.id
            fun analytics() = org.robolectric.shadows.ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }
            // every profile the login's fetches bring has reached the observers
            Host.await { analytics().lastOrNull() == "sign in $id" }
            assertEquals("sign in $id", analytics().last())
            val login = Host.open(main, "drarotia://launcher/login")!!
            tap(login.requireView().v(R.id.logout))
            tap(ShadowDialog.getLatestDialog().v(R.id.confirm))
            assertFalse(AccountService.getInstance().isLoggedIn())
            assertEquals("sign off", analytics().last())
        }
    }
}
