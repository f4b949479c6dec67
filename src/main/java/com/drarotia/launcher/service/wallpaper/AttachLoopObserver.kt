/*
 * Turns a loop key into action on the target view: it resets the service's loop path to an empty
 * string, then starts video or image looping; other keys are ignored.
 */
package com.drarotia.launcher.service.wallpaper

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcherv4.R

internal class AttachLoopObserver(
    private val service: WallpaperService,
    private val target: View,
) : (String) -> Unit {
    override fun invoke(key: String) {
        if (key == "key_switch_video_loop") {
            service.loopPathLiveData.value = ""
            service.playLoopResource(target)
            return
        }
        if (key == "key_switch_loop") {
            service.loopPathLiveData.value = ""
            // A missing wallpaper_wrap throws through !!, and runCatching swallows that, so no
            // image loop starts.
            runCatching {
                target.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap)!!.apply {
                    initWallpaperManager(1, true)
                    LogUtils.d("开始轮播----")
                    wallpaperImageManager?.startImageLoop()
                }
            }
        }
    }
}
