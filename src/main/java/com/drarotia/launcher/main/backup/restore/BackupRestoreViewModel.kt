/*
 * Loads and restores backed-up apps. request() fetches the restorable app list through a plain
 * ToolsApi service and publishes it to appsLiveData. codeRestore() restores by code and passes the
 * unwrapped result to a callback. Both run in viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
package com.drarotia.launcher.main.backup.restore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ToolsApi
import app.network.NetworkClients
import app.theme3.AppUtils2
import com.sf.base.sfgj.Sfgj
import kotlinx.coroutines.launch
import result.toast.unwrapOrShowDefaultError

class BackupRestoreViewModel : ViewModel() {

    val appsLiveData = MutableLiveData<List<Sfgj.AppInfo>>()

    /**
     * apps and appsLiveDataRef point to the same MutableLiveData object, so observers of any of
     * the three see the same updates.
     */
    val apps = appsLiveData

    val appsLiveDataRef = appsLiveData

    var isRestoring = false

    fun codeRestore(code: String, result: (apps: Sfgj.AppInfoList?) -> Unit) {
        viewModelScope.launch {
            val service = NetworkClients.RetrofitFactory.createPlainService(ToolsApi::class.java)
            val resp = service.restoreAppsByCode(code)
            val value = AppUtils2.getResultValue(resp)
            // isRestoring is reset before the callback runs, so the callback already sees false.
            isRestoring = false
            result.invoke(value)
        }
    }

    fun request() {
        viewModelScope.launch {
            val service = NetworkClients.RetrofitFactory.createPlainService(ToolsApi::class.java)
            val resp = service.getRestoreApps()
            val value = unwrapOrShowDefaultError(resp)
            // A null response value sets the list to null rather than leaving the old list.
            appsLiveData.value = value?.appsList
        }
    }
}
