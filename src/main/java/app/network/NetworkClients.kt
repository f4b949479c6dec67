package app.network

import android.os.Build
import api.DeviceApi
import api.ThemeApi
import com.drarotia.launcher.api.interceptor.BaseNetInterceptor
import net.garberix.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.net.Proxy
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Each Retrofit stays null until its factory method first runs, then is reused for every later
 * call.
 */
object NetworkClients {
    var apiRetrofit: Retrofit? = null
    var plainRetrofit: Retrofit? = null
    var loggedRetrofit: Retrofit? = null
    var timeoutRetrofit: Retrofit? = null
    var fileRetrofit: Retrofit? = null

    object RetrofitFactory {
        // Devices below Lollipop get their own TLS socket factory backed by the platform trust store.
        fun configureTls(builder: OkHttpClient.Builder) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                var javaCiphers = SSLContext.getInstance("TLS")
                val trust = defaultTrustManager()
                // With null key managers, no client certificate is offered; trust comes only from
                // the platform default.
                javaCiphers.init(null, listOf(trust).toTypedArray(), SecureRandom())
                val sslSocketFactory: SSLSocketFactory? = javaCiphers.socketFactory
                val trustManager = trust
                // Checked before either builder field is assigned, so a throw leaves the builder
                // unchanged.
                if (sslSocketFactory == null) {
                    throw NullPointerException("sslSocketFactory == null")
                }
                builder.k = sslSocketFactory
                builder.l = p8.f_2.a.c(trustManager)
            }
        }

        private fun defaultTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init(null as KeyStore?)
            // first() throws if the platform offers no X509TrustManager.
            return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        fun <T> createService(service: Class<T>): T {
            // Built only once, so settings here apply to every service created through this
            // client.
            if (timeoutRetrofit == null) {
                val okBuilder = OkHttpClient.Builder()
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                okBuilder.a(loggingInterceptor)
                val timeout = TimeUnit.SECONDS
                // The same 30-second value goes into w, x and y.
                okBuilder.w = j8.c.d(30, timeout)
                okBuilder.x = j8.c.d(30, timeout)
                okBuilder.y = j8.c.d(30, timeout)
                // Added after the logger, so the logger runs before BaseNetInterceptor; the other
                // clients add it first.
                okBuilder.a(BaseNetInterceptor())
                configureTls(okBuilder)
                val retrofitBuilder = Retrofit.Builder().apply {
                    b()
                    b = OkHttpClient(okBuilder)
                    a(ResultCallAdapterFactory())
                    d.add(v8.a_2())
                    d.add(u8.a_2.c())
                }
                timeoutRetrofit = retrofitBuilder.c()
            }
            // The branch above assigns timeoutRetrofit whenever it was null, so !! holds.
            return timeoutRetrofit!!.b(service)
        }

        fun <T> createPlainService(service: Class<T>): T {
            if (plainRetrofit == null) {
                val okBuilder = OkHttpClient.Builder()
                // NO_PROXY forces direct connections, ignoring any configured proxy.
                okBuilder.b_3 = Proxy.NO_PROXY
                okBuilder.a(BaseNetInterceptor())
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                okBuilder.a(loggingInterceptor)
                configureTls(okBuilder)
                val retrofitBuilder = Retrofit.Builder().apply {
                    b()
                    b = OkHttpClient(okBuilder)
                    a(ResultCallAdapterFactory())
                    d.add(v8.a_2())
                    d.add(u8.a_2.c())
                }
                plainRetrofit = retrofitBuilder.c()
            }
            return plainRetrofit!!.b(service)
        }

        /**
         * Unlike the other factories, this builder gets neither ResultCallAdapterFactory nor
         * v8.a_2().
         */
        fun createLoggedApi(): DeviceApi {
            if (loggedRetrofit == null) {
                val okBuilder = OkHttpClient.Builder().apply {
                    b_3 = Proxy.NO_PROXY
                    a(BaseNetInterceptor())
                    val loggingInterceptor = HttpLoggingInterceptor().apply {
                        setLevel(HttpLoggingInterceptor.Level.BODY)
                    }
                    a(loggingInterceptor)
                    configureTls(this)
                }
                val retrofitBuilder = Retrofit.Builder().apply {
                    b()
                    b = OkHttpClient(okBuilder)
                    d.add(u8.a_2.c())
                }
                loggedRetrofit = retrofitBuilder.c()
            }
            return loggedRetrofit!!.b(DeviceApi::class.java)
        }

        /**
         * Same setup as createPlainService but without the logging interceptor.
         */
        fun createApi(): ThemeApi {
            if (apiRetrofit == null) {
                val okBuilder = OkHttpClient.Builder()
                okBuilder.b_3 = Proxy.NO_PROXY
                okBuilder.a(BaseNetInterceptor())
                configureTls(okBuilder)
                val retrofitBuilder = Retrofit.Builder().apply {
                    b()
                    b = OkHttpClient(okBuilder)
                    a(ResultCallAdapterFactory())
                    d.add(v8.a_2())
                    d.add(u8.a_2.c())
                }
                apiRetrofit = retrofitBuilder.c()
            }
            return apiRetrofit!!.b(ThemeApi::class.java)
        }
    }
}
