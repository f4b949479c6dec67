/*
 * Keeps the launcher's current wallpaper as one shared state object and publishes it through
 * LiveData that views and fragments observe for backgrounds and dark mode. A choice enters through
 * selectWallpaper or initSelectWallpaper and reaches loadLocalSelection, which turns an
 * SFWallpaper into a WallpaperCurrent. Video entries get a preview drawable and, for remote ones,
 * a downloaded local copy, while images are fetched with Glide together with their blur variant.
 * The result is posted on the main thread and may be saved in SPUtils as base64 of the item's
 * bytes, under a key that depends on isScreenLand. Chosen wallpapers are also recorded in a Room
 * database, and a video loop indexed through VideoLoopStore is played by playLoopResource when the
 * loop type setting is 1.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.system.log.logWallpaper
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.system.log.logVideo
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.wallpaper.db.WallpaperDatabase
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity
import com.drarotia.launcherv4.R
import app.bytes.UrlUtils
import app.geo.GeoUtils
import app.resource.ResourceNames
import app.storage.StoragePaths
import app.wallpaper.db.WallpaperMineDao
import app.wallpaper.db.WallpaperVideoDao
import api.WallpaperApi
import app.network.NetworkClients
import videoloop.VideoLoopStore
import com.drarotia.launcher.service.wallpaper.loadWallpaper as loadWallpaperWithDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Used through the lazily created companion instance; its fields are touched both by main-thread
 * observers and by coroutines in CommonScope, and LiveData values must be set on the main thread.
 */
class WallpaperService {

    /**
     * The value every attached view and fragment renders; WallpaperCurrent.wallpaper is null for
     * videos, so observers draw wallpaperWithShadow, which holds the video preview or the blur
     * image.
     */
    val currentWallpaperLiveData = MutableLiveData<WallpaperCurrent>()

    /**
     * Same object as currentWallpaperLiveData, not a copy, so observing or setting either one acts
     * on the same value.
     */
    val currentWallpaperAlias: MutableLiveData<WallpaperCurrent> =
        currentWallpaperLiveData

    /**
     * Each emission makes the observers set up by observeLoopState call playLoopResource; the
     * emitted path is not read there, because the path comes from VideoLoopStore.
     */
    val loopPathLiveData = MutableLiveData<String?>()

    /**
     * Applied as the fragment background by attachFragmentWithShadow only while loopEnabled is
     * true; playLoopResource sets it to null when a loop video starts.
     */
    val shadowDrawableLiveData = MutableLiveData<Drawable?>()
    val loopStateLiveData =     MutableLiveData<Boolean>()
    val currentWallpaperKey = "key_wallpaper_current"
    fun getCurrentSpKey(): String {
        // Land and portrait selections are stored under separate keys, "key_wallpaper_current"
        // when isScreenLand and "bsp_key_wallpaper_current" otherwise, so switching isScreenLand
        // switches which saved wallpaper is read and written.
        return if (isScreenLand) currentWallpaperKey else "bsp_" + currentWallpaperKey
    }
    /**
     * Field names of the JSON object stored under localDarkModeKey, for example
     * {"keyCurWallpaperId":"w1","keyCurWallpaperModel":true}, written by selectWallpaper for local
     * files and read back by getSavedDarkMode.
     */
    val darkModeJsonKey = "keyCurWallpaperModel"
    val idJsonKey = "keyCurWallpaperId"
    val localDarkModeKey = "keyCurLocalWallpaperDarkModel"

    /**
     * toggleLoopWallpaper removes entries from it, and saveLoopUrls writes the image urls of
     * whatever remains.
     */
    val loopWallpaperList = ArrayList<SFWallpaper>()

    /**
     * Chooses which SPUtils key holds the saved selection and is copied into every database
     * record; changing it does not reload the wallpaper by itself.
     */
    var isScreenLand = true

    // fileType: 1-静态 2-动态
    data class WallpaperCurrent(
        val item: SFWallpaper,
        val wallpaper: Drawable?,
        val wallpaperWithShadow: Drawable?,
        val fileType: Int
    )
    /**
     * Gates whether shadowDrawableLiveData changes the fragment background; playLoopResource turns
     * it on when a loop file plays, and resetSelectWallpaper turns it off on the main thread.
     */
    var  loopEnabled=false

