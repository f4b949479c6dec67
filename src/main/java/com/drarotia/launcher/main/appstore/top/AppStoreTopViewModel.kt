/*
 * Fetches the hot-apps list when request is called and publishes it to observers through
 * hotTypeAppsData; if no result comes back, it calls the caller's error callback instead.
 */
package com.drarotia.launcher.main.appstore.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AppApi
import com.sf.base.sfgj.Sfgj
import kotlinx.coroutines.launch
import app.network.NetworkClients
import app.theme3.getResultValue

class AppStoreTopViewModel : ViewModel() {
    val hotTypeApps = MutableLiveData<List<Sfgj.HotTypeApps>>()
    val hotTypeAppsData: LiveData<List<Sfgj.HotTypeApps>> = hotTypeApps

    fun request(handleError: () -> Unit) {
        viewModelScope.launch {
            val api = NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java)
            // A null result from getResultValue falls through to handleError. A non-null one
            // replaces the whole list with its hotAppsList.
            api.getHotApps().getResultValue<Sfgj.HotApps>()?.let {
                hotTypeApps.value = it.hotAppsList
            } ?: handleError()
        }
    }
}
