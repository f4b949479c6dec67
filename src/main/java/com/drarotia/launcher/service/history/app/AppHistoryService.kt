/*
 * Keeps a LiveData list of at most ten installed apps, built from stored usage records and filled
 * out from the installed-app list. saveUsage writes a record through the DAO, and both new usage
 * and each change of the installed-app LiveData recompute the list inside a coroutine. The result
 * is published to leastLocalApps on the main dispatcher. A single shared instance comes from the
 * companion's lazy holder, and observeLocalApps must be called for installed-app changes to
 * trigger refreshes.
 */
package com.drarotia.launcher.service.history.app

import androidx.lifecycle.MutableLiveData
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.history.app.bean.AppHistoryBean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import app.database.buildDatabase
import app.sort.AppHistoryUpdateTimeComparator
import apphistory.AppHistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppHistoryService {

    val dao: AppHistoryDao? by lazy {
        App.instance.buildDatabase().appHistoryDao
    }
    val leastLocalApps: MutableLiveData<List<LocalAppInfo>?> = MutableLiveData(null)

    private val maxCount = 10
    val pkgNames = arrayListOf<String>()

    fun observeLocalApps() {
        // observeForever has no lifecycle owner, so the observer stays registered and each
        // emission of the installed-app list starts a refresh.
        LocalAppService.getInstance().allAppsData.observeForever {
            CommonScope.scope().launch {
                refreshLeastLocalApp()
            }
        }
    }

    fun saveUsage(pkgName: String) {
        CommonScope.scope().launch {
            // Failures from the insert or the refresh are caught, leaving leastLocalApps at its
            // previous value.
            runCatching {
                dao?.insert(AppHistoryBean(pkgName, System.currentTimeMillis()))
                refreshLeastLocalApp()
            }
        }
    }

    // Recently used apps first, topped up with installed apps up to maxCount, without duplicates
    private suspend fun refreshLeastLocalApp() {
        val allApps = LocalAppService.getInstance().allAppsData.value
        val histories = dao
            ?.getAll()
            ?.sortedWith(AppHistoryUpdateTimeComparator<AppHistoryBean>())
        // If the DAO or the installed-app list is missing, this falls back to the first maxCount
        // installed apps, or to null when the installed-app list itself is null.
        val histApps = if (histories != null && allApps != null) {
            histories
                .mapNotNull { history -> allApps.find { it.pkg == history.pkgName } }
                .let { apps ->
                    if (apps.size < maxCount) {
                        // With 3 matched history apps, the first 7 installed apps are appended;
                        // any duplicates are dropped later, so the result can hold fewer than 10.
                        apps.plus(
                            allApps
                                .take(maxCount - apps.size)
                        )
                    } else {
                        apps.take(maxCount)
                    }
                }
        } else {
            allApps?.take(maxCount)
        }

        val result = histApps
            ?.distinctBy { it.pkg }

        // LiveData.value may only be set on the main thread.
        withContext(Dispatchers.Main) {
            leastLocalApps.value = result
        }
    }

    companion object InstanceHolder {
        /**
         * Renames the generated getter so it does not clash with the getInstance function on the
         * JVM.
         */
        @get:JvmName("instanceLazy")
        private val instance by lazy {
            AppHistoryService()
        }

        fun getInstance(): AppHistoryService {
            return instance
        }
    }

}
