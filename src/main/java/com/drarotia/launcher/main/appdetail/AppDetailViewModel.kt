/*
 * Loads one app's details over the network into LiveData that screens observe. Callers set
 * packageName or appId first, then call request, which fetches and stores the result.
 */
package com.drarotia.launcher.main.appdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AppApi
import com.sf.base.sfgj.Sfgj
import kotlinx.coroutines.launch
import app.network.NetworkClients
import result.toast.unwrapOrShowDefaultError

class AppDetailViewModel : ViewModel() {
    var packageName: String? = null
    var appId: String? = null
    val appInfoLiveData = MutableLiveData<Sfgj.AppInfo>()

    /**
     * Same object as appInfoLiveData, so observers of either name see the same value.
     */
    val appInfoData: MutableLiveData<Sfgj.AppInfo> = appInfoLiveData

    fun request() {
        viewModelScope.launch {
            appInfoLiveData.value = (NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java).let {
                // If packageName is null or empty, the lookup uses appId, or an empty string when
                // appId is also null. Otherwise packageName is used even if appId is set.
                if (packageName.isNullOrEmpty()) {
                    it.getAppDetailByPackage(appId.orEmpty())
                } else {
                    it.getAppDetail(packageName.orEmpty())
                }
            }).unwrapOrShowDefaultError()
        }
    }
}
