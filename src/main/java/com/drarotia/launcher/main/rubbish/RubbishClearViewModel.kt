/*
 * Runs a one-shot junk cleanup as a chain of suspend steps on viewModelScope and reports progress
 * through one LiveData holding RubbishClearState. rubbishClear first refreshes the cleanup rule
 * table, then runs the install-cache, uninstall-cache, deep app-cache and APK stages in that
 * order. Each stage follows one pattern: publish Scan, measure on Dispatchers.IO with at least
 * 1500 ms spent, publish the size with Clear, delete only when that size is above zero, then
 * publish Success and ClearEnd. The two cache stages share one FileCacheManager, whose DAO rows
 * choose what to scan and whose path lists are filled during scanning and read back during
 * deletion.
 */
package com.drarotia.launcher.main.rubbish

import app.network.ApiHost
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.IPackageDataObserver
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RawUrlApi
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.main.rubbish.utils.CacheClearManager
import com.drarotia.launcher.main.rubbish.utils.cache.FileCacheManager
import com.drarotia.launcher.main.utils.CalvatixUtils
import app.geo.MusicStateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.NetworkClients
import news.ImageLoader
import org.json.JSONObject
import app.theme3.getResultValue
import app.rubbish.RubbishClearState
import app.scan.ApkFileScanner
import app.scan.StorageScanner
import java.io.File

internal class RubbishClearViewModel : ViewModel() {
    /**
     * Starts from a default RubbishClearState. Every change goes through updateStep or
     * updateState, which set value directly, so they must run on the main thread; the stages call
     * them only outside their withContext blocks.
     */
    private val uiState = MutableLiveData(RubbishClearState())
    /**
     * Exposes the same MutableLiveData object under a public name, so observers see every change
     * made through uiState.
     */
    val stateLiveData = uiState
    private val cacheClearManager = CacheClearManager()
    private val fileSearcher = ApkFileScanner()
    /**
     * Registers the ApkFileScanner as one of the StorageScanner's scanners, creating the list
     * first if it is null. doApk later drives the walk through fileSearch but reads the totals and
     * found files straight from fileSearcher.
     */
    private val fileSearch = StorageScanner().apply {
        if (scanners == null) {
            scanners = ArrayList()
        }
        scanners!!.add(fileSearcher)
    }
    private val fileCacheManager = FileCacheManager()

    /**
     * Keeps at most one entry per RubbishItem subclass by comparing runtime classes. For example,
     * with [InstallCacheItem(Scan)], passing InstallCacheItem(Clear) removes the old entry and
     * appends the new one. A replaced entry therefore moves to the end of the list.
     */
    fun updateStep(item: RubbishItem) {
        uiState.value = uiState.value!!.copy(data = uiState.value!!.data.toMutableList().apply {
            removeAll { it::class.java == item::class.java }
            add(item)
        })
    }

    /**
     * Copies the current state so the data list is kept and only the phase changes.
     */
    fun updateState(state: State) {
        uiState.value = uiState.value!!.copy(state = state)
    }


    /**
     * A run may start only while nothing has run yet; the usage-access check sends the user to the
     * settings page when the deep scan's app stats are not readable yet.
     */
    fun canClear(): Boolean {
        // Requires State.None, so once a run has moved the state on, this returns false; nothing
        // in this class resets the state back to None.
        return uiState.value?.state == State.None && checkUsageAccess()
    }

    /**
     * The nested call runs innermost first: doInstallCache, then doUnInstallCache, doDeep and
     * doApk, each getting the previous stage's elapsed time. doFetch runs before them so both
     * cache stages read the freshly stored rules.
     */
    fun rubbishClear() {
        viewModelScope.launch {
            doFetch()
            doApk(doDeep(doUnInstallCache(doInstallCache())))
            // Success is published only after the last stage, the APK stage, returns.
            updateState(State.Success)
        }
    }

