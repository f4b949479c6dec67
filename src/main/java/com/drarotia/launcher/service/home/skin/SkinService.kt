package com.drarotia.launcher.service.home.skin

import api.ThemeApi
import app.main.MainActivityRunnable
import app.network.NetworkClients
import app.storage.StoragePaths
import app.theme3.toJsonRequestBody
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ZipUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.bean.SkinInfo
import com.drarotia.launcher.service.home.skin.bean.SkinTryUseInfo
import com.google.gson.Gson
import com.sf.base.Theme
import com.sf.base.Theme.MineTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.garberix.CallResult
import java.io.File

/**
 * The skin laid over the home theme: the bought and tried theme packages, the skin in use per
 * orientation and the running trial. Started by App.onCreate through loadMineThemeList.
 *
 * A trial skin stays only until its trialDuration has passed since startTimestamp: every check
 * (isTrialActive, checkTryUseExpired, and the one at startup) ends an expired trial and puts the
 * default theme back.
 */
class SkinService {
    companion object {
        val instance by lazy { SkinService() }

        private const val KEY_LAND_MINE_THEME_LIST = "KEY_LAND_MINE_THEME_LIST"
        private const val KEY_PORT_MINE_THEME_LIST = "KEY_PORT_MINE_THEME_LIST"
        private const val KEY_LAND_SKIN = "key_land_skin"
        private const val KEY_PORT_SKIN = "key_port_skin"
        private const val KEY_LAND_ACTION = "key_land_skin_action"
        private const val KEY_PORT_ACTION = "key_port_skin_action"
        private const val KEY_TRY_USE_INFO = "key_skin_try_use_info"

        /** Built-in layout every reset goes back to, as HomeThemeService defaults to. */
        private const val DEFAULT_THEME_ID = -7
        private const val DEFAULT_THEME_NAME = "theme_we_tap"
    }

    /** Bytes of one orientation's skin package fetched so far; polled by the loading dialog. */
    class DownloadProgress {
        @Volatile
        var total: Long = 0L

        @Volatile
        var downloaded: Long = 0L
    }

    private val gson = Gson()

    /**
     * Skin bean of the theme in use (Theme1Bean, Theme2Bean or ThemeWetapBean), or null while a
     * built-in theme is shown, in which case every plugin keeps its own look.
     */
    @Volatile
    var currentThemeBean: Any? = null

    /** The user's themes per orientation, as TabMineViewModel last stored them. */
    val landMineThemeList = ArrayList<MineTheme>()
    val portMineThemeList = ArrayList<MineTheme>()

    /** Skin in use per orientation; null while a built-in theme is shown. */
    var landSkin: SkinInfo? = null
        private set
    var portSkin: SkinInfo? = null
        private set

    @Volatile
    var landDownloadProgress: DownloadProgress? = null
        private set

    @Volatile
    var portDownloadProgress: DownloadProgress? = null
        private set

    /**
     * Reads the stored lists, skins and trial. Runs on the main thread at startup, before any
     * screen reads them; an expired trial is ended here.
     */
    fun loadMineThemeList() {
        landMineThemeList.clear()
        landMineThemeList.addAll(readList(KEY_LAND_MINE_THEME_LIST))
        portMineThemeList.clear()
        portMineThemeList.addAll(readList(KEY_PORT_MINE_THEME_LIST))
        landSkin = readJson(KEY_LAND_SKIN, SkinInfo::class.java)
        portSkin = readJson(KEY_PORT_SKIN, SkinInfo::class.java)
        checkTryUseExpired()
    }

    /** Records what the user last did over the landscape skin, e.g. "set_wallpaper". */
    fun setLandAction(action: String) {
        SPUtils.getInstance().put(KEY_LAND_ACTION, action)
    }

    /** Records what the user last did over the portrait skin, e.g. "set_wallpaper". */
    fun setPortAction(action: String) {
        SPUtils.getInstance().put(KEY_PORT_ACTION, action)
    }

