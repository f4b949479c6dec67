/*
 * Loads one page of apps for the current category and optional filter from AppApi and appends it
 * to a list that observers watch through appInfos or appInfosLiveData. Each request call starts a
 * coroutine in viewModelScope and asks for whatever page holds at that moment. Its result handling
 * updates hasMore, the list and page, then clears isLoading.
 */
package com.drarotia.launcher.main.appstore.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AppApi
import callresult.onFailed
import callresult.onSuccess
import com.sf.base.sfgj.Sfgj
import kotlinx.coroutines.launch
import app.network.NetworkClients

class AppStoreItemViewModel : ViewModel() {

    // Loading state
    var isLoading: Boolean = false

    // Apps data
    private val _appInfos = MutableLiveData<List<Sfgj.AppInfo>>()

    // Observable apps data
    val appInfos: MutableLiveData<List<Sfgj.AppInfo>> = _appInfos

    val appInfosLiveData: LiveData<List<Sfgj.AppInfo>>
        get() = _appInfos

    // Category and Filter
    var category: String = ""
    var appFilter: String? = null

    // Pagination
    var hasMore: Boolean = true
    var page = 1

    // Called when the first page fails to load
    var onFirstPageFailed: (() -> Unit)? = null

    fun request() {
        viewModelScope.launch {
            val api = NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java)

            api.getAppsByOrder(category, page, appFilter)
                .onSuccess {
                    // An empty page marks the end of the list, so hasMore turns false.
                    hasMore = body.appsList.isNotEmpty()
                    // A new list is built from the old one plus this page, so observers get a new
                    // reference: 20 held items and 15 new ones give 35.
                    _appInfos.value = (_appInfos.value ?: arrayListOf()).toMutableList().apply {
                        body.appsList?.let { addAll(it) }
                    }
                }.onFailed {
                    // A failed later page steps page back by one, so the next call asks for that
                    // page again. A failure on page 1 only fires the callback.
                    if (page > 1) {
                        page--
                    } else {
                        onFirstPageFailed?.invoke()
                    }
                }

            // Runs after the call and its handlers, on success or failure alike.
            isLoading = false
        }
    }
}
