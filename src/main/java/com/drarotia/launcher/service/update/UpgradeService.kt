/*
 * Configures the shared update library, runs update checks, and passes its download and failure
 * callbacks on to registered listeners. init must run first. It fills the global config with GET
 * requests, the OkHttp-based service, the parser and an EmptyUpdatePromptHandler. It also routes
 * download events back to this object through a forwarder and starts a check each time the app
 * returns to the foreground. checkUpdate verifies connectivity, refuses a second check for the
 * same URL, then sends the request. Download events go to listeners, while failed checks go to
 * downloadListeners.
 */
package com.drarotia.launcher.service.update

import app.network.ApiHost
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import check.PostUpdateCallback
import check.UpdateCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import com.drarotia.launcher.service.update.impl.AppUpgradeParser
import com.drarotia.launcher.service.update.impl.OKHttpUpdateHttpService
import app.common.RequestUtils
import listener.UpgradeListener
import update.prompt.EmptyUpdatePromptHandler
import resource.AppContextHolder
import resource.UpdateManager
import resource.UpdateUtils
import file.scan.FileScanCallback
import settings.UpdateConfig
import app.update.DownloadListener
import app.update.UpgradeCallbackForwarder
import app.update.listener.UpdateCallback as UpdateFailureCallback
import java.io.File

class UpgradeService : FileScanCallback, UpdateFailureCallback {
    val updateLiveData = MutableLiveData<UpdateEntity>()

    /**
     * Points to the same LiveData object, so a value set through either name reaches observers of
     * both.
     */
    val updateLiveDataAlias = updateLiveData
    val pendingUpdateLiveData = MutableLiveData<UpdateEntity>()

    /**
     * Despite its name, this list holds UpgradeListener failure callbacks; DownloadListener
     * progress callbacks live in listeners below.
     */
    val downloadListeners = ArrayList<UpgradeListener>()
    val listeners = ArrayList<DownloadListener>()

