package com.drarotia.launcher.main.applight.appstore.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LightAppApi
import app.network.NetworkClients
import app.theme3.AppUtils2
import com.sf.base.LightAppOuterClass
import kotlinx.coroutines.launch

class LightAppItemViewModel : ViewModel() {

    var loading = false

    val apps = MutableLiveData<List<LightAppOuterClass.LightApp>>()
    /**
     * Same LiveData object as apps, not a separate stream.
     */
    val appsObservable: MutableLiveData<List<LightAppOuterClass.LightApp>> = apps

    var page = 1

    var category = ""

    var hasMore = true

    fun request() {
        viewModelScope.launch {
            val api = NetworkClients.RetrofitFactory.createPlainService(LightAppApi::class.java)
            val result = api.getLightAppsByType(category, page)
            val info = AppUtils2.getResultValue(result)

            // Only an empty page ends paging; a failed request leaves it open and gives its page
            // back, so the next load asks for that page again.
            hasMore = !(info?.appsList?.isEmpty() ?: false)
            if (info == null && page > 1) page--

            // Pages accumulate: each result is appended to a fresh copy of the current list, so
            // observers receive a new list instance rather than a mutated one.
            val list = (apps.value ?: arrayListOf()).toMutableList()
            info?.appsList?.let { list.addAll(it) }
            apps.value = list

            // Cleared only after the list has been published.
            loading = false
        }
    }
}
