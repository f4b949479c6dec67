/*
 * Carries out wallpaper commands: it turns the video or static rotation on or off, steps to the
 * next or previous stored wallpaper, and fills the local tables with up to 30 wallpapers per
 * orientation. The "key_loop_type" preference records the rotation mode: 1 for video files, 2 for
 * static, 0 when turned off. Bus events announce each change, and a manual switch reads the mode
 * and turns the active rotation off first. The init methods skip work when the table already has a
 * row for the current orientation, take matching entries from the service's loop list, and fetch
 * the rest from the wallpaper API. Video saves run under a lock on this object because the shared
 * landscape field both filters old rows and tags new ones.
 */
package com.drarotia.launcher.service.wallpaper

import api.WallpaperApi
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Wallpapger
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.system.log.logWallpaper
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity
import app.common.PermissionCallback
import app.geo.GeoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.NetworkClients
import result.toast.unwrapOrShowDefaultError
import app.storage.StoragePaths
import videoloop.VideoLoopStore

//来自指令的壁纸切换
object WallpaperCommand {

    /**
     * Index into the mine table used by switchStaticWallpaper; it persists between calls and is
     * clamped or wrapped to 0 there whenever it leaves the list's range.
     */
    var staticPosition = 0
    /**
     * Index into the video table used by switchDynamicWallpaper, with the same clamping and
     * wrapping rules as staticPosition.
     */
    var dynamicPosition = 0

    var loopEnabled: Boolean = false

