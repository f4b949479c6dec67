/*
 * Loads app store data from the network into three LiveData holders: top banners, recommended apps
 * and rankings. Each request method starts a coroutine in viewModelScope, creates the AppApi
 * service and unwraps the response with getResultValue. It stores the list only when both the
 * unwrapped result and its list are non-null; otherwise observers keep the previous value.
 */
package com.drarotia.launcher.main.appstore.port

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import api.AppApi
import app.network.NetworkClients
import app.theme3.getResultValue
import com.sf.base.sfgj.Sfgj
import kotlinx.coroutines.launch

/**
 * 应用商店 ViewModel
 */
class AppStoreViewModel : ViewModel() {

    // Top Banners
    private val topBannerData = MutableLiveData<List<Sfgj.AppRecommend>>()
    /**
     * The public property is the same object as the private one, so values set by the request
     * methods reach its observers.
     */
    val topBanners: MutableLiveData<List<Sfgj.AppRecommend>> = topBannerData

    private val recommendData = MutableLiveData<List<Sfgj.AppRecommend>>()
    val recommendApps: MutableLiveData<List<Sfgj.AppRecommend>> = recommendData

    private val rankingData = MutableLiveData<List<Sfgj.AppRanking>>()
    val rankings: MutableLiveData<List<Sfgj.AppRanking>> = rankingData



    fun requestRank(){
        viewModelScope.launch {
            val rankList = NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java)
                .getAppRanking()
                .getResultValue<Sfgj.AppRankingList>()
            rankList?.listList?.let {
                rankingData.value = it
            }
        }
    }

    fun requestRecommendList(){
        viewModelScope.launch {
            val recommendApps = NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java)
                .getRecommendedApps("app")
                .getResultValue<Sfgj.AppRecommendList>()
            recommendApps?.appsList?.let {
                recommendData.value = it
            }
        }
    }

    fun requestTopBanner(){
        viewModelScope.launch {
            val topBanners = NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java)
                .getRecommendedApps("img")
                .getResultValue<Sfgj.AppRecommendList>()
            topBanners?.appsList?.let {
                topBannerData.value = it
            }
        }
    }

}
