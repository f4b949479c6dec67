/*
 * Keeps two wallpaper lists for a screen: the user's own wallpapers, fetched page by page and
 * accumulated, and a static list capped at 30 that is filled from local records first and topped
 * up from the network. Work runs in viewModelScope, and results are published through LiveData on
 * the main dispatcher. The paging state fields are shared across request calls, and request(true)
 * resets it before fetching. Deleting calls the server, toggles the wallpaper in WallpaperService,
 * drops it from the published list and reports success through a callback.
 */
package com.drarotia.launcher.main.wallpaper.local

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.WallpaperApi
import app.network.NetworkClients
import com.sf.base.Wallpapger
import com.drarotia.launcher.service.wallpaper.WallpaperService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.garberix.CallResult
import result.toast.unwrapOrShowDefaultError

class WallpaperLocalViewModel : ViewModel() {
    val staticWallpapers = MutableLiveData<List<Wallpapger.SFWallpaper>>()
    val staticWallpapersLive: MutableLiveData<List<Wallpapger.SFWallpaper>> = staticWallpapers

    val wallpapers = MutableLiveData<List<Wallpapger.SFWallpaper>?>()
    val wallpapersLive: MutableLiveData<List<Wallpapger.SFWallpaper>?> = wallpapers

    /**
     * loading is true from the start of request until the page is published; hasMore turns false
     * once a page comes back null or empty.
     */
    var loading: Boolean = false
    var page: Int = 1
    var hasMore: Boolean = true
    var loadedWallpapers = arrayListOf<Wallpapger.SFWallpaper>()

    fun request(refresh: Boolean) {
        loading = true
        if (refresh) {
            page = 1
            if (loadedWallpapers.isNotEmpty()) {
                loadedWallpapers.clear()
            }
        }
        viewModelScope.launch {
            val result = NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java).getMineWallpapers(page)
                .unwrapOrShowDefaultError()
            // A failed call unwraps to null, so hasMore becomes false, just as for an empty page.
            hasMore = !result?.listList.isNullOrEmpty()
            result?.listList?.let {
                if (it.isNotEmpty()) {
                    loadedWallpapers.addAll(it)
                }
            }
            withContext(Dispatchers.Main) {
                // The same ArrayList instance is published each time, so observers hold a list
                // that later pages append to.
                wallpapers.value = loadedWallpapers
                loading = false
            }
        }
    }

    /**
     * The callback gets true only for CallResult.Success, but the toggle and local removal run
     * whatever the response.
     */
    fun delete(wallpaper: Wallpapger.SFWallpaper, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            val response = NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java).deleteMineWallpaper(wallpaper.id)
            WallpaperService.instance.toggleLoopWallpaper(wallpaper)
            ((wallpapers.value ?: ArrayList()) as MutableList<Wallpapger.SFWallpaper>).remove(wallpaper)
            result(response is CallResult.Success)
        }
    }

    /**
     * Builds a predicate that matches by id, not by object equality.
     */
    private fun deleteCacheMatcher(wallpaper: Wallpapger.SFWallpaper) : (Wallpapger.SFWallpaper) -> Boolean {
        return {
            it.id == wallpaper.id
        }
    }

    fun requestStaticWallpaper(localRecordList: List<Wallpapger.SFWallpaper>) {
        viewModelScope.launch {
            val localRecordSize = localRecordList.size
            // With 40 local records only the first 30 are shown and no request is made; with 12,
            // the server is asked for 18.
            if (localRecordSize >= 30) {
                withContext(Dispatchers.Main) {
                    staticWallpapers.value = localRecordList.subList(fromIndex = 0, toIndex = 30)
                }
                return@launch
            }
            val result = NetworkClients.RetrofitFactory
                .createPlainService(WallpaperApi::class.java)
                .getMineStaticWallpapers(size = 30 - localRecordSize)
                .unwrapOrShowDefaultError()
                ?.listList.orEmpty()
            // Local records come first and fetched ones follow; a failed fetch leaves only the
            // local records.
            val concat = mutableListOf<Wallpapger.SFWallpaper>()
            if (localRecordSize > 0) {
                concat.addAll(localRecordList)
            }
            if (result.isNotEmpty()) {
                concat.addAll(result)
            }
            withContext(Dispatchers.Main) {
                staticWallpapers.value = concat
            }
        }
    }
}
