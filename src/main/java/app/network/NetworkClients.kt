/*
 * Builds one Retrofit per client flavor on first use, caches it in a matching var, and creates
 * services from that cached instance on later calls. Each factory method checks its var for null,
 * assembles an OkHttpClient with BaseNetInterceptor and configureTls, points Retrofit at
 * ApiHost.baseUrl, stores the result and then calls create. The flavors differ in proxy, body
 * logging, timeouts, call adapter and converters. TextConverterFactory, registered only by
 * createPlainService, hands String response bodies over as their raw text.
 */
package app.network

import android.os.Build
import api.DeviceApi
import api.ThemeApi
import com.drarotia.launcher.api.interceptor.BaseNetInterceptor
import net.garberix.ResultCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import java.net.Proxy
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object NetworkClients {
    /**
     * apiRetrofit, plainRetrofit, loggedRetrofit and timeoutRetrofit are filled by createApi,
     * createPlainService, createLoggedApi and createService respectively; since they are public
     * vars, setting one back to null makes the next call build a fresh client.
     */
    var apiRetrofit: Retrofit? = null
    var plainRetrofit: Retrofit? = null
    var loggedRetrofit: Retrofit? = null
    var timeoutRetrofit: Retrofit? = null
    var fileRetrofit: Retrofit? = null

    object RetrofitFactory {
        // Devices below Lollipop get their own TLS socket factory backed by the platform trust store.
        fun configureTls(builder: OkHttpClient.Builder) {
            // On Lollipop and above the builder is left untouched, so OkHttp's own TLS defaults
            // apply.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                var javaCiphers = SSLContext.getInstance("TLS")
                val trust = defaultTrustManager()
                // The null key managers mean the client presents no certificate of its own; trust
                // comes only from the default X509 trust manager.
                javaCiphers.init(null, listOf(trust).toTypedArray(), SecureRandom())
                val sslSocketFactory: SSLSocketFactory? = javaCiphers.socketFactory
                val trustManager = trust
                // socketFactory is typed nullable here, so a missing factory fails with an
                // explicit NullPointerException instead of reaching OkHttp.
                if (sslSocketFactory == null) {
                    throw NullPointerException("sslSocketFactory == null")
                }
                // OkHttp takes the trust manager alongside the socket factory, and passing the
                // same one that initialized the SSLContext keeps the two consistent.
                builder.sslSocketFactory(sslSocketFactory, trustManager)
            }
        }

        /**
         * A null KeyStore makes the factory load the platform's default trust anchors; first()
         * throws NoSuchElementException if no X509TrustManager comes back.
         */
        private fun defaultTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        /**
         * The first call builds timeoutRetrofit with full body logging, 30-second timeouts and the
         * ResultCallAdapterFactory; later calls reuse it.
         */
        fun <T> createService(service: Class<T>): T {
            if (timeoutRetrofit == null) {
                val okBuilder = OkHttpClient.Builder()
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                // OkHttp runs application interceptors in the order they are added, so this logger
                // sits outside BaseNetInterceptor and records requests before any changes that
                // interceptor makes.
                okBuilder.addInterceptor(loggingInterceptor)
                val timeout = TimeUnit.SECONDS
                // The same 30-second value goes into the connect, read and write timeouts.
                okBuilder.connectTimeout(30, timeout)
                okBuilder.readTimeout(30, timeout)
                okBuilder.writeTimeout(30, timeout)
                okBuilder.addInterceptor(BaseNetInterceptor())
                configureTls(okBuilder)
                val retrofitBuilder = Retrofit.Builder().apply {
                    baseUrl(ApiHost.baseUrl)
                    client(okBuilder.build())
                    addCallAdapterFactory(ResultCallAdapterFactory())
                    // Retrofit asks converter factories in registration order; protobuf claims
                    // only message types and Gson accepts anything, so Gson has to stay last.
                    addConverterFactory(ProtoConverterFactory.create())
                    addConverterFactory(GsonConverterFactory.create())
                }
                timeoutRetrofit = retrofitBuilder.build()
            }
            // Every call creates its service from the one cached Retrofit, so all of them share a
            // single OkHttpClient.
            return timeoutRetrofit!!.create(service)
        }

        /**
         * Builds plainRetrofit once, with system proxy settings bypassed, body logging and
         * OkHttp's default timeouts.
         */
        fun <T> createPlainService(service: Class<T>): T {
            if (plainRetrofit == null) {
                val okBuilder = OkHttpClient.Builder()
                okBuilder.proxy(Proxy.NO_PROXY)
                // Here BaseNetInterceptor is added before the logger, the reverse of
                // createService, so the log shows requests as BaseNetInterceptor leaves them.
                okBuilder.addInterceptor(BaseNetInterceptor())
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                okBuilder.addInterceptor(loggingInterceptor)
                configureTls(okBuilder)
                val retrofitBuilder = Retrofit.Builder().apply {
                    baseUrl(ApiHost.baseUrl)
                    client(okBuilder.build())
                    addCallAdapterFactory(ResultCallAdapterFactory())
                    // Put first so that a String return type receives the raw body text before
                    // protobuf or Gson are consulted; it returns null for all other types, which
                    // passes them on.
                    addConverterFactory(TextConverterFactory)
                    addConverterFactory(ProtoConverterFactory.create())
                    addConverterFactory(GsonConverterFactory.create())
                }
                plainRetrofit = retrofitBuilder.build()
            }
            return plainRetrofit!!.create(service)
        }

        /**
         * Unlike the other factories, this builder gets neither ResultCallAdapterFactory nor
         * ProtoConverterFactory.
         */
        fun createLoggedApi(): DeviceApi {
            if (loggedRetrofit == null) {
                val okBuilder = OkHttpClient.Builder().apply {
                    proxy(Proxy.NO_PROXY)
                    addInterceptor(BaseNetInterceptor())
                    val loggingInterceptor = HttpLoggingInterceptor().apply {
                        setLevel(HttpLoggingInterceptor.Level.BODY)
                    }
                    addInterceptor(loggingInterceptor)
                    configureTls(this)
                }
                val retrofitBuilder = Retrofit.Builder().apply {
                    baseUrl(ApiHost.baseUrl)
                    client(okBuilder.build())
                    // With Gson as the only converter, every DeviceApi request and response type
                    // goes through Gson.
                    addConverterFactory(GsonConverterFactory.create())
                }
                loggedRetrofit = retrofitBuilder.build()
            }
            return loggedRetrofit!!.create(DeviceApi::class.java)
        }

        /**
         * Builds apiRetrofit once, with the same adapter and converters as createService but with
         * no logging, no proxy and OkHttp's default timeouts.
         */
        fun createApi(): ThemeApi {
            if (apiRetrofit == null) {
                val okBuilder = OkHttpClient.Builder()
                okBuilder.proxy(Proxy.NO_PROXY)
                okBuilder.addInterceptor(BaseNetInterceptor())
                configureTls(okBuilder)
                val retrofitBuilder = Retrofit.Builder().apply {
                    baseUrl(ApiHost.baseUrl)
                    client(okBuilder.build())
                    addCallAdapterFactory(ResultCallAdapterFactory())
                    addConverterFactory(ProtoConverterFactory.create())
                    addConverterFactory(GsonConverterFactory.create())
                }
                apiRetrofit = retrofitBuilder.build()
            }
            return apiRetrofit!!.create(ThemeApi::class.java)
        }
    }
}

/**
 * A String body as its text: RawUrlApi's JSON, which the app parses itself; Gson would take only a
 * JSON string literal for a String.
 */
object TextConverterFactory : Converter.Factory() {
    /**
     * Matches only the exact String class; ResponseBody.string() reads the whole body into memory
     * and decodes it with the Content-Type charset, or UTF-8 if none is given.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
}