    /** The wallpaper shown is a video (fileType 2). */
    val isVideoEnable: Boolean
        get() = currentWallpaperLiveData.value?.fileType == 2

    companion object {
        /**
         * Sentinel id for the theme's own wallpaper: selecting it clears the saved selection
         * instead of storing one, and resetSelectWallpaper reloads the saved choice only while
         * this id is shown.
         */
        const val defaultWallpaperId = "key_wallpaper_current_local_default"
        const val DEFAULT_WALLPAPER_ID = defaultWallpaperId
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still get one instance.
         */
        val instance: WallpaperService by lazy { WallpaperService() }
    }

    /**
     * Removing a wallpaper from the loop also drops it as the current choice when it is the one
     * shown, even if it was not in the loop list.
     */
    fun toggleLoopWallpaper(wallpaper: SFWallpaper) {
        val selectId = currentWallpaperLiveData.value?.item?.id
        if (selectId == wallpaper.id) {
            // The saved key is removed before the reload is launched, so the choice for the
            // current orientation is already gone when the loader runs.
            SPUtils.getInstance()
                .remove(getCurrentSpKey())
            loadWallpaper(false)
        }
        if (loopWallpaperList.contains(wallpaper)) {
            loopWallpaperList.remove(wallpaper)
        } else {
            // Falls back to matching by id when the list holds an item with the same id that is
            // not equal as an object, for example one with a different darkMode; with no id match
            // nothing changes and the stored urls are not rewritten.
            val findWalls = loopWallpaperList.filter { it.id == wallpaper.id }
            if (findWalls.isEmpty()) {
                return
            }
            loopWallpaperList.removeAll(findWalls)
        }
        saveLoopUrls()
    }

    /**
     * Loads once right away and again after every applied theme; each call adds another listener,
     * so calling it twice loads twice per theme change.
     */
    fun registerThemeListener() {
        loadWallpaper(false)
        ThemeService.instance.listeners.add(object : ThemeService.ThemeListener {
            override fun onThemePrepare() {}
            override fun onThemeApplied() {
                loadWallpaper(false)
            }
        })
    }


    val mineDao: WallpaperMineDao get() = mineDaoLazy.value
    /**
     * Each DAO builds its own Room instance on first access, and both use the file "wallpaper_db".
     */
    val mineDaoLazy = lazy {
        Room.databaseBuilder(
            App.instance,
            WallpaperDatabase::class.java, "wallpaper_db"
        ).build().mineDao()
    }
    val videoDao: WallpaperVideoDao get() = videoDaoLazy.value
    val videoDaoLazy = lazy {
        Room.databaseBuilder(
            App.instance,
            WallpaperDatabase::class.java, "wallpaper_db"
        ).build().videoDao()
    }

    /**
     * Returns the saved (id, darkMode) pair, or null when nothing is stored or the JSON is
     * malformed or lacks a field; such exceptions are only logged.
     */
    fun getSavedDarkMode(): Pair<String, Boolean>? {
        try {
            val darkModelStr = SPUtils.getInstance().getString(localDarkModeKey)
            if (!TextUtils.isEmpty(darkModelStr)) {
                val jsonBean = JSONObject(darkModelStr)
                val selectId = jsonBean.getString(idJsonKey)
                val darkModel = jsonBean.getBoolean(darkModeJsonKey)
                return selectId to darkModel
            }
        } catch (e: Exception) {
            LogUtils.d("e_$e")
        }
        return null
    }

    fun loadWallpaper(force: Boolean) {
        CommonScope.scope().launch {
            // the theme's default wallpaper first, then the loop or the saved choice (WallpaperServiceLoadWallpaper.kt)
            loadWallpaperWithDefault(force)
        }
    }

    /**
     * Restores the selection saved for the current orientation; an empty key, or bytes that fail
     * to parse, end it quietly with nothing posted.
     */
    suspend fun initSelectWallpaper() {
        logWallpaper("初始化用户设置壁纸")
        val selection = SPUtils.getInstance().getString(getCurrentSpKey())
        if (selection.isNullOrEmpty()) {
            return
        }
        var selectedItem = runCatching {
            SFWallpaper.parseFrom(EncodeUtils.base64Decode(selection))
        }.getOrNull() ?: return
        val savedDarkMode = getSavedDarkMode()
        // The locally stored dark mode wins only when it was written for the same id, so an entry
        // left over for another wallpaper is ignored.
        if (savedDarkMode != null && selectedItem.id == savedDarkMode.first) {
            selectedItem = selectedItem.toBuilder().setDarkMode(savedDarkMode.second).build()
        }
        // isCurrent is false, so this neither resets key_loop_type nor rewrites the saved key, and
        // no callback is passed.
        loadLocalSelection(App.instance, selectedItem, false, null)
    }