    /** The running trial, or null when none was started or it has been ended. */
    fun getTryUseInfo(): SkinTryUseInfo? = readJson(KEY_TRY_USE_INFO, SkinTryUseInfo::class.java)

    /** True while a trial skin is in use and its time has not run out. */
    fun isTrialActive(): Boolean {
        checkTryUseExpired()
        return getTryUseInfo() != null
    }

    /** Ends the trial once trialDuration milliseconds have passed since it started. */
    fun checkTryUseExpired() {
        val info = getTryUseInfo() ?: return
        if (System.currentTimeMillis() - info.startTimestamp >= info.trialDuration) {
            endTryUse()
        }
    }

    /** Drops the trial, if any, and takes its skin off by going back to the default theme. */
    fun endTryUse() {
        if (getTryUseInfo() == null) return
        SPUtils.getInstance().remove(KEY_TRY_USE_INFO)
        applyTheme(DEFAULT_THEME_ID, DEFAULT_THEME_NAME)
    }

    /** Back to the default theme with no skin and no trial, e.g. after logout. */
    fun useDefaultTheme() {
        SPUtils.getInstance().remove(KEY_TRY_USE_INFO)
        applyTheme(DEFAULT_THEME_ID, DEFAULT_THEME_NAME)
    }

    /**
     * Applies a built-in theme: entrance is its layout name ("theme_we_tap", "theme_1", ...).
     * Both skins are cleared, and the loading dialog is told the apply is over.
     */
    fun applyTheme(themeId: Int, entrance: String) {
        setSkins(null)
        currentThemeBean = null
        HomeThemeService.instance.applyTheme(entrance)
        BusUtils.post("key_notify_apply_state", "applyThemeOver")
    }

    /** Re-applies one of the user's themes from its package already on disk (offline path). */
    fun applyCacheHomeTheme(theme: MineTheme) {
        if (!FileUtils.isDir(themeDir(theme.goodsId))) {
            // Nothing cached for it: keep what is shown.
            return
        }
        applySkin(theme.goodsId, theme.layoutName)
    }

