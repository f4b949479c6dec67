package com.drarotia.launcher.service.update.impl

import com.drarotia.launcher.base.tools.CommonScope
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.TreeMap
import updatecallback.ErrorCallback
import updatecallback.UpdateCallback
import app.update2.UpdateRequestCallback

/**
 * Delegates the update library's HTTP calls to coroutines on the shared scope and tracks at most
 * one download at a time.
 */
class OKHttpUpdateHttpService : UpdateRequestCallback {
    private var downloadJob: Job? = null

    override fun asyncGet(
        url: String,
        params: TreeMap<String, Any>,
        callBack: UpdateCallback
    ) {
        // The params map is not passed on; only the URL and callback reach the coroutine.
        CommonScope.a().launch {
            asyncGet(url, callBack)
        }
    }

    override fun requestUpdateWithCallback(
        url: String,
        params: TreeMap<String, Any>,
        callBack: ErrorCallback
    ) {
        // Always reports an error with a null cause, so this path never sends a request.
        callBack.onError(null)
    }

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        // Cancels the previous download first, so cancelUpdate can only stop the most recent one.
        downloadJob?.cancel()
        downloadJob = CommonScope.a().launch {
            downloadFile(url, path, fileName, callback)
        }
    }

    override fun cancelUpdate(url: String) {
        // The url argument is not checked; whichever download is current gets cancelled.
        downloadJob?.cancel()
    }
}