    /**
     * The flag is cleared on the main thread, where observers read it; the saved choice is
     * reloaded only when the default wallpaper is showing, otherwise the current one stays.
     */
    fun resetSelectWallpaper() {
        CommonScope.scope().launch {
            withContext(Dispatchers.Main) {
                loopEnabled = false
            }
            // 如果前一个选择的是默认壁纸
            if (currentWallpaperLiveData.value?.item?.id == defaultWallpaperId) {
                initSelectWallpaper()
            }
        }
        logWallpaper("重置用户默认设置壁纸")
    }

    /**
     * Stores urls only, under "sf_img_url"; an empty list writes "[]".
     */
    fun saveLoopUrls() {
        val pathArray = JSONArray()
        loopWallpaperList.forEach {
            pathArray.put(it.image.url)
        }
        SPUtils.getInstance().put("sf_img_url", pathArray.toString())
    }

    /**
     * An empty list returns before any coroutine starts; otherwise the blocking insert runs on the
     * IO scope.
     */
    fun saveMineStaticWallpaper(from: String?, staticWallpapers: List<SFWallpaper>) {
        if (staticWallpapers.isEmpty()) {
            return
        }
        CommonScope.ioScope().launch {
            saveMineWallpapers(staticWallpapers)
        }
    }

    /**
     * The DAO call blocks and must run off the main thread; any insert failure is swallowed by
     * runCatching, and the records are simply not saved.
     */
    fun saveMineWallpapers(wallpapers: List<SFWallpaper>) {
        val entities = wallpapers.map {
            // isScreenLand is stored per record so land and portrait histories stay apart.
            WallpaperMineEntity(it.id, it.image.url, it.image.urlBlur, it.darkMode, isScreenLand)
        }.toList()
        runCatching {
            mineDao.insertAll(entities)
        }
    }


    /**
     * The background follows wallpaperWithShadow on every change while owner is alive; a null
     * drawable clears it.
     */
    fun attachView(target: FrameLayout, owner: LifecycleOwner) {

        currentWallpaperLiveData.observe(owner, Observer {
            target.background = it?.wallpaperWithShadow
        })
    }


    /**
     * Ties playback to owner's lifecycle, so each new loop path reruns playLoopResource on target
     * while owner is active.
     */
    fun observeLoopState(target: FrameLayout, owner: LifecycleOwner) {
        loopPathLiveData.observe(owner, Observer {
            playLoopResource(target)
        })
    }



    /**
     * Same as attachFragmentWithShadow with a dark-mode callback that does nothing.
     */
    fun attachFragment(fragment: Fragment) {
        attachFragmentWithShadow(fragment) {}

    }


