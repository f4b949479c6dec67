/*
 * Pages through the wallpapers of one topic category and publishes the accumulated list. request
 * either restarts at page 1 or moves to the next page while hasMore is set. The aspect ratio sent
 * with each query is read from SPUtils according to screen orientation, and each response decides
 * whether paging may continue.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.WallpaperApi
import app.network.NetworkClients
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Wallpapger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.toast.unwrapOrShowDefaultError

class TopicWallpaperViewModel : ViewModel() {
    var wallpapers = arrayListOf<Wallpapger.SFWallpaper>()
    private val wallpapersLiveData = MutableLiveData<List<Wallpapger.SFWallpaper>>()
    val wallpaperListLiveData = wallpapersLiveData
    var page = 1
    var hasMore = false
    var categoryId = -1

    fun request(refresh: Boolean) {
        when (refresh) {
            true -> {
                page = 1
                if (wallpapers.isNotEmpty()) wallpapers.clear()
            }
            false -> {
                // hasMore starts false, so a non-refresh call before any successful load does
                // nothing.
                if (!hasMore) return
                ++page
            }
        }
        // Landscape reads key ratio with default 16:9; portrait reads bsp_ratio with default 9:16.
        val ratio = SPUtils.getInstance().getString(
            if (ScreenUtils.isLandscape()) "ratio"
            else "bsp_ratio"
            , if (ScreenUtils.isLandscape()) "16:9"
            else "9:16"
        )
        viewModelScope.launch {
            val result = NetworkClients.RetrofitFactory.createService(WallpaperApi::class.java)
                .getTopicWallpapers(categoryId, page, ratio)
                .unwrapOrShowDefaultError()
            // Reset first so that an empty or failed page stops paging. For example, if page 2
            // returns no items, hasMore stays false and the next non-refresh call returns early.
            hasMore = false
            result?.apply {
                if (listList != null && listList.isNotEmpty()) {
                    hasMore = true
                    wallpapers.addAll(listList)
                }
            }
            withContext(Dispatchers.Main) { wallpapersLiveData.value = wallpapers }
        }

    }


}