    /** Asks the server for a trial of the goods ([trialDuration] in seconds) and installs its package; the trial starts now. */
    fun requestHomeThemeGoodsTrial(goodsId: Int, trialDuration: Int) {
        CommonScope.scope().launch {
            val result = NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java)
                .trialTheme(idBody(goodsId))
            val url = ((result as? CallResult.Success<*, *>)?.body as? Theme.CompressedPackageUrl)?.url ?: return@launch
            if (!installPackage(goodsId, url)) return@launch
            val land = ScreenUtils.isLandscape()
            val info = SkinTryUseInfo(
                themeGoodsId = goodsId,
                screenType = if (land) 0 else 1,
                layoutName = HomeThemeService.instance.getThemeName(),
                portId = if (land) 0 else goodsId,
                landId = if (land) goodsId else 0,
                startTimestamp = System.currentTimeMillis(),
                // The detail gives seconds; kept in milliseconds, as the countdown popup reads it.
                trialDuration = trialDuration * 1000L
            )
            SPUtils.getInstance().put(KEY_TRY_USE_INFO, gson.toJson(info))
            applySkin(goodsId, HomeThemeService.instance.getThemeName())
            // the launcher shown counts the trial down now, not only at its next resume
            (ActivityUtils.getTopActivity() as? MainActivity)?.let { MainActivityRunnable(it, 0).run() }
        }
    }

    /**
     * Asks the server to use the goods and installs its package; the server refuses goods the user
     * has not bought. The trial, if any, is dropped once the package is in.
     */
    @Suppress("UNUSED_PARAMETER")
    fun requestHomeThemeGoodsApply(goodsId: Int, isBuyed: Boolean) {
        CommonScope.scope().launch {
            val result = NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java)
                .useThemeGoods(idBody(goodsId))
            val url = ((result as? CallResult.Success<*, *>)?.body as? Theme.CompressedPackageUrl)?.url ?: return@launch
            if (!installPackage(goodsId, url)) return@launch
            SPUtils.getInstance().remove(KEY_TRY_USE_INFO)
            applySkin(goodsId, HomeThemeService.instance.getThemeName())
        }
    }

    /**
     * Removes an expired theme: its package on disk, and the skin if it is the one in use, which
     * puts the default theme back.
     */
    suspend fun deleteExpiredTheme(themeId: Int, layoutName: String) {
        withContext(Dispatchers.IO) {
            FileUtils.delete(themeDir(themeId))
        }
        val inUse = listOfNotNull(landSkin, portSkin).any { it.skin == themeId.toString() }
        if (inUse) {
            withContext(Dispatchers.Main) { applyTheme(DEFAULT_THEME_ID, layoutName.ifEmpty { DEFAULT_THEME_NAME }) }
        }
    }

    private fun themeDir(goodsId: Int) = "${StoragePaths.themeDir}${File.separator}$goodsId"

    private fun idBody(goodsId: Int) = gson.toJson(mapOf("id" to goodsId)).toJsonRequestBody()

    /**
     * Downloads the package into the theme folder, counting bytes into the current orientation's
     * progress, then unzips it there. False when either step fails.
     */
    private suspend fun installPackage(goodsId: Int, url: String): Boolean {
        val progress = DownloadProgress()
        if (ScreenUtils.isLandscape()) landDownloadProgress = progress else portDownloadProgress = progress
        return withContext(Dispatchers.IO) {
            val dir = themeDir(goodsId)
            val zip = File("$dir.zip")
            try {
                val response = NetworkClients.RetrofitFactory.createPlainService(ThemeApi::class.java).downloadFile(url)
                val body = response.body() ?: return@withContext false
                if (!response.isSuccessful) return@withContext false
                progress.total = body.contentLength()
                FileUtils.createFileByDeleteOldFile(zip)
                body.byteStream().use { input ->
                    zip.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            progress.downloaded += read
                        }
                    }
                }
                withContext(Dispatchers.Main) { BusUtils.post("key_notify_apply_state", "unzipping") }
                FileUtils.delete(dir)
                ZipUtils.unzipFile(zip, File(dir)) != null
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } finally {
                FileUtils.delete(zip)
            }
        }
    }

    /** Puts an installed package's skin in use for both orientations and reapplies its layout. */
    private fun applySkin(goodsId: Int, layoutName: String) {
        val orientation = if (ScreenUtils.isLandscape()) "land" else "port"
        setSkins(SkinInfo(goodsId.toString(), layoutName, orientation))
        HomeThemeService.instance.applyTheme(layoutName)
        BusUtils.post("key_notify_apply_state", "applyThemeOver")
    }

    private fun setSkins(skin: SkinInfo?) {
        landSkin = skin
        portSkin = skin
        if (skin == null) {
            SPUtils.getInstance().remove(KEY_LAND_SKIN)
            SPUtils.getInstance().remove(KEY_PORT_SKIN)
        } else {
            SPUtils.getInstance().put(KEY_LAND_SKIN, gson.toJson(skin))
            SPUtils.getInstance().put(KEY_PORT_SKIN, gson.toJson(skin))
        }
    }

    private fun readList(key: String): List<MineTheme> {
        val json = SPUtils.getInstance().getString(key, "")
        if (json.isNullOrEmpty()) return emptyList()
        return runCatching { gson.fromJson(json, Array<MineTheme>::class.java).toList() }.getOrDefault(emptyList())
    }

    private fun <T> readJson(key: String, type: Class<T>): T? {
        val json = SPUtils.getInstance().getString(key, "")
        if (json.isNullOrEmpty()) return null
        return runCatching { gson.fromJson(json, type) }.getOrNull()
    }
}
