/*
 * Sets up the launcher's music, Bluetooth and map integrations and works out which air-conditioner
 * app is installed. registerReceivers registers broadcast receivers for the QQ music,
 * listening-app and AMap actions. It connects a MediaBrowser to the Bluetooth service when that
 * service is available. It also attaches observeForever observers that link MusicManager's source
 * and the QQ state to the lyric, Kuwo and polling logic. initAirConditionConfig checks the cached
 * package name first and otherwise fetches the plugin list; the shared result is
 * airPackageDetected, and a found package is announced with a navigator_bar_update bus event.
 */
package com.drarotia.launcher.service.plugin

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.support.v4.media.MediaBrowserCompat
import api.PluginApi
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.PluginCenter
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.bluetooth.BluetoothMediaControl
import com.drarotia.launcher.service.plugin.builtin.music.impl.kuwo.KuwoMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.system.log.logWithType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.NetworkClients.RetrofitFactory
import app.theme3.getResultValue
import app.util.PackageUtils

object PluginService {

    /**
     * Becomes true when an air-conditioner package is found, from the cache or the fetched list; a
     * cached empty name sets it back to false.
     */
    var airPackageDetected: Boolean = false

    /**
     * Nothing here unregisters these receivers or removes the forever observers, so they stay
     * attached to the context and LiveData objects.
     */
    fun registerReceivers(context: Context) {
        //QQ音乐控制器
        QQMusicCarController.instance.let { controller ->
            val receiver = controller.qqReceiver
            val filter = IntentFilter()
            // One filter collects every QQ action, so a single receiver handles them all.
            controller.qqActions.forEach {
                filter.addAction(it)
            }
            context.registerReceiver(receiver, filter)
            // 听书app播放状态
            context.registerReceiver(controller.listenerReceiver, IntentFilter().apply {
                controller.listenerActions.forEach { addAction(it) }
            })
        }
        //注册蓝牙
        BluetoothMediaControl.instance.let { controller ->
            controller.context = context
            // Any exception in the Bluetooth setup is swallowed and skips the rest of this block,
            // including BusUtils.register, while the QQ, lyric, Kuwo and AMap setup below still
            // runs.
            kotlin.runCatching {
                AppLogService.instance.actionInfo.log("type_setting","isServiceConnect!_____${controller.isServiceAvailable(context)}")
                if (controller.isServiceAvailable(context)) {
                    LogUtils.d("isServiceConnect___isServiceExists")
                    val serviceComponent = ComponentName(
                        "com.android.bluetooth",
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            controller.browserServiceName
                        } else {
                            controller.a2dpServiceName
                        }
                    )
                    controller.mMediaBrowser = MediaBrowserCompat(
                        context,
                        serviceComponent,
                        controller.mConnectionCallbacks,
                        null
                    ).apply {
                        // connect() is asynchronous; the outcome is delivered to
                        // mConnectionCallbacks.
                        connect()
                    }
                    LogUtils.d("mMediaBrowser----connect--")
                    AppLogService.instance.actionInfo.log("type_setting","mMediaBrowser----connect--")
                }
                // Runs even when the Bluetooth service is unavailable, as long as nothing above
                // threw.
                BusUtils.register(controller)
            }
        }

        //读取QQ音乐播放状态
        QQMusicCarController.requestQQMusicState()
        //多层级模块初始化
        QQMusicCarController.instance.let { controller ->
            AppUtils.registerAppStatusChangedListener(controller.appStatusListener)
            // The poller's timer task observes its own controller's state, so each state change
            // drives the poller.
            controller.poller.let { poller ->
                poller.controller.stateData.observeForever(poller.timerTask)
            }
        }
        //音乐观察者
        LyricManager.LyricManagerHolder.getInstance().let { manager ->
            MusicManager.instance.sourceView.observeForever(manager.sourceObserver)
            QQMusicCarController.instance.stateData.observeForever(manager.qqStateObserver)
        }
        //酷我监听
        KuwoMusicCarController.instance.let { controller ->
            MusicManager.instance.sourceView.observeForever(controller.callback)
        }
        //高德广播
        AMapCarController.instance.let { controller ->
            val receiver = controller.receiver
            val filter = IntentFilter()
            controller.actionNames.forEach {
                filter.addAction(it)
            }
            context.registerReceiver(receiver, filter)
        }
    }


    fun initAirConditionConfig() {
        // A missing or empty cached name falls through to the network lookup below.
        val pkgName = SPUtils.getInstance().getString("key_air_package_name")

        if (pkgName != null) {
            airPackageDetected = pkgName.length > 0
            if (airPackageDetected) {
                "本地配置-检测到空调包名--${pkgName}".logWithType("type_air")
                BusUtils.post("navigator_bar_update")
                // A non-empty cached name skips the network lookup entirely.
                return
            }
        }

        CommonScope.scope().launch {
            "空调包名配置初始化---".logWithType("type_air")
            val pluginApi = RetrofitFactory
                .createPlainService(PluginApi::class.java)
            val response = pluginApi.getPluginList("air_conditioner")
            // If no result value is returned, nothing happens and airPackageDetected keeps its
            // previous value.
            val pluginList = response.getResultValue<PluginCenter.PluginList>()
            pluginList?.apply {
                // The first installed package in list order wins and is cached; return@launch
                // stops the loop so later entries are ignored.
                pluginsList.forEach {
                    if (PackageUtils.isPackageInstalled(it.packageName)) {
                        airPackageDetected = true
                        "后台配置-检测到空调包名--pkg-${it.packageName}".logWithType("type_air")
                        SPUtils.getInstance().put("key_air_package_name", it.packageName)
                        // The bus event is posted on the main thread, while the lookup runs in the
                        // CommonScope coroutine.
                        withContext(Dispatchers.Main) {
                            BusUtils.post("navigator_bar_update")
                        }
                        return@launch
                    }
                }
            }
        }
    }
}
