/*
 * Loads a remote wallpaper list page by page and publishes the accumulated results through
 * LiveData. Each call to requestWallpapers either restarts at page 1 or continues at the current
 * page. A reset clears the buffer and fires the start callback, and it stops early with the error
 * callback when there is no connection. The coroutine builds the query from category, keyword,
 * themeId and filterType, appends the returned items and updates hasMore. It then fires the
 * complete callback for page 1 and posts the buffer on the main thread; page itself is never
 * advanced in this class.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.main.themestore.viewmodel.BaseLoadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.NetworkClients
import api.WallpaperApi
import result.toast.getDataOrNull

class WallpaperItemViewModel : BaseLoadViewModel() {

    /**
     * 当前是否正在请求网络
     */
    private var loading = false

    /** Whether a page request is still running; load-more waits for it. */
    val isLoading: Boolean
        get() = loading

    /**
     * 搜索的关键词
     */
    var keyword: String? = null

    /**
     * 通过liveData把请求结果暴露出去
     */
    private val _wallpapersLiveData = MutableLiveData<List<SFWallpaper>>()
    /**
     * Every post hands out wallpaperItems itself, so observers receive the same list object that
     * later pages keep appending to.
     */
    val wallpapersLiveData: MutableLiveData<List<SFWallpaper>> = _wallpapersLiveData

    /**
     * 当前页码
     */
    var page = 1

    /**
     * 是否还有更多
     */
    var hasMore = true

    /**
     * 获取那个主题的壁纸id，"-1"表示不限
     */
    var themeId: String? = "-1"

    /**
     * 壁纸分类（默认"1"）
     */
    var category: String? = "1"

    /**
     * 筛选类型，"all"（默认）表示不筛选
     */
    var filterType: String? = "all"

    /**
     * 当前适配器数据源
     */
    private val wallpaperItems = ArrayList<SFWallpaper>()

    /**
     * 请求壁纸列表，reset为true时从第一页重新加载
     */
    fun requestWallpapers(reset: Boolean) {
        // The flag is raised before the reset branch and is lowered on the main thread after
        // a response is posted, or when a reset finds no connection.
        loading = true
        if (reset) {
            page = 1
            if (wallpaperItems.isNotEmpty()) {
                wallpaperItems.clear()
            }
            startLoadingCallback?.invoke()
            // Connectivity is checked only on a reset; load-more calls go straight to the request.
            if (!NetworkUtils.isConnected()) {
                loadErrorCallback?.invoke()
                loading = false
                return
            }
        }
        // A missing key reads as false, so devices that never stored the flag count as lacking
        // hardware decoding.
        val hardwareDecoderOK = SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")
        var isSupport = true

        // 硬解加速属性不支持或者支持但为false，适配低版本
        if (!hardwareDecoderOK) {
            // Only API 24 and 25 (Android 7.0 and 7.1) without the flag end up with isSupport
            // false; every other version keeps it true.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                isSupport = false
            }
        }

        // 如果是7.0、7.1且不支持硬解，自动请求主题"0"的壁纸
        if (!isSupport) {
            // The field itself is overwritten, so the "0" theme also stays in effect for all later
            // requests from this instance.
            themeId = "0"
        }

        viewModelScope.launch {
            val service = NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java)

            // The "-1" theme and the "all" filter are sent as null; any other value is passed
            // through unchanged.
            val result = service.getWallpapers(category, keyword, themeId.let {
                if (it == "-1") {
                    null
                } else {
                    it
                }
            }, filterType.let {
                if (it == "all") {
                    null
                } else {
                    it
                }
            }, page
            )

            val list = result.getDataOrNull()
            // A failed call yields a null list, which sets hasMore to false exactly as an empty
            // page does.
            hasMore = list?.listList?.isNotEmpty() == true
            list?.listList?.let {
                if (it.isNotEmpty()) {
                    wallpaperItems.addAll(it)
                }
            }
            withContext(Dispatchers.Main) {
                // Only the first page signals completion, which ends the loading state started by
                // the reset.
                if (page == 1) {
                    loadCompleteCallback?.invoke()
                }

                _wallpapersLiveData.value = wallpaperItems
                loading = false
            }
        }
    }
}
