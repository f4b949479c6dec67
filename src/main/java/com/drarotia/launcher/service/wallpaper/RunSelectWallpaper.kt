package com.drarotia.launcher.service.wallpaper

import android.content.Context
import api.WallpaperApi
import net.garberix.CallResult
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.sf.base.Wallpapger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.NetworkClients
import app.bytes.isHttpUrl

internal suspend fun WallpaperService.runSelectWallpaper(
    context: Context,
    wallpaper: Wallpapger.SFWallpaper,
    result: (Boolean) -> Unit
) {
    withContext(Dispatchers.IO) {
        // The result callback reports only the local selection, not the later list or server work.
        loadLocalSelection(context, wallpaper, true, result)
    }
    // A file on the device has no id at the server, so it is kept in the local loop list; an
    // online wallpaper is added to the account's "mine" list at the server.
    if (!wallpaper.image.url.isHttpUrl()) {
        // Move the wallpaper to the front of the loop list unless it is already first
        val existRemote = loopWallpaperList.firstOrNull { it.id == wallpaper.id }
        // Stays true when no entry has this id, so the wallpaper is inserted.
        var needSave = true
        if (existRemote != null) {
            if (loopWallpaperList.indexOf(existRemote) != 0) {
                needSave = true
                loopWallpaperList.remove(existRemote)
            } else {
                needSave = false
            }
        }
        if (needSave) {
            // Index 0 is the front of the loop list. The URLs and record are persisted only when
            // the list changed.
            loopWallpaperList.add(0, wallpaper)
            saveLoopUrls()
            saveWallpaperRecord(wallpaper)
        }
        // Posted even when the wallpaper was already first.
        BusUtils.post("UpdateWallPaperMine")
    } else {
        val api = NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java)
        val res = api.addMineWallpaper(wallpaper.id)
        // The event and record follow only a successful server call.
        if (res is CallResult.Success) {
            LogUtils.d("bus send key---")
            BusUtils.post("WallpaperAddEvent", wallpaper)
            saveWallpaperRecord(wallpaper)
        }
    }
}
