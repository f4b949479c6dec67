/*
 * Runs one of five UI updates on a target object chosen by kind. Kind 0 applies a BaseActivity's
 * window mode, and kind 1 shows the current video-loop wallpaper on MainActivity. Kind 2 squares
 * the weather cloud image, kind 3 updates an EasyWindow, and any other kind captures a
 * BaseDraggable's window bounds. The target is cast to the type its kind expects, so a mismatched
 * pair throws ClassCastException when run.
 */
package app.tasks2

import floatwindow.EasyWindow
import videoloop.VideoLoopStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment
import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable
import com.drarotia.launcher.service.system.log.logWallpaper
import com.drarotia.launcher.service.wallpaper.WallpaperService

class SwitchRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val v = target as BaseActivity
                v.applyWindowMode()
            }
            1 -> {
                val v = target as MainActivity
                // Nothing happens when binding or its wallpaperContainer is null.
                v.binding?.wallpaperContainer?.also { container ->
                    var path:String? = null
                    try {
                        val tmpIndex = VideoLoopStore.index
                        // An out-of-range index, such as -1 after an entry at 0 was removed, is
                        // reset to 0. An empty paths list still throws at the lookup below and
                        // lands in the catch.
                        if(tmpIndex < 0 || tmpIndex >= VideoLoopStore.paths.size){
                            VideoLoopStore.index = 0
                        }
                        path = VideoLoopStore.paths[VideoLoopStore.index]
                        logWallpaper("当前轮播资源路径:${path} 列表索引:${VideoLoopStore.index}")
                        val msg: String
                        if (FileUtils.isFileExists(path)) {
                            LogUtils.d("文件存在——————")
                            //直接更新 wallpaper item
                            WallpaperService.instance.loopEnabled = true
                            WallpaperService.instance.shadowDrawableLiveData.value = null
                            container.initWallpaperManager(2, true)
                            container.wallpaperVideoManager?.setMediaResource(
                                VideoLoopStore.paths[VideoLoopStore.index],
                                null
                            )
                            msg = "资源文件存在"
                        } else {
                            LogUtils.d("文件不存在——————")
                            // Missing file: its entry is removed and the index stepped back by
                            // one. For example, paths [a, b, c] with b missing at index 1 become
                            // [a, c] with index 0, and switchLoopVideoWallpaper is then called.
                            val currentIndex = VideoLoopStore.index
                            if (currentIndex < VideoLoopStore.paths.size) {
                                VideoLoopStore.paths.removeAt(currentIndex)
                                VideoLoopStore.index--
                            }
                            v.switchLoopVideoWallpaper()
                            msg = "资源文件不存在, 进入下一个资源轮播"
                        }
                        logWallpaper(msg)
                    } catch (e: Throwable) {
                        // Any throw, including the lookup in an empty list, resets the index to 0
                        // and calls switchLoopVideoWallpaper.
                        LogUtils.d("异常错误捕获————————")
                        VideoLoopStore.index = 0
                        v.switchLoopVideoWallpaper()
                    }
                }
            }
            2 -> {
                val v = target as PluginWeather4x2Fragment
                // Make the image square, using its height as the width
                v.binding.ivCloudImg.layoutParams = v.binding.ivCloudImg.layoutParams.apply {
                    // Uses the current laid-out height, which is 0 if the view has not been
                    // measured yet. Reassigning layoutParams requests a new layout.
                    width = v.binding.ivCloudImg.height
                }
            }
            3 -> {
                val v = target as EasyWindow<*>
                v.update()
            }
            else -> {
                val v = target as BaseDraggable
                v.captureWindowBounds()
            }
        }
    }
}