    override fun onProgress(progress: Float, total: Long) {
        // An exception from one listener ends the loop, so the listeners after it miss this
        // update; the catch only prints the exception.
        try {
            listeners.forEach {
                it.onProgress(progress)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun accept(t: File?): Boolean {
        try {
            // Iterates a copy because SystemAppManager removes itself from listeners inside
            // onCompleted; walking the live list would throw ConcurrentModificationException.
            listeners.toList().forEach {
                it.onCompleted()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns true for every file, including null, once the listeners have been notified.
        return true
    }

    override fun onError(e: Throwable?) {
        try {
            listeners.toList().forEach {
                it.onError(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        try {
            listeners.forEach {
                it.onUpgradeStart()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A failed update check or download, reported to every listener in [downloadListeners], as
     * the global forwarder does.
     */
    override fun onError(e: UpdateError) {
        downloadListeners.forEach {
            it.onError(e)
        }
    }

    /** Checks for an update now; see [Companion.checkUpdate]. */
    fun checkUpdate(context: Context) {
        Companion.checkUpdate(context)
    }

    /** Registers [listener] for download start, progress, completion and errors. */
    fun addDownloadListener(listener: DownloadListener) {
        listeners.add(listener)
    }

    fun removeDownloadListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    /** Registers [listener] for failed update checks. */
    fun addListener(listener: UpgradeListener) {
        downloadListeners.add(listener)
    }

    fun removeListener(listener: UpgradeListener) {
        downloadListeners.remove(listener)
    }

    fun init(context: Application) {
        val config = AppContextHolder.config()
        //空标签时关闭更新日志
        if (!TextUtils.isEmpty("")) {
            RequestUtils.logEnabled = true
            RequestUtils.logLevel = 0
        } else {
            RequestUtils.logEnabled = false
            RequestUtils.logLevel = 10
        }
        RequestUtils.logTag = ""
        //设置全局是否只在wifi下进行版本更新检查

        RequestUtils.logDebug("设置全局是否只在wifi下进行版本更新检查:false")
        config.isWifiOnly = false
        RequestUtils.logDebug("设置全局是否使用的是Get请求:true")
        config.isUseGet = true

        //设置全局是否是自动版本更新模式
        RequestUtils.logDebug("设置全局是否是自动版本更新模式:false")
        config.isAutoMode = false
        //默认设置使用Get请求检查版本
        UpdateConfig.sIsGetRequest = true

        val okHttpUpdateHttpService = OKHttpUpdateHttpService()
        RequestUtils.logDebug("设置全局更新网络请求服务:${okHttpUpdateHttpService::class.java.canonicalName}")
        config.httpService = okHttpUpdateHttpService

        config.updateParser = AppUpgradeParser()

        config.promptHandler = EmptyUpdatePromptHandler()

        config.appContext = context
        UpdateError.init(context);


        // Routes the library's download callbacks into this object, which then relays them to
        // listeners.
        AppContextHolder.config().downloadListener = UpgradeCallbackForwarder(this)


        // Each return to the foreground starts a new check; the in-progress guard in checkUpdate
        // drops one that overlaps a pending check for the same URL.
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                checkUpdate(context)
            }

            override fun onBackground(activity: Activity) {}
        })


    }


    companion object {
        val instance: UpgradeService by lazy { UpgradeService() }

        fun checkUpdate(context: Context) {
            // The URL is the API base plus "upgrade", so the base has to end with a slash for the
            // path to join correctly.
            val build = UpdateManager.UpdateManagerBuilder(context)
                .setUpdateUrl("${ApiHost.baseUrl}upgrade")
                .build()

            RequestUtils.logDebug("XUpdate.update()启动:${build}")

            // In Wi-Fi-only mode, the active network must be connected and of Wi-Fi type;
            // otherwise any connected network will do. If the ConnectivityManager is missing, that
            // counts as no network. Either failure reports an error code and returns before any
            // request is sent.
            if (build.isWifiOnly) {
                var isWifi = false
                val conn = AppContextHolder.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                if (conn != null) {
                    val info = conn.activeNetworkInfo
                    if (info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI) {
                        isWifi = true
                    }
                }

                if (!isWifi) {
                    //无wifi
                    UpdateUtils.reportError(2001)
                    return
                }
            } else {
                var isNetwork = false
                val conn = AppContextHolder.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

                if (conn != null) {
                    val info = conn.activeNetworkInfo
                    if (info != null && info.isConnected) {
                        isNetwork = true
                    }
                }

                if (!isNetwork) {
                    //无网络
                    UpdateUtils.reportError(2002)
                    return
                }
            }

            RequestUtils.logDebug("开始检查版本信息...")

            // An empty URL throws instead of being reported, so the exception reaches the caller
            // of checkUpdate.
            if (TextUtils.isEmpty(build.updateUrl)) {
                throw NullPointerException("[UpdateManager] : mUpdateUrl 不能为空")
            }

            val config = build.getImageLoader()
            val useGet = build.isUseGet
            val updateUrl = build.getUpdateUrl()
            val params = build.getParams()
            // The guard is per URL. A call made while a check for the same URL is still marked as
            // updating reports an error code and returns. The flag is set just below, before the
            // request is sent.
            if (UpdateUtils.isUpdating(updateUrl)) {
                //正在检查更新
                UpdateUtils.reportError(2003)
                return
            }
            UpdateUtils.setUpdating(updateUrl, true)

            // 如果使用get请求检查版本
            if (useGet) {
                build.httpService.requestUpdateWithParser(
                    updateUrl,
                    params,
                    UpdateCallback(config, updateUrl, build)
                )
            } else {
                build.httpService.requestUpdateWithCallback(
                    updateUrl,
                    params,
                    PostUpdateCallback(config, updateUrl, build)
                )
            }


        }

    }
}
