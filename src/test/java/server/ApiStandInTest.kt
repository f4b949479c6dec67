package server

import api.AiCommandApi
import api.AppApi
import api.InboxApi
import api.InfoNewsApi
import api.LightAppApi
import api.PluginApi
import api.RawUrlApi
import api.ThemeApi
import api.ToolsApi
import api.UserApi
import api.WallpaperApi
import app.network.ApiHost
import app.network.NetworkClients.RetrofitFactory
import app.storage.StoragePaths
import app.theme3.getResultValue
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.backup.backup.BackupViewModel
import com.drarotia.launcher.main.backup.restore.BackupRestoreViewModel
import com.drarotia.launcher.main.home.plugins1.dayword.mvvm.DayWordViewModel
import com.drarotia.launcher.main.home.plugins1.fortune.mvvm.FortuneViewModel
import com.drarotia.launcher.main.inbox.InboxViewModel
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.utils.CalvatixUtils
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalViewModel
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kugou.KugouLyricDataSource
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.mcar.MCarLyricDataSource
import kotlinx.coroutines.runBlocking
import net.garberix.CallResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * Issue 9: each API interface a job uses, through the app's own Retrofit client (and the app's own
 * view models and services where a job goes through them), against the stand-in in stubs/server,
 * with the real App started so that the device has registered and holds its token.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class ApiStandInTest {

    // job 2, DeviceApi: a token per registration, checked on later calls
    @Test
    fun deviceTokenIsIssuedPerRegistrationAndCheckedLater() = started {
        val key = "key_sf_car_device_token"
        val first = SPUtils.getInstance().getString(key)
        assertTrue(first.isNotEmpty())
        val second = call { RetrofitFactory.createLoggedApi().registerDevice(DraroTiaDevice.buildDeviceInfo()).execute() }
            .body()!!.access_token
        assertNotEquals(first, second)
        val themes = RetrofitFactory.createPlainService(ThemeApi::class.java)
        try {
            assertTrue(call { themes.getUserPluginList() } is CallResult.Success)
            SPUtils.getInstance().put(key, second)
            assertTrue(call { themes.getUserPluginList() } is CallResult.Success)
            SPUtils.getInstance().put(key, "dev-" + second.substringAfter("dev-").reversed())
            assertEquals(401, status(call { themes.getUserPluginList() }))
        } finally {
            SPUtils.getInstance().put(key, first)
        }
    }

    // job 72, UserApi: the session stays pending until the phone scans, then the token and profile
    @Test
    fun qrLoginStaysPendingUntilScannedThenLoadsTheProfile() = started {
        val vm = LoginViewModel()
        try {
            vm.request()
            Host.await { vm.loginReqData.value != null }
            val session = vm.loginReqData.value!!
            // the QR image the login screen shows is served for this session
            assertTrue(URL(session.qrcodeUrl).readBytes().isNotEmpty())
            val users = RetrofitFactory.createPlainService(UserApi::class.java)
            assertEquals("", call { users.getWxMpSessionStatus(session.sessionId) }.getResultValue()!!.accessToken)
            assertFalse(AccountService.getInstance().isLoggedIn())
            scan(session.sessionId, "driver")
            Host.await(15000) { AccountService.getInstance().userInfo.value != null }
            assertTrue(AccountService.getInstance().isLoggedIn())
            assertEquals("wx_driver", AccountService.getInstance().userInfo.value!!.username)
            assertEquals(404, status(call { users.getWxMpSessionStatus("no-such-session") }))
        } finally {
            vm.fetchJob?.cancel()
        }
    }

    // job 65, ThemeApi: pages of the size asked, the total count, the topic filter
    @Test
    fun themeListPagesAndFiltersByTopic() = started {
        val themes = RetrofitFactory.createPlainService(ThemeApi::class.java)
        val first = call { themes.getThemeList(1, 2, 0) }.getResultValue()!!
        val second = call { themes.getThemeList(2, 2, 0) }.getResultValue()!!
        assertEquals(3, first.count)
        assertEquals(listOf(101, 102), first.listList.map { it.id })
        assertEquals(listOf(103), second.listList.map { it.id })
        val topic = call { themes.getThemeList(1, 20, 2) }.getResultValue()!!
        assertEquals(1, topic.count)
        assertEquals(listOf(103), topic.listList.map { it.id })
    }

    // jobs 66, 67, 69, ThemeApi: unpaid until paid at the stand-in; trial marked
    @Test
    fun paidThemeStaysLockedUntilItsOrderIsPaid() = started { server ->
        login("buyer")
        val themes = RetrofitFactory.createPlainService(ThemeApi::class.java)
        assertEquals(0, call { themes.getThemeDetail(102) }.getResultValue()!!.status)
        val order = call { themes.genThemeOrder(102, 2) }.getResultValue()!!.orderSn
        assertEquals(0, call { themes.getThemePayStatus(order) }.getResultValue()!!.status)
        assertEquals(402, status(call { themes.useThemeGoods(idBody(102)) }))
        server.markOrderPaid(order)
        assertEquals(1, call { themes.getThemePayStatus(order) }.getResultValue()!!.status)
        assertEquals(1, call { themes.getThemeDetail(102) }.getResultValue()!!.status)
        val listed = call { themes.getOrderList(1, 10) }.getResultValue()!!.listList.single()
        assertEquals(order to 30, listed.orderSn to listed.validDays)
        // the store's apply: the package is downloaded from the stand-in and unpacked
        SkinService.instance.requestHomeThemeGoodsApply(102, true)
        Host.await(8000) { File(StoragePaths.themeDir, "102").list()?.isNotEmpty() == true }
        assertTrue(File(StoragePaths.themeDir, "102").list()!!.isNotEmpty())
        // a trial is granted once and the detail then tells it was used
        assertEquals(0, call { themes.getThemeDetail(103) }.getResultValue()!!.isTrial)
        assertTrue(call { themes.trialTheme(idBody(103)) } is CallResult.Success)
        assertEquals(1, call { themes.getThemeDetail(103) }.getResultValue()!!.isTrial)
    }

    // jobs 3, 4, ThemeApi: the user's grid changes, as ConfigPluginContainer posts it
    @Test
    fun homeCardsAddedAndDeletedChangeTheUsersGrid() = started {
        val themes = RetrofitFactory.createPlainService(ThemeApi::class.java)
        fun grid() = call { themes.getUserPluginList() }.getResultValue()!!.listList.map { Triple(it.id, it.locationX, it.locationY) }
        assertEquals(listOf(Triple(47, 0, 0), Triple(42, 2, 0), Triple(43, 2, 1)), grid())
        assertTrue(call { themes.addUserPlugin(json("""{"plugin_id":44,"location_x":0,"location_y":3}""")) } is CallResult.Success)
        assertEquals(listOf(Triple(47, 0, 0), Triple(42, 2, 0), Triple(43, 2, 1), Triple(44, 0, 3)), grid())
        val delete = """{"theme_plugin_id":43,"location_x":2,"location_y":1}"""
        assertTrue(call { themes.deleteUserPlugin(json(delete)) } is CallResult.Success)
        assertEquals(listOf(Triple(47, 0, 0), Triple(42, 2, 0), Triple(44, 0, 3)), grid())
        assertEquals(404, status(call { themes.deleteUserPlugin(json(delete)) }))
    }

    // jobs 58, 60, WallpaperApi: login needed, add → listed → delete → gone; filters; download
    @Test
    fun mineWallpapersNeedLoginAndFollowAddAndDelete() = started {
        val walls = RetrofitFactory.createPlainService(WallpaperApi::class.java)
        assertEquals(401, status(call { walls.getMineWallpapers(1) }))
        login("walls")
        assertTrue(call { walls.addMineWallpaper("w1") } is CallResult.Success)
        val vm = WallpaperLocalViewModel()
        vm.request(true)
        Host.await { vm.wallpapers.value != null }
        val mine = vm.wallpapers.value!!.single()
        assertEquals("w1", mine.id)
        var deleted: Boolean? = null
        vm.delete(mine) { deleted = it }
        Host.await { deleted != null }
        assertEquals(true, deleted)
        assertTrue(call { walls.getMineWallpapers(1) }.getResultValue()!!.listList.isEmpty())
        // the center's filters: every answer has the ratio and type asked for
        val filtered = call { walls.getWallpapers(null, "16:9", "0", null, 1) }.getResultValue()!!.listList
        assertEquals(setOf("w1", "w2"), filtered.map { it.id }.toSet())
        assertEquals(listOf("w3", "w1"), call { walls.getWallpapers("1", null, "0", null, 1) }.getResultValue()!!.listList.map { it.id })
        // the image downloads as the file the stand-in holds
        val body = call { walls.downloadWallpaper(mine.image.url) }.body()!!.bytes()
        assertArrayEquals(File(dataDir(), "files/wallpaper_blue.png").readBytes(), body)
    }

    // jobs 86, 87, 88, 37, ToolsApi: the code restores the apps shared
    @Test
    fun shareCodeAndBackupRestoreTheApps() = started {
        login("backup")
        val apps = listOf(LocalAppInfo(pkg = "com.example.roadmap"), LocalAppInfo(pkg = "com.example.songbox"))
        val backup = BackupViewModel()
        var code: String? = null
        backup.createShareCode(apps) { code = it ?: "" }
        Host.await { code != null }
        assertEquals(6, code!!.length)
        var restored: List<String>? = null
        BackupRestoreViewModel().codeRestore(code!!) { restored = it?.appsList?.map { a -> a.packageName } ?: emptyList() }
        Host.await { restored != null }
        assertEquals(setOf("com.example.roadmap", "com.example.songbox"), restored!!.toSet())
        var saved: Boolean? = null
        backup.backup(apps.take(1)) { saved = it }
        Host.await { saved != null }
        val restore = BackupRestoreViewModel()
        restore.request()
        Host.await { restore.apps.value != null }
        assertEquals(listOf("com.example.roadmap"), restore.apps.value!!.map { it.packageName })
        val tools = RetrofitFactory.createPlainService(ToolsApi::class.java)
        assertEquals(404, status(call { tools.restoreAppsByCode("no-code") }))
        assertEquals("Harbor City", call { tools.getWeather("121.5", "31.2", null) }.getResultValue()!!.city)
    }

    // job 75, InboxApi: messages listed, one marked read stays read and the unread count drops
    @Test
    fun inboxMessageMarkedReadStaysRead() = started {
        login("reader")
        val vm = InboxViewModel()
        vm.request()
        Host.await { vm.messageList.value != null }
        val messages = vm.messageList.value!!
        assertEquals(2, messages.size)
        assertTrue(messages.none { it.read })
        vm.unRead(messages.last())
        val inbox = RetrofitFactory.createPlainService(InboxApi::class.java)
        Host.await { call { inbox.getInboxMessages() }.getResultValue()!!.messagesList.any { it.read } }
        val after = call { inbox.getInboxMessages() }.getResultValue()!!.messagesList
        assertEquals(listOf(messages.last().id), after.filter { it.read }.map { it.id })
        val profile = call { RetrofitFactory.createPlainService(UserApi::class.java).getUserProfile() }.getResultValue()!!
        assertEquals(1, profile.unreadMsgCount)
        assertEquals(404, status(call { inbox.markMessageRead("no-such-message") }))
    }

    // jobs 21, 23, 24, AppApi: search by title, pages, the APK served matches its md5
    @Test
    fun storeSearchPagesAndDownloadMatchesTheDetail() = started {
        val store = RetrofitFactory.createPlainService(AppApi::class.java)
        assertEquals(listOf("Song Box"), call { store.searchApps(null, 1, "song") }.getResultValue()!!.appsList.map { it.title })
        val page1 = call { store.getAppsByOrder("all", 1, null) }.getResultValue()!!.appsList
        val page2 = call { store.getAppsByOrder("all", 2, null) }.getResultValue()!!.appsList
        assertEquals(5, (page1 + page2).map { it.id }.toSet().size)
        val detail = call { store.getAppDetailByPackage("com.example.roadmap") }.getResultValue()!!
        assertEquals("Road Map", detail.title)
        assertEquals(detail.fileMd5, md5(URL(detail.downloadUrl).readBytes()))
        assertEquals(404, status(call { store.getAppDetailByPackage("com.example.none") }))
    }

    // job 33, PluginApi: the plugin list filters by type
    @Test
    fun pluginCenterListsOnlyTheTypeAsked() = started {
        val plugins = RetrofitFactory.createPlainService(PluginApi::class.java)
        val music = call { plugins.getPluginList("music") }.getResultValue()!!.pluginsList
        val all = call { plugins.getPluginList(null) }.getResultValue()!!.pluginsList
        assertTrue(music.isNotEmpty() && music.size < all.size)
        assertTrue(music.any { it.packageName == "com.example.songbox" })
        assertEquals(listOf("com.example.roadmap"), call { plugins.getPluginPackages() }.getResultValue()!!.packageNamesList)
    }

    // jobs 40, 27, 29, InfoNewsApi + LightAppApi: news link their light app; types page
    @Test
    fun infoNewsAndLightAppsByTypePageAndById() = started {
        val news = call { RetrofitFactory.createPlainService(InfoNewsApi::class.java).getInfoNews() }.getResultValue()!!
        val linked = news.infoNewsList.first { it.id == "i1" }
        assertEquals("Sudoku", linked.lightApp.name)
        val light = RetrofitFactory.createPlainService(LightAppApi::class.java)
        val types = call { light.getLightAppTypes() }.getResultValue()!!.typesList.map { it.type }
        assertTrue("game" in types)
        val byIds = call { light.getLightAppsByIds("la1") }.getResultValue()!!.appsList
        assertEquals(listOf("Sudoku"), byIds.map { it.name })
        val p1 = call { light.getLightAppsByType(null, 1) }.getResultValue()!!.appsList
        val p2 = call { light.getLightAppsByType(null, 2) }.getResultValue()!!.appsList
        assertEquals(2, p1.size)
        assertEquals(3, (p1 + p2).map { it.id }.toSet().size)
        assertTrue(call { light.getLightAppsByType("game", 1) }.getResultValue()!!.appsList.all { it.type == "game" })
    }

    // job 78, AiCommandApi: an app named in the message is launched; commands; reports
    @Test
    fun assistantAnswersFromTheAppsAndCommands() = started {
        val ai = RetrofitFactory.createPlainService(AiCommandApi::class.java)
        val answer = call { ai.chat("please open road map") }.getResultValue()!!
        assertEquals("com.example.roadmap", answer.lanunchData.packageName)
        assertEquals(404, status(call { ai.chat("zzz") }))
        assertEquals("open_app", call { ai.listCommands() }.getResultValue()!!.commands.first().cmd)
        assertEquals(200, call { ai.reportCommand(json("""{"text":"open road map"}""")) }.getResultValue()!!.code)
    }

    // jobs 44, 45, DayWordApi + FortuneApi, through the cards' view models
    @Test
    fun dayWordAndFortuneCardsGetTheirTexts() = started {
        val word = DayWordViewModel()
        word.request()
        Host.await { word.dayWord.value != null }
        assertTrue(word.dayWord.value!!.content.isNotEmpty())
        val fortune = FortuneViewModel()
        fortune.request(631152000L, "male")
        Host.await { fortune.fortuneData.value != null }
        val first = fortune.fortuneData.value!!
        assertTrue(first.all.isNotEmpty() && first.love.isNotEmpty())
        // the same birth date and gender give the same fortune on the same day
        fortune.fortuneData.value = null
        fortune.request(631152000L, "male")
        Host.await { fortune.fortuneData.value != null }
        assertEquals(first, fortune.fortuneData.value)
    }

    // job 77, UpdateApi: the channel picks the build, the APK served matches its md5
    @Test
    fun upgradeCheckPerChannelAndApkDownload() = started {
        val update = RetrofitFactory.createService(update.prompt.UpdateApi::class.java)
        val plain = call { update.requestUpdate("${ApiHost.baseUrl}upgrade", null) }.getResultValue()!!
        val map = call { update.requestUpdate("${ApiHost.baseUrl}upgrade", "zzmsts") }.getResultValue()!!
        assertEquals("4.2.0", plain.versionName)
        assertEquals("4.2.0-map", map.versionName)
        val apk = URL(plain.downloadUrl).readBytes()
        assertEquals(plain.size, apk.size.toLong())
        assertEquals(plain.md5, md5(apk))
    }

    // job 85, RawUrlApi (the cleaner's rules): the cleaner configuration for the language asked, signed as the app signs it
    @Test
    fun cleanerConfigurationComesForTheLanguage() = started {
        val raw = RetrofitFactory.createPlainService(RawUrlApi::class.java)
        val map = hashMapOf("lang" to "en")
        CalvatixUtils.addSign(map)
        val text = call { raw.fetchRaw("${ApiHost.baseUrl}api/cleanup/configuration", map) }.getResultValue()
        val json = JSONObject(text!!)
        assertTrue(json.getBoolean("success"))
        assertTrue(json.getJSONArray("data").length() > 0)
    }

    // job 34, the lyric services: found by song and singer, none for an unknown song
    @Test
    fun lyricsComeFromBothLyricServices() = started {
        val kugou = KugouLyricDataSource()
        assertTrue(call { kugou.fetchLyric("Open Road", "The Drivers") }.contains("Wheels turning"))
        assertEquals("", call { kugou.fetchLyric("Unknown Song", "Nobody") })
        val mcar = MCarLyricDataSource()
        assertTrue(call { mcar.fetchLyric("Open Road", "The Drivers", "", "com.example.songbox", 180000) }.contains("Open road"))
        assertEquals("", call { mcar.fetchLyric("Unknown Song", "Nobody", "", "com.example.songbox", 1000) })
    }

    // ------------------------------------------------------------------------------------ helpers

    /** The stand-in on the app's port and the launcher started, logged out whatever an earlier test left. */
    private fun started(block: (ApiServer) -> Unit) {
        val server = ApiServer.start(ApiHost.PORT)
        try {
            Host.launch()
            if (AccountService.getInstance().isLoggedIn()) {
                AccountService.getInstance().logout()
                Host.idle()
            }
            block(server)
        } finally {
            // a login made here does not outlive the test (the account service is the process's)
            if (AccountService.getInstance().isLoggedIn()) {
                AccountService.getInstance().logout()
                Host.idle()
            }
            server.stop()
        }
    }

    /** Runs a call off the main thread (Retrofit hands some answers to the main looper) and idles until it ends. */
    private fun <T> call(block: suspend () -> T): T {
        val out = AtomicReference<Result<T>>()
        thread { out.set(runCatching { runBlocking { block() } }) }
        Host.await(10000) { out.get() != null }
        return (out.get() ?: error("no answer in 10 s")).getOrThrow()
    }

    private fun status(result: CallResult<*, *>): Int? = (result as? CallResult.ServerError<*, *>)?.response?.code()

    /** Logs in as a phone does: a QR session, its scan, the token stored as LoginViewModel stores it. */
    private fun login(code: String) {
        val users = RetrofitFactory.createPlainService(UserApi::class.java)
        val session = call { users.getWxMpLoginSession() }.getResultValue()!!.sessionId
        scan(session, code)
        val token = call { users.getWxMpSessionStatus(session) }.getResultValue()!!.accessToken
        SPUtils.getInstance().put(AccountService.getInstance().tokenKey, token)
        AccountService.getInstance().loginInfoLiveData.value = LoginInfo(token)
        Host.idle()
    }

    /** The phone's scan of the login QR code, at the stand-in. */
    private fun scan(session: String, code: String) {
        URL("${ApiHost.baseUrl}user/login/wx/mp/scan?session_id=$session&code=$code").readBytes()
    }

    private fun json(text: String) = text.toRequestBody("application/json;charset=UTF-8".toMediaType())

    private fun idBody(id: Int) = json("""{"id":$id}""")

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun dataDir(): File {
        var dir: File? = File("").absoluteFile
        while (dir != null && !File(dir, "stubs/server/data").isDirectory) dir = dir.parentFile
        return File(dir, "stubs/server/data")
    }
}
