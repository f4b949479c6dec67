/*
 * Fetches a fortune for a birth value and gender through a Retrofit-created FortuneApi service and
 * publishes the result to fortuneData, where observers read it.
 */
package com.drarotia.launcher.main.home.plugins1.fortune.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import api.FortuneApi

import com.drarotia.launcher.base.tools.CommonScope

import kotlinx.coroutines.launch

import app.network.NetworkClients

import result.toast.getDataOrNull

class FortuneViewModel : ViewModel() {

    private val _fortuneLiveData = MutableLiveData<FortuneEntity>()
    val fortuneData: MutableLiveData<FortuneEntity> = _fortuneLiveData

    fun request(birth: Long?, gender: String?) {
        CommonScope.scope().launch {
            // Both inputs must be present; if either is null, the coroutine ends without a request
            // and fortuneData keeps its previous value.
            birth ?: return@launch
            gender ?: return@launch
            _fortuneLiveData.value = NetworkClients.RetrofitFactory.createService(FortuneApi::class.java)
                .getFortune(birth, gender).getDataOrNull()
        }
    }
}
