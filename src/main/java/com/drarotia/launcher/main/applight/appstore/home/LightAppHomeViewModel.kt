/*
 * Builds the light-app home list from the user's history plus a "hot" list fetched from the
 * server, published through apps. request() stores the fetched list in cachedApps, then
 * mergeWithHistory puts history first and appends hot apps whose ids are not in it; request(owner)
 * also re-merges on each history change.
 */
package com.drarotia.launcher.main.applight.appstore.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LightAppApi
import com.sf.base.LightAppOuterClass
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import kotlinx.coroutines.launch
import app.network.NetworkClients.RetrofitFactory
import app.theme3.getResultValue

class LightAppHomeViewModel : ViewModel() {

    /**
     * apps exposes this same instance, so writes from mergeWithHistory reach its observers.
     */
    private val mutableApps: MutableLiveData<List<LightAppOuterClass.LightApp>> = MutableLiveData()
    val apps: MutableLiveData<List<LightAppOuterClass.LightApp>> = mutableApps

    /**
     * Last hot list from the server, kept so a history change can be merged without another
     * request.
     */
    private val cachedApps = ArrayList<LightAppOuterClass.LightApp>()

    companion object {

        /**
         * 合并服务端信息和历史信息
         */
        fun LightAppHomeViewModel.mergeWithHistory() {
            val merged = mutableApps
            val newApps = ArrayList<LightAppOuterClass.LightApp>()

            val history = LightAppHistoryService.instance.liveHistory.value
            if (history != null) {
                newApps.addAll(history)
            }

            // The filter finishes before addAll, so each hot app is checked against history only:
            // history [A, B] and hot [B, C] give [A, B, C].
            newApps.addAll(
                cachedApps.filter { hotApp ->
                    !newApps.any { historyApp -> historyApp.id == hotApp.id }
                }
            )

            merged.value = newApps
        }

    }

    /**
     * 请求服务端
     */
    fun request() {
        viewModelScope.launch {
            RetrofitFactory.createPlainService(LightAppApi::class.java)
                .getLightAppsByEvent("hot")
                .getResultValue()
                .also {
                    // Clearing first means a null result leaves only the history in the merged
                    // list.
                    cachedApps.clear()
                    if (it != null) cachedApps.addAll(it.appsList ?: emptyList())
                    mergeWithHistory()
                }
        }
    }

    /**
     * Requests the hot list and refreshes the history's details, and merges the two again each time
     * the history changes while [owner] is alive.
     */
    fun request(owner: LifecycleOwner) {
        val onHistory = LightAppHomeViewModelRequestOnSuccess(this)
        // The observer stops when owner is destroyed.
        LightAppHistoryService.instance.liveHistory.observe(owner) { onHistory(it ?: emptyList()) }
        // the history's names, icons and urls are brought up to date from the server (apps_by_ids)
        LightAppHistoryService.instance.refreshDetail()
        request()
    }


}
