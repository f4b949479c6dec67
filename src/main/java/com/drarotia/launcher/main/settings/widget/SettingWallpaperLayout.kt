/*
 * Shows three wallpaper switches backed by SPUtils preferences. Nothing is shown until
 * onPageResume is called: it loads the stored values and attaches the listeners. Each listener
 * writes its key back, then either schedules a wallpaper relaunch or points a shared directory in
 * FileManagerConstants or StoragePaths somewhere new.
 */
package com.drarotia.launcher.main.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.settings.listeners.WallpaperRelaunchTask
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.databinding.LayoutSettingWallpaperBinding
import com.drarotia.launcherv4.R
import filemanager.FileManagerConstants
import app.storage.StoragePaths

class SettingWallpaperLayout : LinearLayout {

    val binding: LayoutSettingWallpaperBinding

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.layout_setting_wallpaper, this)
        binding = LayoutSettingWallpaperBinding.bind(view)
    }

    fun onPageResume() {
        val sp = SPUtils.getInstance()
        // A key that was never written reads as false, so on a fresh install every switch starts
        // off.
        val hardDecoder = sp.getBoolean("key_wallpaper_hard_decoder")
        binding.wallpaperHardDecoder.setSwitchChecked(hardDecoder)
        binding.wallpaperHardDecoder.setOnCheckedChangeListener {
            SPUtils.getInstance().put("key_wallpaper_hard_decoder", it)
            // Every toggle posts its own relaunch task one second later on this view's queue, so
            // quick toggles queue several relaunches.
            postDelayed(WallpaperRelaunchTask(), 1000L)
        }
        val album = sp.getBoolean("key_wallpaper_album")
        binding.wallpaperAlbumSync.setSwitchChecked(album)
        binding.wallpaperAlbumSync.setOnCheckedChangeListener {
            if (it) {
                SPUtils.getInstance().put("key_wallpaper_album", true)
                // Only a toggle changes currentDir. A resume reads the flag but leaves the
                // directory as it is.
                FileManagerConstants.currentDir = FileManagerConstants.albumDir
            } else {
                SPUtils.getInstance().put("key_wallpaper_album", false)
                FileManagerConstants.currentDir = FileManagerConstants.defaultDir
            }
        }
        //CacheSwitch
        val albumCache = sp.getBoolean("key_wallpaper_album_cache")
        binding.wallpaperCacheAlbumSync.setSwitchChecked(albumCache)
        binding.wallpaperCacheAlbumSync.setOnCheckedChangeListener {
            if (it) {
                SPUtils.getInstance().put("key_wallpaper_album_cache", true)
                // Turning album caching on points the current wallpaper directory at dcimDir, and
                // turning it off sets it back to wallpaperDir.
                StoragePaths.setCurrentWallpaperDir(StoragePaths.dcimDir)
            } else {
                SPUtils.getInstance().put("key_wallpaper_album_cache", false)
                StoragePaths.setCurrentWallpaperDir(StoragePaths.wallpaperDir)
            }
        }
    }

    companion object {
        /** The float wallpaper flag before the preference is read. */
        @JvmField
        val defaultFlag = 0
    }
}
