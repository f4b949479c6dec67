package app.network

import api.ThemeApi
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import kotlinx.coroutines.runBlocking
import net.garberix.CallResult
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * The app's network clients send their requests to the API's base URL with the headers
 * BaseNetInterceptor adds: the device token, or the login token once logged in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class NetworkClientsTest {

    @Test
    fun requestsGoToTheBaseWithTheInterceptorsHeaders() = Host.withApi {
        Host.launch()
        AccountService.getInstance().logout()
        Host.idle()
        val sent = CopyOnWriteArrayList<Request>()
        // the app's own client, with a recorder of what goes on the wire after its interceptors
        fun recorded(retrofit: Retrofit) = retrofit.newBuilder().client((retrofit.callFactory() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { chain -> sent.add(chain.request()); chain.proceed(chain.request()) }.build()).build()

        NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java)
        val plain = recorded(NetworkClients.plainRetrofit!!).create(ThemeApi::class.java)
        assertTrue(call { plain.getThemeList(2, 5, 0) } is CallResult.Success)
        val list = sent.last()
        assertEquals("${ApiHost.baseUrl}theme/list?page=2&page_size=5&topic_id=0", list.url.toString())
        val deviceToken = SPUtils.getInstance().getString("key_sf_car_device_token")
        assertTrue(deviceToken.isNotEmpty())
        assertEquals("Bearer $deviceToken", list.header("Authorization"))
        assertEquals("application/x-protobuf", list.header("Accept"))
        assertEquals("1", list.header("app_version_code"))
        assertEquals("1.0", list.header("app_version_name"))
        assertEquals("default", list.header("X-Channel"))
        assertEquals("2", list.header("X-Orientation"))
        assertEquals("0", list.header("X-Byd"))
        assertEquals("1", list.header("X-SupportL14"))

        // the map-mode upgrade check keeps its own channel
        NetworkClients.RetrofitFactory.createService(update.prompt.UpdateApi::class.java)
        val update = recorded(NetworkClients.timeoutRetrofit!!).create(update.prompt.UpdateApi::class.java)
        call { update.requestUpdate("${ApiHost.baseUrl}upgrade", "zzmsts") }
        assertEquals("zzmsts", sent.last().header("X-Channel"))

        // logged in, the login token goes instead of the device token
        AccountService.getInstance().loginInfoLiveData.value = LoginInfo("usr-test")
        call { plain.getNewCount() }
        assertEquals("Bearer usr-test", sent.last().header("Authorization"))
    }

    /** Runs a call off the main thread and idles the main looper until it ends. */
    private fun <T> call(block: suspend () -> T): T {
        val out = AtomicReference<Result<T>>()
        thread { out.set(runCatching { runBlocking { block() } }) }
        Host.await(10000) { out.get() != null }
        return (out.get() ?: error("no answer in 10 s")).getOrThrow()
    }
}
