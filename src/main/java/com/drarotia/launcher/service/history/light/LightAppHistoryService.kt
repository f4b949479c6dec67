/*
 * Keeps a history of opened light apps in a local database and publishes it, sorted, through
 * liveHistory. saveApp and refreshDetail both write under dbMutex and then call
 * refreshLeastLocalApp, which reloads the table and posts the list on the main thread. initHistory
 * must load the list first, because refreshDetail returns early while liveHistory is still null.
 */
package com.drarotia.launcher.service.history.light

import androidx.lifecycle.MutableLiveData
import app.database.buildDatabase
import app.db.history.LightAppHistoryDao
import app.history.LightAppHistoryComparator
import app.network.NetworkClients
import api.LightAppApi
import com.sf.base.LightAppOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean
import net.garberix.CallResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LightAppHistoryService {
    companion object {
        /**
         * One shared instance, built on first access.
         */
        val instance by lazy {
            LightAppHistoryService()
        }
    }

    /**
     * Holds the running refresh, so a call to refreshDetail while one is still active returns at
     * once.
     */
    private var refreshJob: Job? = null
    /**
     * Stops a saveApp insert from running between the delete and the reinsert in refreshDetail.
     */
    private val dbMutex = Mutex()
    /**
     * If this is null, every database step is skipped and the history is published as null.
     */
    private val dao: LightAppHistoryDao? by lazy {
        App.instance.buildDatabase().lightAppHistoryDao
    }
    /**
     * Null until the first load finishes, which also blocks refreshDetail.
     */
    val liveHistory = MutableLiveData<List<LightAppOuterClass.LightApp>?>(null)

    fun initHistory() {
        CommonScope.scope().launch {
            refreshLeastLocalApp()
        }
    }

    private fun toHistoryBean(app: LightAppOuterClass.LightApp, updateTime: Long): LightAppHistoryBean {
        // Copies the app's fields into the bean; updateTime comes from the caller, not from the
        // app.
        return LightAppHistoryBean(app.id, app.name, app.description, app.icon, app.type, app.url, app.showMode, updateTime)
    }

    private suspend fun refreshLeastLocalApp() {
        // A null dao gives a null list here, which replaces whatever liveHistory held before.
        val history = dao?.getAll()?.sortedWith(LightAppHistoryComparator())?.map {
            LightAppOuterClass.LightApp.newBuilder()
                .setId(it.id)
                .setName(it.name)
                .setDescription(it.desc)
                .setIcon(it.icon)
                .setType(it.type)
                .setUrl(it.url)
                .setShowMode(it.showMode)
                .build()
        }
        // Switches to the main thread because setting a LiveData value is only allowed there.
        withContext(Dispatchers.Main) {
            liveHistory.value = history
        }
    }

    fun refreshDetail() {
        if (refreshJob?.isActive == true) return
        refreshJob = CommonScope.scope().launch {
            val localData = dao?.getAll() ?: return@launch
            val currentHistory = liveHistory.value ?: return@launch
            // Uses the first 50 ids in display order; an empty history ends the refresh.
            val lightAppIds = currentHistory.map { it.id }.take(50).takeIf { it.isNotEmpty() } ?: return@launch
            val ids = lightAppIds.joinToString(",")
            // The ids go to the server as one joined string, for example "a,b".
            val idsToLightAppMap = NetworkClients.RetrofitFactory.createPlainService(LightAppApi::class.java).getLightAppsByIds(ids)
            if (idsToLightAppMap is CallResult.Success) {
                // Only apps the server returns that also exist locally are written back, each
                // keeping its stored updateTime, along with rows saved while the request ran;
                // every other row, including any beyond the first 50, is dropped.
                dbMutex.withLock {
                    // Reads the table again inside the lock so that rows saved during the request
                    // are seen.
                    val latestData = dao?.getAll() ?: localData
                    dao?.deleteAll()
                    val lightApps = idsToLightAppMap.body.appsList
                    val insertList = ArrayList<LightAppHistoryBean>()
                    lightApps.forEach {
                        latestData.firstOrNull { latest ->
                            latest.id == it.id
                        }?.let { bean ->
                            insertList += toHistoryBean(it, bean.updateTime)
                        }
                    }
                    // Keeps rows that were not in the first snapshot and that the server list has
                    // not already added.
                    latestData.filter { latest ->
                        localData.none { it.id == latest.id } && insertList.none { it.id == latest.id }
                    }.forEach { insertList += it }
                    if (insertList.isNotEmpty()) {
                        dao?.insertAll(insertList)
                    }
                }
                // Runs only after a successful response and after the lock is released.
                refreshLeastLocalApp()
            }
        }
    }

    fun saveApp(app: LightAppOuterClass.LightApp) {
        CommonScope.scope().launch {
            dbMutex.withLock {
                // Stamps the app with the current time, so it becomes the newest entry in the
                // history.
                dao?.insert(toHistoryBean(app, System.currentTimeMillis()))
            }
            refreshLeastLocalApp()
        }
    }
}
