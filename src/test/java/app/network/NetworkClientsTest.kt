package app.network

import api.ThemeApi
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import net.garberix.CallResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * Issue 4: the app's network client sends its requests to the configured base URL
 * (ApiHost.baseUrl) with the headers BaseNetInterceptor adds, and a 401 logs the user out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class NetworkClientsTest {

    private class Seen(val path: String, val query: String?, val headers: Headers)

    // jobs 2, 74 and every API job: base URL and headers (device token, then login token); the upgrade's map-mode channel; 401 → logout
    @Test
    fun requestsGoToTheConfiguredBaseWithTheInterceptorsHeaders() = Host.withApi {
        Host.launch()
        AccountService.getInstance().logout()
        Host.idle()
        val seen = CopyOnWriteArrayList<Seen>()
        val recorder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        recorder.createContext("/") { ex ->
            seen.add(Seen(ex.requestURI.path, ex.requestURI.rawQuery, ex.requestHeaders))
            // the session check answers 401 once logged in; the rest (the profile fetch a login starts) 200
            ex.sendResponseHeaders(if (ex.requestURI.path == "/theme/new_count") 401 else 200, -1)
            ex.close()
        }
        recorder.start()
        val standIn = ApiHost.baseUrl
        try {
            // a client built on the stand-in's base...
            val before = call { NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java).getThemeList(1, 5, 0) }
            assertTrue(before is CallResult.Success)
            ApiHost.baseUrl = "http://127.0.0.1:${recorder.address.port}/"
            val deviceToken = SPUtils.getInstance().getString("key_sf_car_device_token")
            assertTrue(deviceToken.isNotEmpty())

            // ...goes to the new base once it is set
            call { NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java).getThemeList(2, 5, 0) }
            val list = seen.last { it.path == "/theme/list" }
            assertEquals("page=2&page_size=5&topic_id=0", list.query)
            val h = list.headers
            assertEquals("Bearer $deviceToken", h.getFirst("Authorization"))
            assertEquals("application/x-protobuf", h.getFirst("Accept"))
            assertEquals("1", h.getFirst("app_version_code"))
            assertEquals("1.0", h.getFirst("app_version_name"))
            assertEquals("default", h.getFirst("X-Channel"))
            assertEquals("2", h.getFirst("X-Orientation"))
            assertEquals("0", h.getFirst("X-Byd"))
            assertEquals("1", h.getFirst("X-SupportL14"))

            // the map-mode upgrade check keeps its own channel
            call { NetworkClients.RetrofitFactory.createService(update.prompt.UpdateApi::class.java).requestUpdate("${ApiHost.baseUrl}upgrade", "zzmsts") }
            assertEquals("zzmsts", seen.last { it.path == "/upgrade" }.headers.getFirst("X-Channel"))

            // logged in, the login token goes instead of the device token; a 401 answer logs the user out
            AccountService.getInstance().loginInfoLiveData.value = LoginInfo("usr-test")
            val answer = call { NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java).getNewCount() }
            assertEquals(401, (answer as CallResult.ServerError<*, *>).response?.code())
            assertEquals("Bearer usr-test", seen.last { it.path == "/theme/new_count" }.headers.getFirst("Authorization"))
            Host.await { !AccountService.getInstance().isLoggedIn() }
            assertFalse(AccountService.getInstance().isLoggedIn())
        } finally {
            ApiHost.baseUrl = standIn
            recorder.stop(0)
        }
    }

    /** Runs a call off the main thread and idles the main looper until it ends. */
    private fun <T> call(block: suspend () -> T): T {
        val out = AtomicReference<Result<T>>()
        thread { out.set(runCatching { runBlocking { block() } }) }
        Host.await(10000) { out.get() != null }
        return (out.get() ?: error("no answer in 10 s")).getOrThrow()
    }
}