    /**
     * Both observers use the fragment's view lifecycle, so this must be called after the
     * fragment's view exists, and they stop when that view is destroyed.
     */
    fun attachFragmentWithShadow(fragment: Fragment, wallpaperDarkModeChange: (darkMode: Boolean) -> Unit) {

        currentWallpaperLiveData.observe(fragment.viewLifecycleOwner, Observer { wallpaperCurrent ->
            val darkModel = wallpaperCurrent?.item?.darkMode ?: false
            wallpaperDarkModeChange(darkModel)
        })

        shadowDrawableLiveData.observe(fragment.viewLifecycleOwner, Observer {
            LogUtils.d("WallpaperService loopPagerCurrent " + SPUtils.getInstance().getInt("key_loop_type") +"$it" + "____isLoopEnable__" + loopEnabled)
            // While the loop is off, shadow updates are ignored and the background is left as it
            // is.
            if (loopEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.view?.background = it
                } else {
                    fragment.view?.setBackgroundDrawable(it)
                }
            }
        })

    }


    /**
     * Must be called on the main thread, because reselecting the shown wallpaper sets
     * currentWallpaperLiveData directly.
     */
    fun selectWallpaper(context: Context, wallpaper: SFWallpaper, selectedCallBack: ((success: Boolean) -> Unit)?) {
        if (isScreenLand) {
            SkinService.instance.setLandAction("set_wallpaper")
        } else {
            SkinService.instance.setPortAction("set_wallpaper")
        }

        // Any earlier local dark-mode entry is dropped first, so one survives only if the
        // local-file branch below writes a new one.
        SPUtils.getInstance().remove(localDarkModeKey)

        // Choosing the default reports success at once, before the asynchronous reload has
        // finished.
        if (wallpaper.id == defaultWallpaperId) {
            SPUtils.getInstance().remove(getCurrentSpKey())
            loadWallpaper(false)
            selectedCallBack?.invoke(true)
            return
        }

        //存储本地文件的深色模式
        if (UrlUtils.isLocalUrl(wallpaper.image.url)) {
            // Only local files keep their dark mode here; initSelectWallpaper reapplies it at
            // startup when the saved id matches.
            try {
                val darkBean = JSONObject()
                darkBean.put(darkModeJsonKey, wallpaper.darkMode)
                darkBean.put(idJsonKey, wallpaper.id)
                SPUtils.getInstance().put(localDarkModeKey, darkBean.toString())
            } catch (e: Exception) {
                LogUtils.d("e__$e")
            }
        }
        //再次选中，进行深色模式切换
        val selectId = currentWallpaperLiveData.value?.item?.id
        // Selecting the already shown id only switches dark mode: the item is copied with the new
        // mode and the loaded drawables are reused.
        if (selectId == wallpaper.id) {
            currentWallpaperLiveData.value?.let {
                val copy = it.item.toBuilder().setDarkMode(wallpaper.darkMode).build()
                currentWallpaperLiveData.value = WallpaperCurrent(copy, it.wallpaper, it.wallpaperWithShadow, it.fileType)
                selectedCallBack?.invoke(true)

                // Only image selections have the new dark mode written back to the saved key; for
                // videos the change lasts only in memory.
                if (!GeoUtils.isVideoFile(copy.image.url)) {
                    CommonScope.ioScope().launch { updateDarkMode(copy) }
                }
                return
            }
        }
        // Any other wallpaper goes through runSelectWallpaper on CommonScope; the wrapping lambda
        // lets a null callback pass through.
        CommonScope.scope().launch { runSelectWallpaper(context, wallpaper) { selectedCallBack?.invoke(it) } }
    }

    suspend fun saveWallpaperRecord(wallpaper: SFWallpaper) {
        if (GeoUtils.isVideoFile(wallpaper.image.url)) {
            saveVideoRecord(wallpaper)
        } else {
            saveImageRecord(wallpaper)
        }
    }

    suspend fun saveVideoRecord(wallpaper: SFWallpaper) {
        // Local videos are not recorded; remote ones are inserted with the current orientation
        // flag.
        if (GeoUtils.isLocalVideo(wallpaper.image.url)) {
            return
        }
        withContext(Dispatchers.IO) {
            videoDao.insert(WallpaperVideoEntity(wallpaper.id, wallpaper.image.url, wallpaper.darkMode, isScreenLand))
        }
    }

    suspend fun saveImageRecord(wallpaper: SFWallpaper) {
        withContext(Dispatchers.IO) {
            // InsertDataBaseTask is run synchronously here, already on the IO dispatcher.
            InsertDataBaseTask(this@WallpaperService, wallpaper).run()
        }
    }

    /**
     * Builds the WallpaperCurrent for item, posts it on the main thread and, when isCurrent is
     * true, sets the loop type to 0 and saves the item for the current orientation. Videos yield
     * fileType 2 with only a preview drawable; images yield fileType 1 with the main and blur
     * drawables. The callback gets false only when an image fails to load.
     */
    suspend fun loadLocalSelection(
        context: Context,
        item: SFWallpaper,
        isCurrent: Boolean,
        selectedCallBack: ((success: Boolean) -> Unit)?
    ) {
        LogUtils.d("loadLocalSelect____$item")
        val url = item.image.url
        logWallpaper("用户设置壁纸资源路径 :$url 是否正在设置: $isCurrent")
        if (isCurrent) {
            SPUtils.getInstance().put("key_loop_type", 0)
        }
        // Three video sources: a local file gets a thumbnail made from the file, an item with a
        // cacheVideoPath goes to createCurrentWithCacheSource, and anything else goes to
        // createCurrentWithRemoteSource.
        if (GeoUtils.isVideoFile(url)) {
            val iVideo = UrlUtils.isLocalUrl(url)
            val cacheVideoPath = item.image.cacheVideoPath
            var videoCached = false
            val wallpaperCurrent = if (iVideo) {
                val path = Uri.parse(url).path
                // A local video whose file is missing gives null, and the method returns without
                // posting, saving or calling the callback.
                if (path != null && File(path).exists()) {
                    val drawable = ThumbnailUtils.createVideoThumbnail(path, 1)?.let { ImageUtils.bitmap2Drawable(it) }
                    WallpaperCurrent(item, null, drawable, 2)
                } else {
                    null
                }
            } else if (!StringUtils.isEmpty(cacheVideoPath)) {
                createCurrentWithCacheSource(context, url, item)
            } else {
                val remoteCurrent = createCurrentWithRemoteSource(context, url, item)
                // A non-empty cacheVideoPath on the returned item changes what should be saved, so
                // the item is saved even when isCurrent is false.
                videoCached = !StringUtils.isEmpty(remoteCurrent.item.image.cacheVideoPath)
                remoteCurrent
            }
            if (wallpaperCurrent == null) {
                return
            }
            withContext(Dispatchers.Main) {
                currentWallpaperLiveData.value = wallpaperCurrent
                selectedCallBack?.invoke(true)
            }
            if (isCurrent || videoCached) {
                runCatching {
                    SPUtils.getInstance().put(getCurrentSpKey(),
                        EncodeUtils.base64Encode2String(wallpaperCurrent.item.toByteArray()))
                }
            }
            return
        }
        // Glide's submit().get() blocks until the image arrives, hence the IO dispatcher; any load
        // error becomes null.
        val drawable = withContext(Dispatchers.IO) {
            runCatching {
                Glide.with(context).asDrawable().load(url).submit()
                    .get()
            }.getOrNull()
        }

        LogUtils.d("w__" + drawable?.intrinsicWidth)
        // Without a blur url the main drawable is reused, so the load fails only when the main
        // image fails or a given blur url fails.
        val blurDrawable = withContext(Dispatchers.IO) {
            val blurUrl = item.image.urlBlur
            if (blurUrl.isNullOrEmpty()) {
                drawable
            } else {
                runCatching { Glide.with(context).asDrawable().load(blurUrl).submit().get() }.getOrNull()
            }
        }
        // On failure the default is forced back through loadWallpaper(true), the callback gets
        // false, and nothing is saved.
        if (drawable == null || blurDrawable == null) {
            loadWallpaper(true)
            selectedCallBack?.invoke(false)
            return
        } else {
            val wallpaperCurrent = WallpaperCurrent(item, drawable, blurDrawable, 1)
            withContext(Dispatchers.Main) {
                currentWallpaperLiveData.value = wallpaperCurrent
                selectedCallBack?.invoke(true)
            }
            if (isCurrent) {
                runCatching {
                    SPUtils.getInstance().put(getCurrentSpKey(),
                        EncodeUtils.base64Encode2String(item.toByteArray()))
                }
            }
        }
    }

    /**
     * Overwrites the saved selection for the current orientation with targetToMutable, so the next
     * startup restores the new dark mode.
     */
    suspend fun updateDarkMode(targetToMutable: SFWallpaper) {
        withContext(Dispatchers.IO) {
            SPUtils.getInstance().put(getCurrentSpKey(),
                EncodeUtils.base64Encode2String(targetToMutable.toByteArray()))
        }
    }

    /**
     * Returns a fileType 2 entry whose drawable is a jpg preview derived from the video url, and
     * whose item carries the download result as cacheVideoPath; the drawable is null if the
     * preview fails.
     */
    suspend fun createCurrentWithRemoteSource(
        context: Context, url: String?, item: SFWallpaper
    ): WallpaperCurrent {
        var cachedItem = item
        try {
            //缓存视频到本地 改变路径
            val cacheVideoPath = CommonScope.scope().async { cacheRemoteVideo(url) }.await()
            // If the download step throws, item stays unchanged; a null result is stored as an
            // empty cacheVideoPath, and a fallback to the remote url is stored as it is.
            cachedItem = item.toBuilder().setImage(item.image.toBuilder().setCacheVideoPath(cacheVideoPath ?: "")).build()
        } catch (e: Exception) {
            "http video cache ing__e$e".logVideo()
        }
        val target = Glide.with(context).asDrawable()
            .load(url?.let { if (it.lastIndexOf(".") < 0) it else it.substring(0, it.lastIndexOf(".") + 1) + "jpg" }).submit()
        val drawable = withContext(Dispatchers.IO) {
            runCatching { target.get() }.getOrNull()
        }
        return WallpaperCurrent(cachedItem, null, drawable, 2)
    }

    /**
     * Returns a file uri string for the local copy in StoragePaths.currentWallpaperDir, or the
     * original url when the body is missing, copying fails or anything throws. A file already
     * present under the resolved name is reused without downloading.
     */
    suspend fun cacheRemoteVideo(url: String?): String? {
        try {
            val name = ResourceNames.resolveResourceName(url)
            val cacheVideoPath =  StoragePaths.currentWallpaperDir + File.separator + name
            LogUtils.d("1127 cacheVideoPath___$cacheVideoPath")
            var file = File(cacheVideoPath)
            LogUtils.d("1127 file exitst__" + file.exists())
            if (file.exists()) { // 检测 本地文件目录 缓存
                return Uri.fromFile( File(cacheVideoPath) ).toString() //已经缓存过，
            }else{
                val file1 = File( StoragePaths.currentWallpaperDir)
                if (!file1.exists()) file1.mkdirs()
            }
            // A response with no body hands back the remote url before any file is created.
            val body = NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java).downloadWallpaper(url).body()
            val inputStream = body?.byteStream()
            if (inputStream == null) {
                return url
            }
            file.createNewFile()
            // On Android 10 and above, when the wallpaper directory is the DCIM directory, the
            // bytes go through MediaStore; saveVideoToMediaStore deletes file when copying fails,
            // so a missing file afterwards means failure.
            if ( StoragePaths.currentWallpaperDir ==  StoragePaths.dcimDir && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveVideoToMediaStore(name, file, inputStream)
                if (!file.exists()) {
                    inputStream.close()
                    return url
                }
            } else {
                var fileOutputStream: FileOutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(cacheVideoPath)
                    // Copies in 60 KiB chunks; a read or write error discards the partial file and
                    // hands back the remote url.
                    val buf = ByteArray(60 * 1024)
                    try {
                        var len1: Int
                        while (inputStream!!.read(buf).also { len1 = it } != -1) {
                            fileOutputStream.write(buf, 0, len1)
                        }
                    } catch (e: Exception) {
                        throw e
                    }
                    fileOutputStream.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                    fileOutputStream?.close()
                    file.delete()
                    inputStream.close()
                    return url
                } finally {
                    fileOutputStream?.close()
                }
            }
            inputStream?.close()
            // On success the local uri is returned; on the MediaStore branch this is the uri of
            // the file created above.
            return Uri.fromFile(File(cacheVideoPath)).toString()
        } catch (e: Throwable) {
            return  url
        }
    }

    /**
     * Inserts a pending video row under a DCIM subfolder that points at file's path, copies
     * inputStream into it, then clears IS_PENDING. A copy error deletes both the row and file;
     * inputStream is left for the caller to close.
     */
    fun saveVideoToMediaStore(name: String, file: File, inputStream: InputStream?) {
        var outputStream: OutputStream? = null
        try {
            //设置保存参数到ContentValues中
            //设置保存参数到ContentValues中
            val relativePath =  Environment.DIRECTORY_DCIM + File.separator + "Buding"
            val contentUri =  MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            val contentValues = ContentValues()
            contentValues.let {
                it.put( MediaStore.MediaColumns.MIME_TYPE, "video/*")
                it.put( MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                it.put( MediaStore.MediaColumns.TITLE, name)
                it.put( MediaStore.MediaColumns.DISPLAY_NAME, name)
                it.put( MediaStore.MediaColumns.DATA, file.path)
            }

            //正式插入前

            //正式插入前
            val contentResolver: ContentResolver =  App.instance.contentResolver
            // insert returns null when no row can be created; then nothing is copied and file is
            // kept.
            val uri = contentResolver.insert(contentUri, contentValues)
            if (uri != null) {
                outputStream = contentResolver.openOutputStream(uri)
                try {
                    val buffer = ByteArray(60 * 1024)
                    var len: Int
                    while (inputStream!!.read(buffer).also { len = it } != -1) {
                        outputStream!!.write(buffer, 0, len)
                    }
                } catch (e: Exception) {
                    outputStream?.close()
                    contentResolver.delete(uri, null, null)
                    file.delete()
                    return
                }
                try {
                    outputStream?.flush()
                    contentValues.clear()
                    // Setting IS_PENDING to 0 publishes the row; a failure here is only logged,
                    // and the copied data stays.
                    contentValues.put( MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(uri, contentValues, null, null)
                } catch (e: Exception) {
                    LogUtils.d("Android10以上相册目录存储失败————$e")
                }
            }
        } catch (e: Exception) {
            LogUtils.d("Android10以上相册目录存储失败————$e")
        } finally {
            outputStream?.close()
        }
        LogUtils.d("Android10以上相册目录存储—end")
    }


    /**
     * Plays the entry at VideoLoopStore.index when the loop type setting is 1; it sets LiveData
     * and touches views, so it must run on the main thread.
     */
    fun playLoopResource(fragmentView: View) {
        if (SPUtils.getInstance().getInt("key_loop_type", 0) == 1) {
            if (VideoLoopStore.paths.isNotEmpty()) {
                try {
                    // An index outside the list is reset to 0 before reading.
                    if (VideoLoopStore.index < 0 || VideoLoopStore.index >= VideoLoopStore.paths.size) VideoLoopStore.index = 0
                    val filePath = VideoLoopStore.paths[VideoLoopStore.index]
                    logWallpaper("当前轮播资源路径:$filePath 列表索引:" + VideoLoopStore.index)
                    if (FileUtils.isFileExists(filePath)) {
                        LogUtils.d("文件存在——————")

                        // Starting loop playback turns the shadow background path on and clears
                        // its drawable, so attachFragmentWithShadow sets a null background.
                        instance.loopEnabled=true
                        instance.shadowDrawableLiveData.value = null
                        // The view must contain R.id.wallpaper_wrap; if it is missing, the
                        // exception lands in the catch below, which swallows it.
                        val mWallpaperLayout = fragmentView.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap)!!
                        mWallpaperLayout.initWallpaperManager(2, true)
                        mWallpaperLayout.wallpaperVideoManager?.setMediaResource(VideoLoopStore.paths[VideoLoopStore.index], null)
                        logWallpaper("资源文件存在")
                    } else {
                        LogUtils.d("文件不存在——————")
                        // A missing file is dropped and the index stepped back before retrying.
                        // With paths [a, b], a missing and index 0, a is removed and index becomes
                        // -1; the retry resets it to 0 and plays b. Recursion stops when a file
                        // exists or the list is empty.
                        if (VideoLoopStore.index < VideoLoopStore.paths.size) {
                            VideoLoopStore.paths.removeAt(VideoLoopStore.index)
                            VideoLoopStore.index--
                        }
                        playLoopResource(fragmentView)
                        logWallpaper("资源文件不存在, 进入下一个资源轮播")
                    }
                } catch (e: Throwable) {
                }


            }else{  logWallpaper("动态轮播列表为空"); }
        } else {
             logWallpaper("动态轮播已取消，恢复默认设置")
        }
    }

    /**
     * Builds the preview for a video whose local copy is already known; any load error returns
     * null, which makes loadLocalSelection stop without posting.
     */
    suspend fun createCurrentWithCacheSource(context: Context, url: String?,
        item: SFWallpaper): WallpaperCurrent? {
        if (Uri.parse(url).path == null) {
            return null
        }
        return try {
            val drawable = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                withContext(Dispatchers.IO) { Drawable.createFromPath(Uri.parse(url).path) }
            } else {
                val target = Glide.with(context).asDrawable()
                    .load(url?.replaceAfterLast(".", "jpg")).submit()
                withContext(Dispatchers.IO) { target.get() }
            }
            WallpaperCurrent(item, null, drawable, 2)
        } catch (e: Throwable) {
            null
        }
    }
}
