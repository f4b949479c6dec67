/*
 * Sends the selected apps' package names to the tools API, either to back them up or to get a
 * share code, and reports the outcome through callbacks. The share code is also published through
 * shareCodeData and stored in a companion field. Because of that field, a new instance starts with
 * the last code obtained in the same process.
 */
package com.drarotia.launcher.main.backup.backup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ToolsApi
import com.sf.base.Result
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R
import kotlinx.coroutines.launch
import app.network.NetworkClients
import result.toast.unwrapOrShowError

class BackupViewModel : ViewModel() {
    val shareCode = MutableLiveData<String?>(lastShareCode)
    val shareCodeData: LiveData<String?> = shareCode
    var creatingShareCode = false
    companion object {
        /**
         * This field is shared by all instances. It starts empty and is only overwritten by a
         * non-null code.
         */
        var lastShareCode = ""
    }

    fun backup(select: List<LocalAppInfo>, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            NetworkClients.RetrofitFactory.createPlainService(ToolsApi::class.java).backupApps(
                select.joinToString { it.pkg }).unwrapOrShowError<Result.BaseSuccess>(R.string.backup_backup_result_failed)
                .run {
                    // A null unwrapped result counts as failure, so the callback gets false.
                    result(this != null)
                }
        }
    }

    fun createShareCode(select: List<LocalAppInfo>, result: (String?) -> Unit) {
        viewModelScope.launch {
            NetworkClients.RetrofitFactory.createPlainService(ToolsApi::class.java).getAppShareCode(
                select.joinToString { it.pkg })
                .unwrapOrShowError<Sfgj.AppShare>(R.string.backup_share_code_tip_failed_tip).apply {
                // The flag is cleared whether or not a code came back.
                creatingShareCode = false
                result(this?.code)
                shareCode.value = this?.code
                // return@apply leaves the block when the code is null. lastShareCode then keeps
                // its previous value, while shareCode has already been set to null.
                lastShareCode = this?.code ?: return@apply
            }
        }
    }
}
