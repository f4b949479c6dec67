/*
 * Holds the "mine" tab's wallpapers, themes and lock screens, and publishes each through a
 * read-only LiveData backed by a private or public mutable one. Wallpapers are fetched page by
 * page into wallpaperItems, and that same list instance is what wallpaperLiveData carries, so
 * in-place removals on the LiveData value also change wallpaperItems. Themes are built locally,
 * copied into SkinService's list for the current orientation and saved there as JSON. Deletions
 * call the server first and then adjust local lists. The static and dynamic "fill" calls top up
 * local records to 30 from the server before handing them to the wallpaper service.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clock.LockScreenItem
import app.clock.LockScreenMapper
import app.network.NetworkClients
import app.theme3.AppUtils2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.sf.base.Theme.MineTheme
import com.sf.base.Wallpapger.SFWallPapgerList
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.wallpaper.WallpaperCommand
import com.drarotia.launcher.service.wallpaper.WallpaperService
import api.ThemeApi
import api.WallpaperApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.garberix.CallResult
import result.toast.unwrapOrShowDefaultError

/**
 * 我的
 * ViewModel of the theme store's "mine" tab: the user's wallpapers, themes and lock screens.
 */
class TabMineViewModel : ViewModel() {
    /**
     * Set at the start of requestMineWallpaper and cleared only after a fetched page has been
     * published on the main thread.
     */
    var loading = false

    val wallpaperLiveData = MutableLiveData<List<SFWallpaper>>()
    val wallpaperData: LiveData<List<SFWallpaper>> get() = wallpaperLiveData

    val themeLiveData = MutableLiveData<List<MineTheme>>()
    val themeData: LiveData<List<MineTheme>> get() = themeLiveData
    var themeFirstLoad = true

    private val lockScreenLiveData = MutableLiveData<List<LockScreenItem>>()
    val lockScreenData: LiveData<List<LockScreenItem>> get() = lockScreenLiveData

    /**
     * Reset to 1 on refresh and sent as the page number of the wallpaper request.
     */
    var wallpaperPage = 1
    /**
     * Becomes false when the latest page came back null or empty.
     */
    var hasMoreWallpapers = true
    var wallpaperItems = ArrayList<SFWallpaper>()
    var themePage = 1
    /**
     * Starts at 1 and is not changed here, so while themePage is also 1, a non-refresh theme
     * request returns at once.
     */
    var themePageCount = 1
    val themeItems = ArrayList<MineTheme>()
    val lockScreenItems = ArrayList<LockScreenItem>()

