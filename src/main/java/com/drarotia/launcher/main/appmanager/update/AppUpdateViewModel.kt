/*
 * Finds which installed apps have a newer version on the server and publishes that list through
 * LiveData. update() drops blank package names and splits the rest into groups of 20. It requests
 * all groups at once, merges the replies in group order and keeps each server app whose
 * versionCode is higher than the matching local one. launchUpdate() runs update() in
 * viewModelScope and keeps one update alive at a time through updateJob.
 */
package com.drarotia.launcher.main.appmanager.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AppApi
import com.sf.base.sfgj.Sfgj.AppInfo
import com.sf.base.sfgj.Sfgj.AppInfoList
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.network.NetworkClients
import result.toast.unwrapOrShowDefaultError

class AppUpdateViewModel : ViewModel() {
    val appListData = MutableLiveData<List<AppInfo>>()
    /**
     * Same object as appListData, not a copy, so observers of either see the same values.
     */
    val appList = appListData
    /**
     * Holds the running launchUpdate() job so the next call can cancel it.
     */
    var updateJob: Job? = null

    suspend fun update(locals: List<LocalAppInfo>) {
        coroutineScope {
            val appPackages = locals.mapNotNull { appInfo ->
                appInfo.pkg.takeIf { it.isNotEmpty() }
            }
            // This early return also keeps reduceRight below from running on an empty list, which
            // would throw.
            if (appPackages.isEmpty()) {
                appListData.value = emptyList()
                return@coroutineScope
            }

            // Query the server in batches of 20 packages
            appPackages.chunked(20)
                .run {
                    // One request per group, all started before any await, so they run
                    // concurrently. In coroutineScope, a failed request cancels its siblings.
                    // Example: 45 packages give groups of 20, 20 and 5, so three requests.
                    map {
                        async {
                            NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java)
                                .getAppsByPackages(it.joinToString(","))
                        }
                    }
                }
                .run {
                    map { it.await().unwrapOrShowDefaultError() }
                }
                .run {
                    // Folds from the right, so for replies a, b, c the result is a + (b + c),
                    // keeping server order.
                    val speedAppList = reduceRight { item, acc ->
                        return@reduceRight AppInfoList.newBuilder()
                            .addAllApps(item?.appsList ?: listOf())
                            .addAllApps(acc?.appsList ?: listOf())
                            .build()
                    }?.appsList
                    // Keep only apps whose server version is newer than the installed one
                    buildList {
                        speedAppList?.forEach { item ->
                            locals.find { it.pkg == item.packageName }?.let {
                                if (it.versionCode < item.versionCode) {
                                    add(item)
                                }
                            }
                        }
                    }
                }.let { appListData.value = it }
        }
    }

    /**
     * Runs [update] in the view model's scope on the main thread; a newer call cancels the one
     * still pending.
     */
    fun launchUpdate(locals: List<LocalAppInfo>) {
        // Cancelling first stops an older, slower run from overwriting a newer result.
        updateJob?.cancel()
        updateJob = viewModelScope.launch { update(locals) }
    }
}
