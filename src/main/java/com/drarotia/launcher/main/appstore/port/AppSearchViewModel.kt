/*
 * Runs a paged app search through AppApi.searchApps for the given key and collects the results in
 * one list exposed as searchResults. A request on page 1 starts the list over, while later pages
 * are added to the end. A failure on a later page steps page back by one and shows an error toast.
 * A failure on page 1 calls onFirstPageFailed instead.
 */
package com.drarotia.launcher.main.appstore.port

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
import result.toast.showErrorToast

class AppSearchViewModel : ViewModel() {

    // Loading state
    var isLoading: Boolean = false

    // Apps data
    private val searchResultsLiveData = MutableLiveData<List<Sfgj.AppInfo>>()
    /**
     * The LiveData is set to this same list object after every page, so observers always get one
     * instance whose contents grow.
     */
    private val searchResultList = ArrayList<Sfgj.AppInfo>()

    // Observable search results
    val searchResults: LiveData<List<Sfgj.AppInfo>> = searchResultsLiveData

    // Keyword and Filter
    var searchKey: String? = null

    // Pagination
    var hasMore: Boolean = true
    var page: Int = 1

    // Called when the first page fails to load
    var onFirstPageFailed: (() -> Unit)? = null

    /**
     * The query comes from the key argument, not from searchKey.
     */
    fun requestSearchResult(key: String?) {
        viewModelScope.launch {
            val api = NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java)

            api.searchApps("all", page, key)
                .onSuccess {
                    // An empty page means there are no more results, so hasMore becomes false.
                    hasMore = body.appsList.isNotEmpty()

                    // Page 1 starts a new search, so old results are dropped: 20 results on page 1
                    // and then 15 on page 2 leave 35.
                    if (page == 1) {
                        searchResultList.clear()
                    }
                    body.appsList?.let {
                        searchResultList.addAll(it)
                    }
                    searchResultsLiveData.value = searchResultList
                }.onFailed {
                    // The step back means the next request asks for the failed page again. The
                    // toast is shown only when error is not null.
                    if (page > 1) {
                        page--
                        error?.showErrorToast()
                    } else {
                        onFirstPageFailed?.invoke()
                    }
                }

            // Runs once the result is handled, whichever branch ran.
            isLoading = false
        }
    }
}
