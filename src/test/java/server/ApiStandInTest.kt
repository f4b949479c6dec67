package server

import api.InboxApi
import api.ThemeApi
import api.ToolsApi
import api.UserApi
import api.WallpaperApi
import app.network.ApiHost
import app.network.NetworkClients.RetrofitFactory
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import kotlinx.coroutines.runBlocking
import net.garberix.CallResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** The app's own Retrofit clients against the API stand-in, one job's calls per test. */
@RunWith(RobolectricTestRunner::class)
class ApiStandInTest {
    private lateinit var api: ApiServer

    @Before
    fun start() {
        api = ApiServer.start(ApiHost.PORT)
    }

    @After
    fun stop() {
        AccountService.getInstance().loginInfoLiveData.value = null
        api.stop()
    }

    private fun <T> CallResult<T, *>.ok(): T = (this as CallResult.Success).body

    /** The QR login as the login page runs it; the scan is the phone's part. */
    private fun login(): String = runBlocking {
        val user = RetrofitFactory.createPlainService(UserApi::class.java)
        val session = user.getWxMpLoginSession().ok().sessionId
        assertEquals("", user.getWxMpSessionStatus(session).ok().accessToken)
        val scan = URL("${ApiHost.baseUrl}user/login/wx/mp/scan?session_id=$session").openConnection() as HttpURLConnection
        assertEquals(200, scan.responseCode)
        val token = user.getWxMpSessionStatus(session).ok().accessToken
        AccountService.getInstance().loginInfoLiveData.value = LoginInfo(token)
        token
    }

    @Test
    fun themeListPages() = runBlocking {
        val theme = RetrofitFactory.createService(ThemeApi::class.java)
        val first = theme.getThemeList(1, 2, 0).ok()
        val second = theme.getThemeList(2, 2, 0).ok()
        assertEquals(2, first.listCount)
        assertNotEquals(first.getList(0).id, second.getList(0).id)
    }

    @Test
    fun qrLoginGivesAProfile() = runBlocking {
        assertTrue(login().isNotEmpty())
        val profile = RetrofitFactory.createService(UserApi::class.java).getUserProfile()
        assertTrue(profile is CallResult.Success)
    }

    @Test
    fun mineWallpapersNeedLoginAndFollowAddAndDelete() = runBlocking {
        val wallpaper = RetrofitFactory.createService(WallpaperApi::class.java)
        val anonymous = wallpaper.getMineWallpapers(1)
        assertEquals(401, ((anonymous as CallResult.ServerError).response)?.code())
        login()
        wallpaper.addMineWallpaper("w1").ok()
        assertEquals("w1", wallpaper.getMineWallpapers(1).ok().getList(0).id)
        wallpaper.deleteMineWallpaper("w1").ok()
        assertEquals(0, wallpaper.getMineWallpapers(1).ok().listCount)
    }

    @Test
    fun shareCodeRestoresTheSameApps() = runBlocking {
        val tools = RetrofitFactory.createService(ToolsApi::class.java)
        val code = tools.getAppShareCode("com.example.roadmap").ok().code
        val apps = tools.restoreAppsByCode(code).ok().appsList
        assertEquals(listOf("com.example.roadmap"), apps.map { it.packageName })
        assertTrue(tools.restoreAppsByCode("no-such-code") is CallResult.ServerError)
    }

    @Test
    fun inboxMessageMarkedRead() = runBlocking {
        login()
        val inbox = RetrofitFactory.createService(InboxApi::class.java)
        val messages = inbox.getInboxMessages().ok().messagesList
        assertTrue(messages.isNotEmpty())
        assertTrue(inbox.markMessageRead(messages[0].id) is CallResult.Success)
    }
}