    /**
     * 设置动态轮询壁纸
     */
    fun commandDynamicLoop(loop: Boolean) {
        // The mode is written before the permission check, so it reads 1 even while the permission
        // request is pending or after it is refused.
        if (loop) {
            SPUtils.getInstance().put("key_loop_type", 1)
            // Runs either at once or from the permission callback; nothing is loaded or posted
            // when the wallpaper directory has no recent files, and only the log records that.
            val granded = {
                val videoLoopList =
                    GeoUtils.listRecentFiles(StoragePaths.currentWallpaperDir)
                            .takeIf { it.isNotEmpty() }
                            ?.apply {
                                // The list is stored before the sticky event is posted, so a
                                // subscriber that reacts to the event finds the new list.
                                VideoLoopStore.setList(this)
                                BusUtils.postSticky("key_switch_video_loop")
                            }
                logWallpaper(
                    if (videoLoopList.isNullOrEmpty()) {
                        "AI指令开启动态轮播列表为空，不开启"
                    } else {
                        "AI指令动态轮播列表不为空，开启"
                    }
                )

            }
            // With storage already granted the loader runs synchronously on the caller's thread;
            // otherwise it runs only if the user grants the request.
            if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                granded()
            } else {
                PermissionUtils.permissionGroup(PermissionConstants.STORAGE)
                    .callback(PermissionCallback(granded)).request()
            }
        } else {
            // Turning off posts the same sticky event as turning on, so subscribers have to read
            // "key_loop_type" to tell the two apart.
            SPUtils.getInstance().put("key_loop_type", 0)
            BusUtils.postSticky("key_switch_video_loop")
        }
    }

    /**
     * 设置静态壁纸轮询
     */
    fun setStaticLoop(loop: Boolean) {
        // Unlike the video rotation, static rotation passes its on/off state both as the event
        // payload and in the service's loopEnabled flag.
        if (loop) {
            SPUtils.getInstance().put("key_loop_type", 2)
            LogUtils.d("壁纸开始轮播l---")

            // The flag is set before the event is posted, so a handler of "key_switch_loop" sees
            // the matching service state.
            WallpaperService.instance.loopEnabled = true
            BusUtils.post("key_switch_loop", true)

            logWallpaper("AI指令开启静态壁纸轮播")
        } else {
            SPUtils.getInstance().put("key_loop_type", 0)
            LogUtils.d("壁纸开始轮播l---")

            WallpaperService.instance.loopEnabled = false
            //关闭轮播
            BusUtils.post("key_switch_loop", false)
        }
    }

    /**
     * Orientation tag for video rows; saveVideoWallpapers writes it into each entity and
     * persistMineVideoWallpapers filters by it, so writers set it only inside the object lock.
     */
    var landscape = true

    /**
     * Converts wallpapers into video rows tagged with the current landscape value; the caller must
     * set that field first.
     */
    fun saveVideoWallpapers(wallpapers: List<SFWallpaper>) {
        wallpapers.map {
            WallpaperVideoEntity(
                it.id,
                it.image.url,
                it.darkMode,
                landscape
            )
        }.toList().apply {
            // A failed insert is swallowed, so the call returns normally even when nothing was
            // stored.
            runCatching {
                WallpaperService.instance.videoDao.insertAll(this)
            }
        }
    }

    fun initDynamicWallpaper() {
        CommonScope.ioScope().launch {
            // A failed query gives null and is treated the same as an empty table, so the fill
            // goes ahead.
            val data = runCatching {
                WallpaperService.instance.videoDao.findScreenLand(ScreenUtils.isLandscape())
            }.getOrNull()
            if (data != null) {
                //代表数据库里面有数据
                return@launch
            }
            // Keeps only entries whose URL the file check accepts as video, in their order in the
            // service's loop list.
            val newList: List<SFWallpaper> =
                WallpaperService.instance.loopWallpaperList.filter {
                    GeoUtils.isVideoFile(it.image.url)
                }

            val size = newList.size
            //没有新壁纸，但是列表有老壁纸，需要继续填充
            if (size >= 30) {
                // persistMineVideoWallpapers filters by this field and saveVideoWallpapers tags
                // entities with it, so the orientation is read before the launch and set together
                // with the save under one lock.
                val land = ScreenUtils.isLandscape()
                CommonScope.ioScope().launch {
                    synchronized(this@WallpaperCommand) {
                        landscape = land
                        persistMineVideoWallpapers(newList.subList(0, 30))
                    }
                }
                return@launch
            }
            val apiService =
                NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java)
            // Requests only the missing count; for example, 12 local videos lead to a request for
            // 18, so the saved list tops out at 30.
            val result = apiService.getMineDynamicWallpapers(30 - size)
            val data2 = result.unwrapOrShowDefaultError()
            val slist = mutableListOf<SFWallpaper>()
            if (size > 0) {
                slist.addAll(newList)
            }
            // When the response is null or empty, the local videos are saved on their own, and an
            // empty list can reach persistMineVideoWallpapers.
            if ((data2?.listList ?: mutableListOf()).size > 0) {

                slist.addAll(data2?.listList ?: mutableListOf())
            }
            // The orientation is captured here, before the inner launch, in the same way as the
            // 30-entry branch above.
            val land = ScreenUtils.isLandscape()
            CommonScope.ioScope().launch {
                synchronized(this@WallpaperCommand) {
                    landscape = land
                    persistMineVideoWallpapers(slist)
                }
            }
        }
    }

    fun initStaticWallpaper() {
        CommonScope.ioScope().launch {
            val data = runCatching {
                WallpaperService.instance.mineDao.findScreenLand(ScreenUtils.isLandscape())
            }.getOrNull()
            // A stored row with an empty blur URL counts as missing, so the table is filled again.
            if (data != null && data.urlBlur.isNotEmpty()) {
                //代表数据库里面有数据
                return@launch
            }
            val newList: List<SFWallpaper> =
                WallpaperService.instance.loopWallpaperList.filter {
                    GeoUtils.isImageFile(it.image.url)
                }

            val size = newList.size
            //没有新壁纸，但是列表有老壁纸，需要继续填充
            if (size >= 30) {
                // This branch passes null as the first argument; the fetch branch below passes an
                // id, an empty string, or null.
                WallpaperService.instance.saveMineStaticWallpaper(
                    null,
                    newList.subList(0, 30)
                )
                return@launch
            }

            val apiService =
                NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java)
            // As in the video fill, 20 local images lead to a request for 10 more.
            val result = apiService.getMineStaticWallpapers(30 - size)
            val data2 = result.unwrapOrShowDefaultError()

            val slist = mutableListOf<SFWallpaper>()
            if (size > 0) {
                slist.addAll(newList)
            }
            // Stays null when the API returns nothing; otherwise it becomes the id of the last
            // fetched item, or "" when that item has no blur URL.
            var first: String? = null
            if ((data2?.listList ?: mutableListOf()).size > 0) {
                val get = (data2?.listList ?: mutableListOf()).last()
                first = if (get.image.urlBlur.isNullOrEmpty()) {
                    ""
                } else {
                    get.id
                }

                slist.addAll(data2?.listList ?: mutableListOf())
            }
            // Local images come first in the saved list, followed by the fetched ones.
            WallpaperService.instance.saveMineStaticWallpaper(first, slist)

        }
    }


    /**
     * 保存动态壁纸
     */
    fun saveMineVideoWallpaper(wallpapers: List<SFWallpaper>) {
        // Orientation is read on the caller's thread; the coroutine sets it on the shared field
        // only after it holds the lock.
        val land = ScreenUtils.isLandscape()

        CommonScope.ioScope().launch {
            // Holding the lock keeps another save from changing landscape between this call's
            // filter on existing rows and its tagging of new ones.
            synchronized(this@WallpaperCommand) {
                landscape = land
                persistMineVideoWallpapers(wallpapers)
            }
        }

    }

    /** Same as [saveMineVideoWallpaper]: stores the mine dynamic wallpapers for this orientation. */
    fun saveMineVideoWallpapers(wallpapers: List<SFWallpaper>) {
        saveMineVideoWallpaper(wallpapers)
    }

    /**
     * Must be called while holding the object lock with landscape already set, and only rows of
     * that orientation are compared or deleted.
     */
    private fun persistMineVideoWallpapers(wallpapers: List<SFWallpaper>) {
        //db中
        val dbData = runCatching {
            WallpaperService.instance.videoDao.getAll()
        }.getOrNull()?.filter { it.isScreenLand == landscape }

        //db没有数据
        if (dbData.isNullOrEmpty()) {
            saveVideoWallpapers(wallpapers)
        } else {
            runCatching {
                // Rows are replaced only when the count differs; 30 stored rows and 30 new
                // wallpapers leave the table unchanged even when the ids differ, while 25 new ones
                // replace all 30.
                if (dbData.size != wallpapers.size) {
                    // Deletion and re-insert share one runCatching, so a failed delete skips the
                    // save.
                    WallpaperService.instance.videoDao.deleteAll(ArrayList(dbData))
                    saveVideoWallpapers(wallpapers)
                }
            }
        }
    }

    fun switchDynamicWallpaper(isNext: Boolean) {
        LogUtils.d("switchDynamicWallpaper__")
        // Nothing happens unless MainActivity is on top, because that activity is passed to
        // selectWallpaper.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is MainActivity) {
            CommonScope.ioScope().launch {
                try {
                    // Reads every video row of both orientations, so the position indexes the
                    // whole table.
                    val videoList = WallpaperService.instance.videoDao.getAll()
                    if (videoList.isNotEmpty()) {
                        // The entry is read before the checks on the moved position below, and any
                        // exception ends the switch silently in the empty catch.
                        if (dynamicPosition > videoList.lastIndex) {
                            dynamicPosition = 0
                        }
                        val nextId = videoList[dynamicPosition].id
                        val curId =
                            WallpaperService.instance.currentWallpaperAlias.value?.item?.id
                        // The position moves only when the stored entry is the one already shown;
                        // otherwise that entry is selected without moving. For example, with 3
                        // rows at position 2 and row 2 showing, next gives 3, which wraps to 0.
                        if (nextId == curId) {
                            dynamicPosition = if (isNext) {
                                dynamicPosition + 1
                            } else {
                                dynamicPosition - 1
                            }
                        }
                        // Going back from position 0 while row 0 is showing stops here, leaving
                        // the wallpaper unchanged.
                        if (dynamicPosition < 0) {
                            dynamicPosition = 0
                            return@launch
                        }
                        if (dynamicPosition > videoList.lastIndex) {
                            dynamicPosition = 0
                        }
                        val nextWallpaperItem = videoList[dynamicPosition]
                        // A manual switch turns off whichever rotation the preference names, and
                        // each of those calls writes mode 0.
                        when (SPUtils.getInstance().getInt("key_loop_type")) {
                            1 -> {
                                commandDynamicLoop(false)
                            }

                            2 -> {
                                setStaticLoop(false)
                            }

                            else -> {

                            }
                        }
                        // Selection runs on the main thread; the position is not advanced
                        // afterward, so the next call finds this row current and steps past it.
                        withContext(Dispatchers.Main) {
                            WallpaperService.instance.selectWallpaper(
                                topActivity,
                                SFWallpaper.newBuilder().apply {
                                    id = nextWallpaperItem.id
                                    image = Wallpapger.Image.newBuilder().apply {
                                        url = nextWallpaperItem.url
                                        // Video rows store no thumbnail, so the video URL fills
                                        // that field as well.
                                        urlThumnail = url
                                    }.build()
                                    darkMode = nextWallpaperItem.darMode
                                }.build(),
                                null
                            )
                        }
                    }


                } catch (error: Throwable) {

                }
            }
        }

    }

    /**
     * Uses the same stepping rules as switchDynamicWallpaper, on the mine table and with its own
     * staticPosition.
     */
    fun switchStaticWallpaper(isNext: Boolean) {
        LogUtils.d("switchStaticWallpaper__")

        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is MainActivity) {
            CommonScope.ioScope().launch {
                try {
                    val newList: List<WallpaperMineEntity> =
                        WallpaperService.instance.mineDao.getAll()

                    if (newList.isNotEmpty()) {
                        if (staticPosition > newList.lastIndex) {
                            staticPosition = 0
                        }
                        val nextId = newList[staticPosition].id
                        val curId =
                            WallpaperService.instance.currentWallpaperAlias.value?.item?.id
                        // For example, with 4 rows at position 0 and row 0 showing, previous gives
                        // -1; the check below resets it to 0 and returns without a switch.
                        if (nextId == curId) {
                            staticPosition = if (isNext) {
                                staticPosition + 1
                            } else {
                                staticPosition - 1
                            }
                        }

                        if (staticPosition < 0) {
                            staticPosition = 0
                            return@launch
                        }
                        //回退到原始位置
                        if (staticPosition > newList.lastIndex) {
                            staticPosition = 0
                        }
                        // Any exception thrown from the lookup through the selection ends in the
                        // empty catch below, so a failed switch leaves no sign.
                        val nextWallpaperItem = newList[staticPosition]
                        LogUtils.d("nextStaticPosition___${staticPosition} nextWallpaperItem__${nextWallpaperItem}")

                        when (SPUtils.getInstance().getInt("key_loop_type")) {
                            1 -> {
                                commandDynamicLoop(false)
                            }

                            2 -> {
                                setStaticLoop(false)
                            }

                            else -> {

                            }
                        }
                        withContext(Dispatchers.Main) {
                            WallpaperService.instance.selectWallpaper(
                                topActivity,
                                SFWallpaper.newBuilder().apply {
                                    id = nextWallpaperItem.id
                                    image = Wallpapger.Image.newBuilder().apply {
                                        url = nextWallpaperItem.url
                                        // Static rows carry a blur URL, which is copied into the
                                        // image in place of the thumbnail used for video.
                                        urlBlur = nextWallpaperItem.urlBlur
                                    }.build()
                                    darkMode = nextWallpaperItem.darMode
                                }.build(),
                                null
                            )
                        }
                    }
                } catch (error: Throwable) {

                }
            }
        }
    }
}
