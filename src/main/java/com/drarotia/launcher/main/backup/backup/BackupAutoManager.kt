/*
 * Uploads the package names of the user's installed apps as a backup, but only while the user is
 * logged in and the "key_backup_auto" preference is on. init registers a permanent observer, so
 * every change to the local app list triggers an upload. It then runs the same upload once
 * straight away for the current list. Both paths check the login state and the preference at the
 * moment each upload starts.
 */
package com.drarotia.launcher.main.backup.backup

import android.app.Application
import api.ToolsApi
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import kotlinx.coroutines.launch
import app.network.NetworkClients
import app.theme3.getResultValue

object BackupAutoManager {
    // 本地应用列表变化时自动备份
    fun init(app: Application) {
        LocalAppService.getInstance().userAppsData.observeForever {
            if (AccountService.getInstance().isLoggedIn()
                && SPUtils.getInstance().getBoolean("key_backup_auto", false)
            ) CommonScope.scope().launch {
                // The list is read again inside the coroutine rather than taken from the observed
                // value. joinToString uses its default ", " separator, giving for example "a.b,
                // c.d". A null list skips the request.
                LocalAppService.getInstance().userAppsData.value?.joinToString { it.pkg }
                    ?.let {
                        NetworkClients.RetrofitFactory.createPlainService(ToolsApi::class.java)
                            .backupApps(it).getResultValue()
                    }

            }
        }

        if (AccountService.getInstance().isLoggedIn()
            && SPUtils.getInstance().getBoolean("key_backup_auto", false)
        ) CommonScope.scope().launch {
            LocalAppService.getInstance().userAppsData.value?.joinToString { it.pkg }?.let {
                NetworkClients.RetrofitFactory.createPlainService(ToolsApi::class.java)
                    .backupApps(it).getResultValue()
            }
        }
    }
}