    /**
     * APK stage: walks storage with the registered scanners, publishes the byte total from
     * fileSearcher as size2, then deletes every found APK path. Returns the elapsed milliseconds
     * of the last timed block.
     */
    private suspend fun doApk(time: Long) : Long {
        var tempTime = time
        //---------ApkClear
        updateState(State.Scan)
        updateStep(RubbishItem.ApkItem(state = State.Scan))
        withContext(Dispatchers.IO) {
            tempTime = System.currentTimeMillis()
            // runCatching swallows any failure during the walk. The totals then reflect whatever
            // the scanners collected before the error.
            kotlin.runCatching {
                // Clearing each scanner first keeps results from an earlier walk from adding to
                // this one.
                fileSearch.scanners!!.forEach {
                    it.clear()
                }
                // When /mnt/ is a directory, storage roots are discovered under it and each root
                // is scanned in turn. Otherwise only the primary external storage directory is
                // scanned.
                val file = File("/mnt/")
                if (file.isDirectory){
                    fileSearch.storageRoots = ArrayList()
                    fileSearch?.findStorageRoots(file)
                    var i = 0
                    val size: Int = fileSearch!!.storageRoots!!.size
                    while (i < size) {
                        val storageFile: File = fileSearch!!.storageRoots!!.get(i)
                        fileSearch!!.scanDirectory(storageFile)
                        i++
                    }
                } else {
                    val storageFile: File = Environment.getExternalStorageDirectory()
                    fileSearch!!.scanDirectory(storageFile)
                }
                // Totals are computed only after every root has been walked, so totalLength covers
                // all roots together.
                fileSearch.scanners!!.forEach {
                    it.computeTotalLength()
                }
            }
            // Pads the scan to at least 1500 ms so the Scan state stays visible. For example, a
            // 400 ms walk is followed by an 1100 ms delay.
            tempTime = System.currentTimeMillis() - tempTime
            if (tempTime < 1500) {
                delay(1500L - tempTime)
            }
        }
        val ApkItem = RubbishItem.ApkItem(size2 = fileSearcher.totalLength, state = State.Clear)
        updateStep(ApkItem)
        updateState(State.ScanEnd)
        //---------ApkClear
        updateState(State.Clear)
        // With no APK bytes found, deletion is skipped and the item goes straight to Success.
        if (ApkItem.size2 > 0) {
            withContext(Dispatchers.IO) {
                tempTime = System.currentTimeMillis()
                // Deletes each path recorded in apkInfos during the scan. A null list deletes
                // nothing.
                fileSearcher.apkInfos?.forEach {
                    FileUtils.delete(it.path)
                }
                tempTime = System.currentTimeMillis() - tempTime
                if (tempTime < 1500) {
                    delay(1500L - tempTime)
                }
            }
        }
        updateStep(ApkItem.copy(state = State.Success))
        updateState(State.ClearEnd)
        return tempTime
    }
    
