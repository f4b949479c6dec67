/*
 * Loads the light apps for one event type and publishes them through LiveData, on a coroutine that
 * is cancelled with the view model. Callers set appType, then call request(). lightAppsView is a
 * read-only view of the same lightApps object.
 */
package com.drarotia.launcher.main.applight.appstore.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LightAppApi
import com.sf.base.LightAppOuterClass
import kotlinx.coroutines.launch
import app.network.NetworkClients
import result.toast.unwrapOrShowDefaultError

class LightAppEventViewModel : ViewModel() {

    val lightApps = MutableLiveData<List<LightAppOuterClass.LightApp>>()

    val lightAppsView: LiveData<List<LightAppOuterClass.LightApp>> = lightApps

    var appType = ""

    // query light apps
    fun request() {
        viewModelScope.launch {
            val lightAppsApi = NetworkClients.RetrofitFactory.createPlainService(LightAppApi::class.java)
            // When the unwrapped result is null, observers get an empty list instead of null, so a
            // failed load still replaces the old data.
            lightApps.value = lightAppsApi.getLightAppsByEvent(appType)
                    .unwrapOrShowDefaultError()?.appsList ?: arrayListOf()
        }
    }

}
