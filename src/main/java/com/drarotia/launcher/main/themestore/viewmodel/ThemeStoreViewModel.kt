/*
 * Fetches a Theme.NewCount from ThemeApi and exposes it through newCountData, which is the same
 * object as newCountLiveData.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ThemeApi
import app.network.NetworkClients
import com.sf.base.Theme
import kotlinx.coroutines.launch
import result.toast.unwrapOrShowDefaultError

class ThemeStoreViewModel : BaseLoadViewModel() {
    private val newCountLiveData = MutableLiveData<Theme.NewCount>()
    val newCountData: MutableLiveData<Theme.NewCount> = newCountLiveData
    fun requestNewCount() {
        viewModelScope.launch {
            NetworkClients.RetrofitFactory.createService(ThemeApi::class.java).getNewCount()
                .unwrapOrShowDefaultError()
                ?.apply {
                    newCountLiveData.value = this
                }
        }
    }


}