    /**
     * Install-cache stage: for rule rows whose package is installed, gathers the listed sdcard
     * paths that exist, sums their size into totalFileSize and records them in junkPaths for
     * deletion.
     */
    private suspend fun doInstallCache() : Long {
        //---------InstallCacheClear
        updateState(State.Scan)
        var tempTime = 0L
        updateStep(RubbishItem.InstallCacheItem(state = State.Scan))
        withContext(Dispatchers.IO) {
            tempTime = System.currentTimeMillis()
            // Only the byte total is reset here before the rows are read.
            fileCacheManager.totalFileSize = 0L
            try {
                val configs = fileCacheManager.fileCacheDao?.all
                if (configs != null) {
                    for (bean in configs) {
                        // Rows are skipped for a null row or empty package, a package that is not
                        // installed, an empty delete path, or any fileType other than "sdcard".
                        if (bean == null || bean.pkg.isEmpty()) {
                            continue
                        }
                        if (!FileCacheManager.isAppInstalled(bean.pkg)) {
                            continue
                        }
                        if (bean.fileDeletePath.isEmpty()) {
                            continue
                        }
                        if (bean.fileType != "sdcard") {
                            continue
                        }
                        // Probes writability once by creating and deleting a temp file in external
                        // storage. The result is cached in the shared MusicStateUtils flag, so
                        // later rows and the uninstall stage skip the probe. Unmounted storage
                        // clears the flag.
                        if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())) {
                            if (!MusicStateUtils.storageWritable) {
                                try {
                                    var sdcard = Environment.getExternalStorageDirectory()
                                    if (sdcard != null) {
                                        val file = File.createTempFile("tmp", null, sdcard)
                                        file.delete()
                                        MusicStateUtils.storageWritable = true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            MusicStateUtils.storageWritable = false
                        }
                        if (!MusicStateUtils.storageWritable) {
                            continue
                        }
                        // fileDeletePath holds comma-separated paths. Each one is normalized and
                        // appended to externalRootPath.
                        for (item in bean.fileDeletePath.split(",")) {
                            val s = ImageLoader.normalizePath(item)
                            if (s.isEmpty()) {
                                continue
                            }
                            val file = File(fileCacheManager.externalRootPath + s)
                            // Drops any entry whose canonical path leaves the external root, such
                            // as one that climbs out through "..".
                            if (!isInsideRoot(fileCacheManager.externalRootPath, file)) {
                                continue
                            }
                            if (!file.exists()) {
                                continue
                            }
                            // Adds the file's size into totalFileSize and keeps its absolute path
                            // for the delete pass.
                            fileCacheManager.calculateTotalFileSize(file)
                            fileCacheManager.junkPaths.add(file.absolutePath)
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception stops the remaining rows, but sizes and paths already gathered are
                // kept and still cleared.
                e.printStackTrace()
            }
            tempTime = System.currentTimeMillis() - tempTime
            if (tempTime < 1500) delay(1500L - tempTime)
        }
        val item = RubbishItem.InstallCacheItem(
            size4 = fileCacheManager.totalFileSize,
            state = State.Clear
        )
        updateStep(item)
        updateState(State.ScanEnd)
        //---------InstallCacheClear
        updateState(State.Clear)
        if (item.size4 > 0) {
            withContext(Dispatchers.IO) {
                tempTime = System.currentTimeMillis()
                for (path in fileCacheManager.junkPaths) {
                    FileUtils.delete(File(path))
                }
                tempTime = System.currentTimeMillis() - tempTime
                // SystemClock.sleep blocks the IO thread for the padding, unlike the delay used in
                // doApk.
                if (tempTime < 1500) SystemClock.sleep(1500L - tempTime)
            }
        }
        updateStep(item.copy(state = State.Success))
        updateState(State.ClearEnd)
        return tempTime
    }
    /**
     * Uninstall-cache stage: mirrors doInstallCache but takes rows whose package is not installed.
     * It reads fileParentPath instead of fileDeletePath and fills cacheFileSize and cachePaths.
     */
    private suspend fun doUnInstallCache(time: Long) : Long {
        var tempTime = time
        //---------UninstallCacheClear
        updateState(State.Scan)
        updateStep(RubbishItem.UnInstallCacheItem(state = State.Scan))
        withContext(Dispatchers.IO) {
            tempTime = System.currentTimeMillis()
            fileCacheManager.cacheFileSize = 0L
            try {
                val configs = fileCacheManager.fileCacheDao?.all
                if (configs != null) {
                    for (bean in configs) {
                        if (bean == null || bean.pkg.isEmpty()) {
                            continue
                        }
                        if (FileCacheManager.isAppInstalled(bean.pkg)) {
                            continue
                        }
                        //保留路径对应的包都未安装时才清理
                        var bool = false
                        // bool starts false, so an exception during the keep-path check skips the
                        // row. For example, with keep paths "a,b" and b installed, none is false
                        // and the row is skipped.
                        try {
                            bool = if (bean.fileKeepPath.isEmpty()) {
                                true
                            } else {
                                bean.fileKeepPath.split(",").none { path ->
                                    FileCacheManager.isAppInstalled(path)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (!bool) {
                            continue
                        }
                        if (bean.fileDeletePath.isEmpty()) {
                            continue
                        }
                        if (bean.fileType != "sdcard") {
                            continue
                        }
                        if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())) {
                            if (!MusicStateUtils.storageWritable) {
                                try {
                                    var sdcard = Environment.getExternalStorageDirectory()
                                    if (sdcard != null) {
                                        val file = File.createTempFile("tmp", null, sdcard)
                                        file.delete()
                                        MusicStateUtils.storageWritable = true
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            MusicStateUtils.storageWritable = false
                        }
                        if (!MusicStateUtils.storageWritable) {
                            continue
                        }
                        // Uses fileParentPath, with the same normalizing and root check as the
                        // install stage.
                        for (item in bean.fileParentPath.split(",")) {
                            val s = ImageLoader.normalizePath(item)
                            if (s.isEmpty()) {
                                continue
                            }
                            val file = File(fileCacheManager.externalRootPath + s)
                            if (!isInsideRoot(fileCacheManager.externalRootPath, file)) {
                                continue
                            }
                            if (!file.exists()) {
                                continue
                            }
                            // Sizes go into cacheFileSize and paths into cachePaths, separate from
                            // the install stage's totalFileSize and junkPaths.
                            fileCacheManager.calculateFileSize(file)
                            fileCacheManager.cachePaths.add(file.absolutePath)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tempTime = System.currentTimeMillis() - tempTime
            if (tempTime < 1500) SystemClock.sleep(1500L - tempTime)
        }
        val item = RubbishItem.UnInstallCacheItem(size5 = fileCacheManager.cacheFileSize, state = State.Clear)
        updateStep(item)
        updateState(State.ScanEnd)
        //---------UninstallCacheClear
        updateState(State.Clear)
        if (item.size5 > 0) {
            withContext(Dispatchers.IO) {
                tempTime = System.currentTimeMillis()
                for (path in fileCacheManager.cachePaths) {
                    FileUtils.delete(File(path))
                }
                tempTime = System.currentTimeMillis() - tempTime
                if (tempTime < 1500) SystemClock.sleep(1500L - tempTime)
            }
        }
        updateStep(item.copy(state = State.Success))
        updateState(State.ClearEnd)
        return tempTime
    }

    /**
     * Compares canonical paths, so symlinks and ".." are resolved before the prefix test. The
     * separator is appended so a root like "/storage/emulated/0" does not match
     * "/storage/emulated/01/x". The root itself is not treated as inside. A null root becomes an
     * empty string, and any exception returns false.
     */
    private fun isInsideRoot(root: String?, file: File): Boolean {
        return try {
            val basePath = File(root.orEmpty()).canonicalFile.path
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            file.canonicalFile.path.startsWith(prefix)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Fetches cleanup rules from the configured API host with a zh-CN language parameter plus the
     * parameters added by CalvatixUtils.addSign. Network exceptions are not caught here; they
     * reach doFetch.
     */
    private suspend fun useNetupdateAndSaveJsonToDb(isFirstInstall: Boolean) {
        withContext(Dispatchers.IO) {
            val api = NetworkClients.RetrofitFactory.createPlainService(RawUrlApi::class.java)
            val map = hashMapOf(
                "lang" to "zh-CN"
            )
            CalvatixUtils.addSign(map)
            val s = api.fetchRaw("${ApiHost.baseUrl}api/cleanup/configuration", map)
                .getResultValue() as String?
            var useNetSuccess = false
            if (s != null) {
                try {
                    val json = JSONObject(s)
                    if (!json.isNull("success")) {
                        LogUtils.d("focus", "source token request ${json.getBoolean("success")}")
                    }
                    // A present data array replaces the whole table: rows are deleted first, and
                    // if the parsed list is null or empty the table stays empty but the fetch
                    // still counts as a success.
                    if (!json.isNull("data")) {
                        val mainCacheConfigs = FileCacheManager.parseCacheConfigs(json.getJSONArray("data").toString())
                        fileCacheManager.fileCacheDao?.deleteAll()
                        if (mainCacheConfigs != null && !mainCacheConfigs.isEmpty()) {
                            fileCacheManager.fileCacheDao?.insert(mainCacheConfigs) //插入数据库
                        }
                        useNetSuccess = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // On success the update time is stored, which starts the 24-hour window checked in
            // doFetch, and the first-install flag is cleared.
            if (useNetSuccess) {
                SPUtils.getInstance().put("file_cache_update_time",System.currentTimeMillis())
                if (isFirstInstall) {
                    SPUtils.getInstance().put("calvatix_file_cache_db_first",false)
                }
            } else {
                //联网失败时首次安装使用本地配置
                if (isFirstInstall) {
                    // A failed fetch on first install falls back to the bundled asset JSON. The
                    // first-install flag is cleared only if that load did not throw. A failed
                    // fetch after the first install leaves the table and update time untouched, so
                    // the next run tries again.
                    var localSuccess = true
                    try {
                        fileCacheManager.fileCacheDao?.deleteAll()
                        val mainCacheConfigs = FileCacheManager.parseCacheConfigs(FileCacheManager.loadCacheJsonFromAssets())
                        if (mainCacheConfigs != null && !mainCacheConfigs.isEmpty()) {
                            fileCacheManager.fileCacheDao?.insert(mainCacheConfigs)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        localSuccess = false
                    }
                    if (localSuccess) {
                        SPUtils.getInstance().put("calvatix_file_cache_db_first",false)
                    }
                }
            }
        }
    }

    /**
     * Publishes Fetch, refreshes the rules when needed, and always publishes FetchEnd, since any
     * exception is caught here.
     */
    private suspend fun doFetch() {
        updateState(State.Fetch)
        try {
            // Before any successful load the flag reads its default of true, so the first-install
            // path runs.
            if (SPUtils.getInstance().getBoolean("calvatix_file_cache_db_first",true)) {
                useNetupdateAndSaveJsonToDb(true)
            } else {
                val updateL = SPUtils.getInstance().getLong("file_cache_update_time",0)
                //距上次更新超过一天时重新联网获取清理配置
                if ((System.currentTimeMillis() - updateL) > 24*60*60*1000) {
                    useNetupdateAndSaveJsonToDb(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateState(State.FetchEnd)
    }

    /**
     * Deep stage: measures app caches through CacheClearManager, then asks the package manager
     * through reflection to free storage, and records when it did so.
     */
    private suspend fun doDeep(time: Long) : Long {
        //---------DeepClear
        var tempTime = time
        updateState(State.Scan)
        updateStep(RubbishItem.DeepItem(state = State.Scan))

        withContext(Dispatchers.IO) {
            tempTime = System.currentTimeMillis()
            // If the last deep clear was within 120,000 ms, the total is forced to 0 and deletion
            // is skipped. For example, a run 60 seconds after a clear gives 60,000, which is not
            // over the limit.
            if (tempTime - SPUtils.getInstance().getLong("share_install_system_time", 0) > 120000) {
                cacheClearManager.calculateAppCacheSizes()
            } else {
                cacheClearManager.totalCacheSize = 0
            }
            // A fixed 1500 ms delay follows whatever time the measurement took.
            delay(1500)
        }
        val item = RubbishItem.DeepItem(size3 = cacheClearManager.totalCacheSize, state = State.Clear)
        updateStep(item)
        updateState(State.ScanEnd)

        //---------DeepClear
        updateState(State.Clear)
        if (item.size3 > 0) {
            withContext(Dispatchers.IO) {
                tempTime = System.currentTimeMillis()
                try {
                    //请求释放接近整个数据分区的空间,促使系统清理各应用缓存
                    val freeStorageAndNotify = cacheClearManager.packageManager.javaClass.getMethod(
                        "freeStorageAndNotify",
                        java.lang.Long.TYPE,
                        IPackageDataObserver::class.java)
                    val dataDirectory = Environment.getDataDirectory()
                    val freeStorageSize = if (dataDirectory == null) {
                        0L
                    } else {
                        val statFs = StatFs(dataDirectory.path)
                        // This is the partition's total size, not its free space. For example,
                        // 1,000,000 blocks of 4096 bytes gives 4,096,000,000, and 4,095,999,999 is
                        // passed on.
                        statFs.blockCount.toLong() * statFs.blockSize.toLong()
                    }
                    freeStorageAndNotify.invoke(cacheClearManager.packageManager, freeStorageSize-1,
                        object : IPackageDataObserver.Stub() {
                            override fun onRemoveCompleted(packageName: String?, succeeded: Boolean) {
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The timestamp is written even if the reflective call threw, which starts the
                // 120-second skip window either way.
                SPUtils.getInstance().put("share_install_system_time", System.currentTimeMillis())
                tempTime = System.currentTimeMillis() - tempTime
                if (tempTime < 1500) delay(1500 - tempTime)
            }
        }
        updateStep(item.copy(state = State.Success))
        updateState(State.ClearEnd)
        return tempTime
    }
    companion object {
        /**
         * On API 21 and above, access is judged by whether daily usage stats for the last minute
         * come back non-empty. Below API 21, this returns true.
         */
        internal fun checkUsageAccess(): Boolean {
            var hasPermission = true
            if (Build.VERSION.SDK_INT >= 21) {
                val manager = App.instance.getSystemService(
                    Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val currentTimeMillis = System.currentTimeMillis()
                val stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    currentTimeMillis - 60 * 1000, currentTimeMillis)
                hasPermission = stats.isNotEmpty()
            }
            // When access is missing, this opens the usage-access settings and still returns true
            // if that screen starts. It returns false only when starting it throws.
            // FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an Activity.
            if (!hasPermission) {
                kotlin.runCatching {
                    val mContext: Context = App.instance
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mContext.startActivity(intent)
                    return true
                }
                return false
            }
            return true
        }
    }
}
