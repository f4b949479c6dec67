/*
 * Fetches a daily quote over Retrofit and publishes it as LiveData. Each request call starts one
 * coroutine that creates the service, calls it and posts the result.
 */
package com.drarotia.launcher.main.home.plugins1.dayword.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.DayWordApi
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.launch
import app.network.NetworkClients
import result.toast.getDataOrNull

class DayWordViewModel : ViewModel() {

   val dayWord: MutableLiveData<DayWordEntity> = MutableLiveData()
    /**
     * This is the same object as dayWord, so observers of either name receive each value set here.
     */
    val liveDayWord:MutableLiveData<DayWordEntity> = dayWord

    fun request() {
        CommonScope.scope().launch {
            val service = NetworkClients.RetrofitFactory.createService(DayWordApi::class.java)
            val request = service.getDayWord()
            val orNull = request.getDataOrNull()
            // The result may be null, and it still replaces the current value for every observer.
            dayWord.value = orNull
        }
    }
}
