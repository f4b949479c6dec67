/*
 * Checks for updates and downloads APK files for the update library, running each request as a
 * coroutine on the shared scope. The update check calls a Retrofit service, then on the main
 * thread gives the callback a Base64 copy of the response body and posts the parsed entity to one
 * of two LiveData holders on the upgrade service. A download streams the URL into a file on the IO
 * dispatcher and reports start, throttled progress, success or IOException through the callback on
 * the main thread. The downloadJob field is the only state shared between calls.
 */
package com.drarotia.launcher.service.update.impl

import app.network.ApiHost
import com.blankj.utilcode.util.EncodeUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.blankj.utilcode.util.FileUtils
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import app.network.NetworkClients
import app.update2.UpdateRequestCallback
import app.update2.callback.ErrorCallback
import app.update2.callback.UpdateCallback
import net.garberix.CallResult
import update.prompt.UpdateApi
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.TreeMap
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegates the update library's HTTP calls to coroutines on the shared scope and tracks at most
 * one download at a time.
 */
class OKHttpUpdateHttpService : UpdateRequestCallback {
    /**
     * Holds the latest download coroutine; each downloadApk call replaces it, and cancelUpdate
     * reads it.
     */
    private var downloadJob: Job? = null

    override fun requestUpdateWithParser(
        url: String,
        params: TreeMap<*, *>,
        callBack: UpdateCallback
    ) {
        // The params map is not passed on; only the URL and callback reach the coroutine.
        CommonScope.scope().launch {
            asyncGet(url, callBack)
        }
    }

    override fun requestUpdateWithCallback(
        url: String,
        params: TreeMap<*, *>,
        callBack: ErrorCallback
    ) {
        // Always reports an error with a null cause, so this path never sends a request.
        callBack.onError(null)
    }

    override fun downloadApk(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        // Cancels the previous download first, so cancelUpdate can only stop the most recent one.
        downloadJob?.cancel()
        downloadJob = CommonScope.scope().launch {
            download(url, path, fileName, callback)
        }
    }

    override fun cancelUpdate(url: String) {
        // The url argument is not checked; whichever download is current gets cancelled.
        downloadJob?.cancel()
    }

    /**
     * Map mode applies only when the URL exactly matches the base URL plus the map path; any other
     * URL is requested as given, with the device channel.
     */
    private suspend fun asyncGet(url: String, callBack: UpdateCallback) {

        // 地图模式下改用固定的升级地址和渠道
        val isMapMode = url == "${ApiHost.baseUrl}upgrade/map/mode"
        val updateApi = NetworkClients.RetrofitFactory.createService(UpdateApi::class.java)

        if (isMapMode) {
            updateApi.requestUpdate("${ApiHost.baseUrl}upgrade", "zzmsts")
        } else {
            updateApi.requestUpdate(url, DraroTiaDevice.channel)
        }.also {
            when (it) {
                is CallResult.Success -> {
                    withContext(Dispatchers.Main) {
                        // The callback gets the raw body Base64-encoded, while the entity below is
                        // parsed from the unencoded body.
                        callBack.onSuccess(EncodeUtils.base64Encode2String(it.body.toByteArray()))
                        val updateEntity = AppUpgradeParser.UpgradeConverter.toUpdateEntity(it.body)

                        if (isMapMode) {
                            // Map-mode results go to the pending holder and all others to the
                            // alias holder, so observers of one never see the other's check.
                            UpgradeService.instance.pendingUpdateLiveData.postValue(updateEntity)
                        } else {
                            UpgradeService.instance.updateLiveDataAlias.postValue(updateEntity)
                        }


                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        // Any non-success result that is not an ErrorResult reaches the callback
                        // as a null error.
                        callBack.onError((it as? CallResult.ErrorResult)?.error)
                    }
                }
            }
        }
    }

    /**
     * onStart always comes before the transfer, and only an IOException from the transfer becomes
     * onError.
     */
    private suspend fun download(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        withContext(Dispatchers.Main) {
            callback.onStart()
        }

        try {
            downloadFile(url, path, fileName, callback)
        } catch (e: IOException) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                callback.onError(e)
            }
        }

    }

    private suspend fun downloadFile(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        withContext(Dispatchers.IO) {
            val url = URL(url)
            val conn = url.openConnection()
            conn.connect()
            var `is` = conn.getInputStream()
            // The declared content length is the denominator for the progress fraction below.
            val fileSize: Long = conn.contentLength.toLong()
            val bis = BufferedInputStream(`is`, 8192)
            bis.use {

            // 确保 APK 的文件夹存在，不存在创建
            val tempFile = File(path, fileName)
            // Deletes any existing file at the target before writing, so each download starts from
            // an empty file.
            FileUtils.createFileByDeleteOldFile(tempFile)

            // 输出的文件流保存到本地文件
            FileOutputStream(tempFile).use { fos ->
            var realSize: Long = 0

            var len: Int
            val buf = ByteArray(4096)
            val startTime = System.currentTimeMillis()
            var counter = 1

            // 开始读取
            while (bis.read(buf).also { len = it } != -1) {
                realSize += len.toLong()

                // M 为单位，四舍五入取整
                val dm = (realSize / 1024.0.pow(2)).roundToInt()
                // Fraction of bytes received; for example, 3 MB read of a 12 MB file gives 0.25.
                val df = (realSize.toFloat() / fileSize.toFloat())

                // 更新进度条
                val deltaTime = System.currentTimeMillis() - startTime

                // counter starts at 1, so the first report comes on the first read after 1000 ms
                // and the next on the first read after 2000 ms. There is at most one report per
                // read, and a download that finishes within the first second reports no progress.
                if (deltaTime > counter * 1000)// 每秒更新一次
                {
                    withContext(Dispatchers.Main) {
                        callback.onProgress(df, fileSize)
                    }

                    counter++
                }

                fos.write(buf, 0, len)
            }

            // Success is reported once the read loop reaches end of stream, before the flush and
            // close that follow.
            withContext(Dispatchers.Main) {
                callback.onSuccess(tempFile)
            }

            // 关闭文件流
            fos.flush()
            fos.close()

            // 关闭输入流
            bis.close()
            }
            }
        }
    }


}
