/*
 * Dialog for choosing a wallpaper loop mode, video (1) or image (2), and for starting or
 * cancelling the loop. The chosen mode lives in loopType and is shown by updateSelection. The
 * start button writes it to SharedPreferences under "key_loop_type". Video mode needs storage
 * permission and a non-empty file list before it enables looping, and it falls back to a stored 0
 * otherwise. Other components learn of changes through BusUtils events, and every view teardown
 * posts "update_wallpaper_loop_type".
 */
package com.drarotia.launcher.main.wallpaper

import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentSetWallpaperLoopBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.system.log.logWallpaper
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.geo.GeoUtils
import app.common.PermissionCallback
import app.storage.StoragePaths
import videoloop.VideoLoopStore

class WallpaperLoopSetFragment : BaseDialogFragment() {
    // 1: video wallpaper loop, 2: image loop
    private var loopType: Int = 1

    override fun initViews() {
        // binding is lateinit, so it must be assigned here before updateSelection or any handler
        // touches it.
        binding = LayoutFragmentSetWallpaperLoopBinding.bind(rootView)
        binding.apply {
            updateSelection(1)
            videoLy.setOnClickListener {
                // Each handler returns early when ClickGuard.isFastClick() is true, so repeated
                // taps don't re-run it.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                loopType = 1
                updateSelection(1)
            }
            imageLy.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                loopType = 2
                updateSelection(2)
            }
            setLoop.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Stored before branching so startLoop can log it. The empty-list path in video
                // mode later overwrites it with 0.
                SPUtils.getInstance().put("key_loop_type", loopType)
                when (loopType) {
                    1 -> {
                        // Wrapped in a lambda so the same work can run at once when storage is
                        // granted, or later from the permission callback.
                        val checkAndLoad: () -> Unit = {
                            val list = GeoUtils.listRecentFiles(StoragePaths.currentWallpaperDir)
                            if (list.isNotEmpty()) {
                                WallpaperService.instance.loopEnabled = true
                                VideoLoopStore.setList(list)
                                BusUtils.postSticky("key_switch_video_loop")
                                ToastUtils.showLong("轮播已开始")
                                startLoop(this@WallpaperLoopSetFragment)
                            } else {
                                WallpaperService.instance.loopEnabled = false
                                // Storing 0 means the cancel button will not post the cancel
                                // event, because it only does so for a type above 0.
                                SPUtils.getInstance().put("key_loop_type", 0)
                                ToastUtils.showLong("本地暂无已缓存的动态壁纸")
                                logWallpaper("动态壁纸轮播列表不存在")
                            }
                        }
                        if (PermissionUtils.isGranted("STORAGE")) {
                            checkAndLoad()
                        } else {
                            // The request completes later while dismiss() below runs at once, so
                            // checkAndLoad may execute after the dialog is gone.
                            PermissionUtils.permissionGroup("STORAGE").callback(
                                PermissionCallback(checkAndLoad)).request()
                        }
                    }

                    2 -> {
                        // Image mode skips the permission and list checks. The flag is both posted
                        // on the bus and persisted under its own key.
                        WallpaperService.instance.loopEnabled = true
                        BusUtils.post("key_switch_loop", true)
                        SPUtils.getInstance().put("key_switch_loop", true)
                        ToastUtils.showLong("轮播已开始")
                        startLoop(this@WallpaperLoopSetFragment)
                    }
                }
                dismiss()
            }
            cancelLoop.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Reads the persisted type rather than loopType, so the result reflects what was
                // last started, not the current highlight.
                val type = SPUtils.getInstance().getInt("key_loop_type")
                LogUtils.d("loopType__" + type + "__isLOOP__" + WallpaperService.instance.loopEnabled)
                logWallpaper("取消轮播___$type")
                if (type > 0) {
                    BusUtils.post("key_cancel_loop")
                    ToastUtils.showLong("轮播已关闭")
                }
                dismiss()
            }
            root.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Tapping the root area dismisses and stores 0, the same off value used when the
                // video list is empty.
                SPUtils.getInstance().put("key_loop_type", 0)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs however the dialog closed, so listeners can re-read the stored loop type.
        BusUtils.post("update_wallpaper_loop_type")
    }

    /**
     * For type 1, the video row and icon get the _1 drawables and the image ones get _2. Type 2
     * swaps them, and the text colours follow the same choice.
     */
    private fun updateSelection(type: Int) {
        binding.apply {
            videoLy.setBackgroundResource(if (type == 1) R.drawable.bg_loop_set_1 else R.drawable.bg_loop_set_2)
            imVideoLoop.setBackgroundResource(
                if (type == 1) R.drawable.ic_video_loop_1 else R.drawable.ic_video_loop_2
            )
            imageLy.setBackgroundResource(if (type == 2) R.drawable.bg_loop_set_1 else R.drawable.bg_loop_set_2)
            imageLoop.setBackgroundResource(
                if (type == 2) R.drawable.ic_image_loop_1 else R.drawable.ic_image_loop_2
            )
            // If the fragment has no context, the text colours are skipped, but the backgrounds
            // above are already applied.
            val context = context ?: return@apply
            tvVideoLoop.setTextColor(
                if (type == 1) context.resources.getColor(R.color.Title07) else context.resources.getColor(
                    R.color.Title05_50
                )
            )
            tvImageLoop.setTextColor(
                if (type == 2) context.resources.getColor(R.color.Title07) else context.resources.getColor(
                    R.color.Title05_50
                )
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_set_wallpaper_loop

    private lateinit var binding: LayoutFragmentSetWallpaperLoopBinding

    companion object {
        @JvmStatic
        fun startLoop(fragment: WallpaperLoopSetFragment) {
            // Both orientations get the same "set_wallpaper" action.
            SkinService.instance.setLandAction("set_wallpaper")
            SkinService.instance.setPortAction("set_wallpaper")
            // Logs the value from SharedPreferences, which the click handler wrote just before
            // this call.
            logWallpaper("壁纸轮播开启，轮播类型" + SPUtils.getInstance().getInt("key_loop_type"))
        }
    }
}
