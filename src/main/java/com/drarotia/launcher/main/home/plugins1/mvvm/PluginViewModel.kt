/*
 * Loads and changes a user's theme plugins over the network and exposes each result through its
 * own LiveData. Every public method launches a coroutine in viewModelScope and publishes its
 * result on the main thread. requestPluginUserList goes through more steps than the others. It
 * first fetches the device token. It then reuses or rebuilds the shared
 * NetworkClients.fileRetrofit client. If the server gives no list, it falls back to a Room cache,
 * and if that is also empty it uses two built-in default plugins. A server list is written back to
 * the cache only while GridDimens.pluginCached is false.
 */
package com.drarotia.launcher.main.home.plugins1.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.blankj.utilcode.util.GsonUtils
import com.sf.base.Theme.ThemePluginType
import com.sf.base.Theme.UserThemePlugin
import com.drarotia.launcher.App
import com.drarotia.launcher.api.interceptor.BaseNetInterceptor
import com.drarotia.launcher.main.home.plugins1.db.ThemePluginDatabase
import com.drarotia.launcher.main.home.plugins1.db.UserThemePluginEntity
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import api.ThemeApi
import app.network.ApiHost
import app.network.NetworkClients
import net.garberix.ResultCallAdapterFactory
import app.grid.GridDimens
import app.theme3.getResultValue
import app.theme3.toJsonRequestBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import result.toast.unwrapOrShowDefaultError
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PluginViewModel : ViewModel() {

    private val _userPlugins = MutableLiveData<List<UserThemePlugin>>()
    val userPluginsData: LiveData<List<UserThemePlugin>>
        get() = _userPlugins
    /**
     * Returns the same MutableLiveData as userPluginsData, so a value set through this property
     * reaches observers of both.
     */
    val userPlugins: MutableLiveData<List<UserThemePlugin>>
        get() = _userPlugins

    private val _pluginTypes = MutableLiveData<List<ThemePluginType>>()
    val pluginTypesData: LiveData<List<ThemePluginType>>
        get() = _pluginTypes

    private val _pluginsByType = MutableLiveData<List<UserThemePlugin>>()
    val pluginsByTypeData: LiveData<List<UserThemePlugin>>
        get() = _pluginsByType

    /**
     * Holds the last plugin the server accepted, with the grid location assigned to it locally.
     */
    private val _addedPlugin = MutableLiveData<UserThemePlugin>()
    val addedPlugin: LiveData<UserThemePlugin>
        get() = _addedPlugin

    /**
     * A non-null originPlugin puts the new plugin in that plugin's place: its location and id go
     * into the request. With a null originPlugin, only plugin_id is sent.
     */
    fun addThemePlugin(originPlugin: UserThemePlugin?, currentPlugin: UserThemePlugin) {
        viewModelScope.launch {

            // The map is typed HashMap<String, Int>, so every id and location sent here must be an
            // Int.
            val body: RequestBody = HashMap<String, Int>().apply {
                if (null != originPlugin) {
                    put("location_x", originPlugin.locationX)
                    put("location_y", originPlugin.locationY)
                    put("original_theme_plugin_id", originPlugin.id)
                }
                put("plugin_id", currentPlugin.id)
            }.let { GsonUtils.toJson(it) }.toJsonRequestBody()

            val response = NetworkClients.RetrofitFactory
                .createPlainService(ThemeApi::class.java)
                .addUserPlugin(body)
            // Nothing is posted when unwrapOrShowDefaultError yields null, so addedPlugin keeps
            // its previous value.
            response.unwrapOrShowDefaultError()?.also {
                val temp = currentPlugin.toBuilder()
                // For example, an origin at (3, 2) gives the copy (3, 2), while a null origin
                // places it at (1, 1).
                temp.locationX = originPlugin?.locationX ?: 1
                temp.locationY = originPlugin?.locationY ?: 1
                _addedPlugin.value = temp.build()
            }
        }
    }

    /**
     * Always posts a list, even an empty one when the response or its list is null, so observers
     * can clear a previous type's results.
     */
    fun getThemePluginListByType(type: Int, sizeW: Int, sizeH: Int) {
        viewModelScope.launch {
            val api = NetworkClients.RetrofitFactory
                .createPlainService(ThemeApi::class.java)
            val response = api.getThemePluginList(
                type_id = type,
                w_grid_num = sizeW,
                h_grid_num = sizeH,
            ).getResultValue()
            val listData =
                mutableListOf<UserThemePlugin>().apply {
                    response?.listList
                        ?.takeIf { it.isNotEmpty() }
                        ?.also { addAll(it) }
                }
            _pluginsByType.value = listData
        }
    }

    /**
     * Unlike the by-type query, this posts only a non-empty list; an empty or failed response
     * leaves the old types in place.
     */
    fun getThemePluginType(sizeW: Int, sizeH: Int) {
        viewModelScope.launch {
            val api = NetworkClients.RetrofitFactory
                .createPlainService(ThemeApi::class.java)
            val response = api.getThemePluginTypeList(
                w_grid_num = sizeW,
                h_grid_num = sizeH,
            ).getResultValue()
            response?.listList?.also {
                if (it.isNotEmpty()) {
                    _pluginTypes.value = it
                }
            }
        }
    }

    /**
     * The device token is fetched on the IO dispatcher and awaited before any plugin request is
     * made.
     */
    fun requestPluginUserList() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                DraroTiaDevice.fetchDeviceToken()
            }

            // 手动构建Retrofit实例
            if (NetworkClients.fileRetrofit?.baseUrl()?.toString() != ApiHost.baseUrl) {
                val okhttpClientBuilder = OkHttpClient.Builder().apply {
                    val interceptor = HttpLoggingInterceptor()  //日志拦截器，用于调试过程中设置日志显示级别
                    interceptor.level = HttpLoggingInterceptor.Level.BODY
                    addInterceptor(interceptor)
                    // Connect, read and write each time out after three seconds.
                    connectTimeout(3L, TimeUnit.SECONDS)
                    readTimeout(3L, TimeUnit.SECONDS)
                    writeTimeout(3L, TimeUnit.SECONDS)

                    // 添加业务层的基础拦截器
                    addInterceptor(BaseNetInterceptor())
                    // TLS settings are applied to this builder before build() is called on it.
                    NetworkClients.RetrofitFactory.configureTls(this)
                }
                val builder = Retrofit.Builder()
                builder.baseUrl(ApiHost.baseUrl)
                builder.client(okhttpClientBuilder.build())  //给Retrofit设置okhttp，逻辑交由okhttp处理

                //给Retrofit添加调用适配器
                builder.addCallAdapterFactory(ResultCallAdapterFactory())

                //给Retrofit添加protobuf数据解析器
                val protobufConverterFactory = ProtoConverterFactory.create()
                // Retrofit tries converter factories in the order they were added, so protobuf
                // message types go to the protobuf converter and other types fall through to Gson.
                builder.addConverterFactory(protobufConverterFactory)
                //给Retrofit添加json数据解析器
                val gsonConverterFactory = GsonConverterFactory.create()
                builder.addConverterFactory(gsonConverterFactory)

                NetworkClients.fileRetrofit = builder.build()
            }

            // The block above assigns fileRetrofit whenever it was null or its base URL differed.
            val api = NetworkClients.fileRetrofit!!.create(ThemeApi::class.java)
            val response = api.getUserPluginList()
                .getResultValue()

            val arr = mutableListOf<UserThemePlugin>()
            // 接口无数据时读取本地缓存
            response?.listList?.also {
                arr.addAll(it)
            } ?: withContext(Dispatchers.IO) {
                // Any Room failure becomes null here, which leaves arr empty.
                runCatching {
                    Room.databaseBuilder(
                        App.instance,
                        ThemePluginDatabase::class.java,
                        "theme_plugin_db"
                    ).build().getUserThemePluginDao().getAll()
                }.getOrNull()?.also {
                    // Each stored entity holds one plugin serialized as protobuf bytes, in the
                    // order given by its index key.
                    if (it.isNotEmpty()) {
                        it.forEach { entity ->
                            arr.add(UserThemePlugin.parseFrom(entity.dataBytes))
                        }
                    }
                }
            }
            // 无任何插件时使用默认的导航栏和状态栏
            arr.takeIf {
                // The two default entries are added only when neither the server nor the cache
                // gave any plugins.
                it.isEmpty()
            }?.apply {
                add(
                    UserThemePlugin.newBuilder()
                        .setId(42)
                        .setName("导航栏")
                        .setCover("${ApiHost.baseUrl}images/2f2575ac4e45cb7c068cd3e17ff5332b.png")
                        .setStyle("style_5_1")
                        .setSizeW(8).setSizeH(1)
                        .setLocationY(6)
                        .setTypeId(4)
                        .build()
                )
                add(
                    UserThemePlugin.newBuilder()
                        .setId(43)
                        .setName("状态栏")
                        .setCover("${ApiHost.baseUrl}images/594a6c0984ff6732c0138aec605748bd.png")
                        .setStyle("style_5_2")
                        .setSizeW(8).setSizeH(1)
                        .setLocationY(-1)
                        .setTypeId(4)
                        .build()
                )
            }
            // viewModelScope runs on the main dispatcher, which setting value requires.
            _userPlugins.value = arr
            // The cache is written only when the server returned a list. For example, an empty
            // server list leaves arr holding the two defaults, and those defaults are what gets
            // cached.
            if (response?.listList != null && !GridDimens.pluginCached) {
                withContext(Dispatchers.IO) {
                    runCatching {
                        Room.databaseBuilder(
                            App.instance,
                            ThemePluginDatabase::class.java,
                            "theme_plugin_db"
                        ).build().apply {
                            getUserThemePluginDao().apply {
                                // The old cache is cleared before insert, and list positions are
                                // used as keys, so the cache mirrors arr exactly and in order.
                                deleteAll()
                                insertAll(mutableListOf<UserThemePluginEntity>().apply {
                                    arr.forEachIndexed { index, it ->
                                        add(
                                            UserThemePluginEntity(
                                                index,
                                                it.toByteArray()
                                            )
                                        )
                                    }
                                })
                            }
                        }
                        // 仅当操作成功完成后才标记为已缓存
                        GridDimens.pluginCached = true
                    }
                }
            }
        }
    }
}
