/*
 * Loads theme goods page by page for a topic and gathers every fetched page into one list, which
 * is republished through themeGoodsLiveData. A refresh resets page to 1 and clears the list before
 * fetching. Any other call appends the result for the current page. The public isLoading and
 * hasMore flags are there for a scrolling screen to check before asking for more.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ThemeApi
import app.network.NetworkClients
import com.blankj.utilcode.util.NetworkUtils
import com.sf.base.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.toast.unwrapOrShowDefaultError

class TabThemeViewModel : BaseLoadViewModel() {
    private val themeGoodsData = MutableLiveData<List<Theme.ThemeGoods>>()
    val themeGoodsLiveData = themeGoodsData
    private val totalCountData = MutableLiveData<Int>()
    val totalCount = totalCountData
    val topicsData= MutableLiveData<List<Theme.Topic>>()
    private val pageSize = 20
    var page = 1
    var hasMore = true
    var isLoading = false
    /**
     * Holds the pages gathered so far; this same list instance is posted to the LiveData after
     * each request.
     */
    private var themeGoodsList: ArrayList<Theme.ThemeGoods> = ArrayList()

    /**
     * Themes of every topic (topic id 0): [requestLatest] restarts at page 1, otherwise the
     * current page is appended.
     */
    fun requestThemes(requestLatest: Boolean) {
        requestThemes(0, requestLatest)
    }

    /**
     * 首次+下拉刷新或loadmore单独区分
     */
    fun requestThemes(topicId: Int,isRefresh: Boolean) {
        isLoading = true
        if (isRefresh) {
            page = 1
            if (themeGoodsList.isNotEmpty()) {
                themeGoodsList.clear()
            }
            //加载动画
            startLoadingCallback?.invoke()
            // When offline, a refresh stops here after the error callback. A load-more call skips
            // this check and goes straight to the request.
            if(!NetworkUtils.isConnected()){
                loadErrorCallback?.invoke()
                return
            }
        }
        viewModelScope.launch{
            val themeApi= NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java)
            val goodsList = unwrapOrShowDefaultError(themeApi.getThemeList(page = page,page_size=pageSize,topic_id = topicId))
            totalCountData.value=goodsList?.count
            // An empty page, or a null result from a failed request, sets hasMore to false; for
            // example, a page that returns 0 items ends paging.
            hasMore = goodsList?.listList?.isNotEmpty() == true
            goodsList?.listList?.let {
                if(it.isNotEmpty()){
                    themeGoodsList.addAll(it)
                }
            }
            //同步对livedata更新,必须在UI线程。与livedata对应
            withContext(Dispatchers.Main){
                //隐藏加载动画
                if(page==1){
                    loadCompleteCallback?.invoke()
                }
                themeGoodsData.value=themeGoodsList
                isLoading = false
            }
        }
    }
}