    /**
     * A refresh resets the page and clears the accumulated list. When offline, it publishes the
     * now-empty list and skips the network entirely. Otherwise each page's items are appended to
     * wallpaperItems and the whole list is republished.
     */
    fun requestMineWallpaper(refresh: Boolean) {
        loading = true
        if (refresh) {
            wallpaperPage = 1
            if (wallpaperItems.isNotEmpty()) {
                wallpaperItems.clear()
            }
            if (!NetworkUtils.isConnected()) {
                wallpaperLiveData.value = wallpaperItems
                return
            }
        }

        //Get user's wallpaper list
        viewModelScope.launch {
            val requestResult = NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java).getMineWallpapers(wallpaperPage)
            // unwrapOrShowDefaultError yields null on failure, and the null-safe chain below then
            // adds nothing.
            val results = requestResult.unwrapOrShowDefaultError() as SFWallPapgerList?
            hasMoreWallpapers = results?.listList?.isNullOrEmpty() == false
            results?.listList?.let {
                if (it.isNotEmpty()) {
                    wallpaperItems.addAll(it)
                }
            }

            // Display results
            withContext(Dispatchers.Main) {
                // Publishes the same ArrayList instance each time, so observers receive the
                // accumulated list, not just the new page.
                wallpaperLiveData.value = wallpaperItems
                loading = false
            }
        }
    }

    /**
     * No server call is made for themes. On refresh, the list is rebuilt from two fixed entries,
     * so after refresh themeItems holds ids -7 then -6. The coroutine mirrors that list into
     * SkinService, persists it, then publishes it.
     */
    fun requestMineTheme(refresh: Boolean) {
        if (refresh) {
            themePage = 1
            if (themeItems.isNotEmpty()) {
                themeItems.clear()
            }
            themeItems.add(MineTheme.newBuilder().setId(-7).setTitle("U-Tap主题").setValidDays(-1).setLayoutName("theme_we_tap").build())
            themeItems.add(MineTheme.newBuilder().setId(-6).setTitle("简约主题").setValidDays(-1).setLayoutName("theme_1").build())
        } else {
            // Load-more stops once the current page reaches the known page count; otherwise it
            // advances the page before launching.
            if (themePage >= themePageCount) {
                return
            }
            themePage++
        }

        //Get user theme list
        viewModelScope.launch {
            themeFirstLoad = false
            // Orientation is read when the coroutine runs, and it selects both the SkinService
            // list and the preference key, keeping landscape and portrait lists separate.
            if (ScreenUtils.isLandscape()) {
                // 横屏
                SkinService.instance.landMineThemeList.run {
                    this.clear()
                    this.addAll(themeItems)
                }
                // Stores the serialized list so it can be read back under the landscape key.
                SPUtils.getInstance().put("KEY_LAND_MINE_THEME_LIST", Gson().toJson(SkinService.instance.landMineThemeList))
            } else {
                // 竖屏
                SkinService.instance.portMineThemeList.run {
                    this.clear()
                    this.addAll(themeItems)
                }
                SPUtils.getInstance().put("KEY_PORT_MINE_THEME_LIST", Gson().toJson(SkinService.instance.portMineThemeList))
            }

            withContext(Dispatchers.Main) {
                themeLiveData.value = themeItems
            }
        }
    }

    /**
     * Clears before launching, so the list stays empty until the response arrives. A null result
     * or null list still publishes the empty list.
     */
    fun requestMineLockScreen() {
        if (lockScreenItems.isNotEmpty()) {
            lockScreenItems.clear()
        }

        //Get user's lock screen list
        viewModelScope.launch {
            AppUtils2.getResultValue(NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java).getLockScreenUseList())?.let {
                it.listList?.let { themeList ->
                    lockScreenItems.addAll(LockScreenMapper.toLockScreenItems(themeList))
                }
            }

            // Assigned directly because viewModelScope dispatches on the main thread.
            lockScreenLiveData.value = lockScreenItems
        }
    }

    /**
     * Sends {"id": goodsId} as a JSON body. Only a CallResult.Success removes the theme from
     * themeItems and from the orientation's SkinService list and re-persists that list.
     * themeLiveData is not re-posted here, and the callback gets the success flag.
     */
    fun deleteTheme(theme: MineTheme, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            val jsonObject: MutableMap<String, Int> = HashMap()
            jsonObject["id"] = theme.goodsId
            val jsonObjStr = GsonUtils.toJson(jsonObject)
            val requestBody = AppUtils2.toJsonRequestBody(jsonObjStr)
            val requestResult = NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java).deleteMineTheme(requestBody)
            // Update the local data
            if (requestResult is CallResult.Success) {
            themeItems.remove(theme)
            if (ScreenUtils.isLandscape()) {
                //   横屏
                SkinService.instance.landMineThemeList.remove(theme)
                SPUtils.getInstance().put("KEY_LAND_MINE_THEME_LIST", Gson().toJson(SkinService.instance.landMineThemeList))
            } else {
                //   竖屏
                SkinService.instance.portMineThemeList.remove(theme)
                SPUtils.getInstance().put("KEY_PORT_MINE_THEME_LIST", Gson().toJson(SkinService.instance.portMineThemeList))
            }
            }
            result.invoke(requestResult is CallResult.Success)
        }
    }

    fun delete(wallpaper: SFWallpaper, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            val requestResult = NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java).deleteMineWallpaper(wallpaper.id)
            // Runs whatever the delete result was.
            WallpaperService.instance.toggleLoopWallpaper(wallpaper)

            // Update the local data
            val wallpapers = wallpaperLiveData.value ?: ArrayList()
            // The value is normally wallpaperItems, an ArrayList, so the cast holds. The fallback
            // is a fresh ArrayList. Removal uses equals, changes the list in place and posts no
            // new value.
            val list = wallpapers as MutableList<SFWallpaper>
            list.remove(wallpaper)
            result.invoke(requestResult is CallResult.Success)
        }
    }

    /** Deletes [wallpaper] on the server and from the loop and list; see [delete]. */
    fun deleteWallpaper(wallpaper: SFWallpaper, result: (Boolean) -> Unit) {
        delete(wallpaper, result)
    }

    /** Drops [wallpaper] from the cached list only; see [deleteCache]. */
    fun removeCachedWallpaper(wallpaper: SFWallpaper) {
        deleteCache(wallpaper)
    }

    /** Fills the mine static wallpaper buffer from [localRecordList]; see [requestStaticWallpaper]. */
    fun fillStaticWallpapers(localRecordList: List<SFWallpaper>) {
        requestStaticWallpaper(localRecordList)
    }

    /** Fills the mine dynamic wallpaper buffer from [localRecordList]; see [requestDynamicWallpaper]. */
    fun fillDynamicWallpapers(localRecordList: List<SFWallpaper>) {
        requestDynamicWallpaper(localRecordList)
    }

    /**
     * Unlike delete, this makes no server call and removes every entry with the same id, not only
     * an equal object.
     */
    fun deleteCache(wallpaper: SFWallpaper) {
        // Remove wallpaper from cache
        val wallpapers = wallpaperLiveData.value ?: ArrayList()
        val list = wallpapers as MutableList<SFWallpaper>
        list.removeAll { it.id == wallpaper.id }
    }

    /**
     * With 30 or more local records, the first 30 are saved with a null bottom id and nothing is
     * fetched.
     */
    fun requestStaticWallpaper(localRecordList: List<SFWallpaper>) {
        var bottomRemoteWallpaperId: String? = null
        val localWallpaperSize = localRecordList.size
        if (localWallpaperSize >= 30) {
            // Buffer usable, no need to fetch immediately.
            val cachedWallpapers = localRecordList.subList(0, 30)
            WallpaperService.instance.saveMineStaticWallpaper(bottomRemoteWallpaperId, cachedWallpapers)
            return
        }

        // Asks only for the shortfall. For example, 12 local records request 18 remote ones.
        val remoteWallpaperSize = 30 - localWallpaperSize
        viewModelScope.launch {
            // Fetch the missing wallpapers remotely.
            val response = NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java).getMineStaticWallpapers(remoteWallpaperSize)
            val list = response.unwrapOrShowDefaultError() as SFWallPapgerList?
            val cachedWallpapers = ArrayList<SFWallpaper>().apply {
                if (localWallpaperSize > 0) {
                    // Add local recorded wallpapers.
                    addAll(localRecordList)
                }

                // Add remote wallpapers.
                val remoteWallpapers = list?.listList ?: ArrayList()
                val tailIndex = remoteWallpapers.size
                if (tailIndex > 0) {
                    // Records the id of the last remote item. If the fetch fails or returns
                    // nothing, it stays null and only local records are saved.
                    remoteWallpapers[tailIndex - 1]?.let { bottomRemoteWallpaperId = it.id }
                    addAll(remoteWallpapers)
                }
            }
            WallpaperService.instance.saveMineStaticWallpaper(bottomRemoteWallpaperId, cachedWallpapers)
        }
    }

    /**
     * Same top-up to 30 as requestStaticWallpaper, but no bottom id is tracked and the result goes
     * to WallpaperCommand.
     */
    fun requestDynamicWallpaper(localRecordList: List<SFWallpaper>) {
        val localWallpaperSize = localRecordList.size
        if (localWallpaperSize >= 30) {
            WallpaperCommand.saveMineVideoWallpapers(localRecordList.subList(0, 30))
            return
        }

        // For example, 25 local records request 5 dynamic wallpapers from the server.
        val remoteWallpaperSize = 30 - localWallpaperSize
        viewModelScope.launch {
            // Fetch the missing wallpapers remotely.
            val response = NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java).getMineDynamicWallpapers(remoteWallpaperSize)
            val list = response.unwrapOrShowDefaultError() as SFWallPapgerList?
            val cachedWallpapers = ArrayList<SFWallpaper>().apply {
                if (localWallpaperSize > 0) {
                    // Add local recorded wallpapers.
                    addAll(localRecordList)
                }

                // Add remote wallpapers.
                val remoteWallpapers = list?.listList ?: ArrayList()
                val tailIndex = remoteWallpapers.size
                if (tailIndex > 0) {
                    addAll(remoteWallpapers)
                }
            }
            WallpaperCommand.saveMineVideoWallpapers(cachedWallpapers)
        }
    }
}
