/*
 * Holds the light app category list in LiveData for the store fragment. request() fetches the
 * categories in viewModelScope and publishes the result, or null on failure.
 */
package com.drarotia.launcher.main.applight.appstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LightAppApi
import app.network.NetworkClients
import com.sf.base.LightAppOuterClass.LightAppType
import kotlinx.coroutines.launch
import result.toast.unwrapOrShowDefaultError

class LightAppViewModel : ViewModel() {
    /**
     * Public and mutable so the fragment can publish its own fetch result here.
     */
    val mutableTypes = MutableLiveData<List<LightAppType>>()
    /**
     * Read-only view that observers subscribe to.
     */
    val types: LiveData<List<LightAppType>> = mutableTypes

    /**
     * Loads the light app categories. A failed request shows the error and publishes null.
     */
    fun request() {
        viewModelScope.launch {
            val types = NetworkClients.RetrofitFactory.createPlainService(
                LightAppApi::class.java
            ).getLightAppTypes().unwrapOrShowDefaultError()
            // Setting value requires the main thread, which viewModelScope's default dispatcher
            // provides.
            mutableTypes.value = types?.typesList
        }
    }
}
