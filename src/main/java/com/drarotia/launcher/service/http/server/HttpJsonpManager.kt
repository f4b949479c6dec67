/*
 * Fetches an app's details by id through a plain Retrofit service. When getResultValue yields a
 * value, it re-downloads that app and shows a long toast with its title; a RemoteException from
 * either step is only printed.
 */
package com.drarotia.launcher.service.http.server

import android.os.RemoteException
import api.AppApi
import app.network.NetworkClients
import app.theme3.AppUtils2
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.main.widgets.download.ex.reDownload
import com.drarotia.launcherv4.R
import kotlinx.coroutines.coroutineScope

class HttpJsonpManager {
    suspend fun requestAppInfo(id: String) {
        coroutineScope<Unit> {
            val result = NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java)
                .getAppDetail(id)
            AppUtils2.getResultValue(result)?.let {
                try {
                    it.reDownload()
                    ToastUtils.showLong(R.string.utilities_toast_push_info_begin_download, it.title)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
