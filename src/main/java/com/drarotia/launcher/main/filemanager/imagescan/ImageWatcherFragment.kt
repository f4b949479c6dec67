/*
 * Shows one image or video full screen inside a dialog and lets the user set a still image as the
 * wallpaper. initViews reads the arguments to choose a source: a URL, the sibling files of a given
 * file, or the list held by FileManagerListAct. For file sources it also registers a mount
 * receiver, and it ties the wallpaper bar to a LiveData observer. onStart collects the matching
 * files and finds the current index, then either hands a video path to the video manager or
 * decodes a downsampled bitmap into the image view, keeping at most two bitmaps queued. onStop
 * releases the video or clears the image, onDestroy unregisters the receiver, and a mount change
 * can close the screen.
 */
package com.drarotia.launcher.main.filemanager.imagescan

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutImageBrowserDownFloatFrameBinding
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.main.filemanager.receiver.SDReceiver
import com.drarotia.launcher.main.widgets.ProgressHelper
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.wallpaper.WallpaperImageManager
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperVideoManager
import com.drarotia.launcherv4.R
import app.common.FileManagerDefaults
import app.geo.GeoUtils
import click.ClickGuard
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadImage
import app.util.ui.showView
import java.io.File
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import kotlin.math.abs

/**
 * Implements SDReceiver.MountListener so that storage mount broadcasts reach onMountChanged.
 */
class ImageWatcherFragment : BaseDialogFragment(), SDReceiver.MountListener {

    private var myFile: MyFile? = null
    private var url: String? = null
    private var sourceType: Int = 0 // 0：同目录扫描，1：文件列表，2：url
    /**
     * Candidate entries. In mode 1 initViews fills them from FileManagerListAct.mediaFiles; in
     * mode 0 onStart rebuilds them from the parent directory and then replaces them with the
     * filtered list.
     */
    private var files: Array<MyFile?>? = null
    private var currentPath: String? = null
    /**
     * Filtered media files. currentIndex points into this list and stays -1 until findCurrentIndex
     * matches an entry.
     */
    private var imageFiles: ArrayList<File>? = null
    private var currentIndex = -1

    // 屏幕宽度
    private var screenWidth
            = 0
    /**
     * Real display size in pixels, used by onStart as the target when choosing the decode sample
     * size.
     */
    private var screenWidthPx = 0
    private var screenHeightPx = 0
    private var imageView: ImageView? = null
    private var wallpaperContainer: WallpagerContainerView? = null
    /**
     * Read in onMountChanged to decide whether a mount change closes this screen.
     */
    private var mountPath: String? = null
    private var mountReceiver: SDReceiver? = null

    /**
     * Holds decoded bitmaps in load order so onStart can recycle the oldest one; it is created
     * only for file sources.
     */
    private var bitmapCache: LinkedList<Bitmap>? = null
    private var binding: LayoutImageBrowserDownFloatFrameBinding? = null
    private var mediaType: Int = 1 // 1：图片，2：视频

    private val viewModel by viewModels<ImageWatcherViewModel>()

    /**
     * Posted ten seconds after each tap. It hides the bar only while the root is still enabled, so
     * a touch on the bar, which disables the root, cancels the hide in effect.
     */
    private val hideAction: () -> Unit = {
        if (rootView.isEnabled) {
            binding!!.setWallpaperBottom.hideInvisible()
        }
    }

    private val wallpaperSetTouchEventLi = object : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Disabling the root stops the pending hideAction and later root taps from acting.
            // Returning false lets the bar's own children still receive the touch.
            rootView.isEnabled = false
            return false
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        try {
            // Each branch yields the image path to decode, or returns from onStart once a video or
            // URL has been handed off.
            val path: String = when (sourceType) {
                0 -> {
                    myFile?.let {
                        // Lists the parent folder of the opened file; the listing is filtered next
                        // and then replaced by the filtered files wrapped as MyFile.
                        files = MyFile(it.file?.parent).listVisibleFiles()
                    }
                    imageFiles = collectImageFiles()
                    files = Array<MyFile?>(imageFiles!!.size) {
                        MyFile(imageFiles!![it])
                    }
                    // The index is computed only on the first start; later starts reuse it.
                    if (-1 == currentIndex) {
                        findCurrentIndex()
                    }
                    // If no entry matched, currentIndex is still -1 and this throws; the outer
                    // catch absorbs it and nothing is shown.
                    val itemPath = imageFiles!![currentIndex].absolutePath
                    if (mediaType == 2) {
                        currentPath = itemPath
                        wallpaperContainer?.wallpaperManager?.apply {
                            val videoManager = this as WallpaperVideoManager
                            videoManager.setMediaResource(itemPath, null)
                        }
                        // Videos skip bitmap decoding entirely.
                        return
                    }
                    itemPath
                }

                1 -> {
                    imageFiles = collectImageFiles()
                    LogUtils.d("image file path__$imageFiles")
                    if (-1 == currentIndex) {
                        findCurrentIndex()
                    }
                    LogUtils.d("item index $currentIndex")
                    val itemPath = imageFiles!![currentIndex].absolutePath
                    LogUtils.d("item path $itemPath")
                    if (mediaType == 2) {
                        currentPath = itemPath
                        wallpaperContainer?.wallpaperManager?.apply {
                            val videoManager = this as WallpaperVideoManager
                            videoManager.setMediaResource(itemPath, null)
                        }
                        return
                    }
                    itemPath
                }

                2 -> {
                    if (mediaType == 2) {
                        wallpaperContainer?.wallpaperManager?.apply {
                            val videoManager = this as WallpaperVideoManager
                            videoManager.setMediaResource(url, null)
                        }
                        return
                    }
                    // URL images go through the loadImage extension and never enter bitmapCache,
                    // and currentPath stays null, so the wallpaper actions stay disabled.
                    imageView!!.loadImage(url)
                    return
                }

                else -> return
            }
            val sImageView = imageView
            currentPath = path

            val options = BitmapFactory.Options()
            var bitmap: Bitmap? = null
            try {
                // 这一次BitmapFactory.Options设置了inJustDecodeBounds，所以解析并不会真正的分配空间，decode出来的Bitmap为null，
                // 但可计算出原始图片的长度和宽度，即options.outWidth和options.outHeight
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                var outHeight = options.outHeight
                var outWidth = options.outWidth
                // Sample sizes are powers of two; each step halves both decoded dimensions.
                var inSampleSize = 1
                while (true) {
                    // 设置缩放比例：这里之所以设置为2的倍数，是因为在Android Bitmap对图片进行解压缩时必须基于原图大小的1/1,1/2,1/4,1/8......缩小解压缩处理
                    while (outWidth / screenWidthPx >= 2 || outHeight / screenHeightPx >= 2) {
                        inSampleSize *= 2
                        outWidth /= 2
                        outHeight /= 2
                    }
                    options.inJustDecodeBounds = false
                    options.inSampleSize = inSampleSize
                    // 重新读入图片，内存不足时加大缩放比例重试
                    val retry = try {
                        bitmap = BitmapFactory.decodeFile(path, options)
                        false
                    } catch (e: Error) {
                        System.gc()
                        true
                    } catch (e: Exception) {
                        false
                    }
                    if (!retry || bitmap != null) {
                        break
                    }
                    // This is reached only after an Error left no bitmap. The inner while cannot
                    // run again because the sizes it checks are unchanged, so this doubling alone
                    // shrinks the next decode.
                    inSampleSize *= 2
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (null != bitmap) {
                val itemWidth = bitmap.width
                val itemHeight = bitmap.height
                // Every branch picks CENTER_INSIDE, so the whole image fits the view whatever its
                // shape.
                if (itemWidth > screenWidth) {
                    sImageView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
                } else if (itemHeight > itemWidth) {
                    sImageView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
                } else {
                    sImageView!!.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            if (null != bitmap) {
                // The bitmap is also kept in the view's tag and queued so a later start can
                // recycle it.
                sImageView!!.tag = bitmap
                sImageView.setImageBitmap(bitmap)
                bitmapCache!!.offer(bitmap)
            } else {
                sImageView!!.setImageDrawable(null as Drawable?)
            }
            // Keeps at most two decoded bitmaps. With A and B queued, loading C makes three, so A
            // is polled and recycled while B may still be displayed.
            if (bitmapCache!!.size >= 3) {
                val recycleBmp = bitmapCache!!.poll()
                if (null != recycleBmp) {
                    recycleBmp.recycle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        binding = LayoutImageBrowserDownFloatFrameBinding.bind(rootView)
        context?.let {
            binding!!.setWallpaperBottom.setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    it,
                    R.drawable.bg_local_wapllpaper_layer
                )
            )
        }
        // Captured before the arguments are read because the sample-size loop in onStart divides
        // by these values.
        screenWidthPx = resources.displayMetrics.widthPixels
        screenHeightPx = resources.displayMetrics.heightPixels
        val args = arguments
        if (args != null) {
            // A url argument takes precedence over every file argument and selects mode 2.
            val mediaUrl = args.getString("url")
            LogUtils.d("media url___".plus(mediaUrl))
            if (null != mediaUrl) {
                url = mediaUrl
                sourceType = 2
            } else {
                try {
                    mediaType = args.getInt("file_type", 1)
                    myFile = args.getParcelable("my_file")
                    mountPath = args.getString("mount_path")
                    sourceType = args.getInt("scan_file_way", 0)
                    if (sourceType == 1) {
                        // Copies the shared list into files element by element. A null mediaFiles
                        // throws here, and the catch leaves files unset.
                        val mediaFiles = FileManagerListAct.mediaFiles!!
                        files = arrayOfNulls(mediaFiles.size)
                        for (i in 0 until mediaFiles.size) {
                            files!![i] = mediaFiles[i]
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            sourceType = 0
        }
        // Mount tracking and the bitmap queue serve only file sources; URL previews skip both.
        if (sourceType != 2) {
            val metrics = ScreenUtils.getScreenWidth()
            screenWidth = metrics
            ScreenUtils.getScreenHeight()
            val appCxt: Context = context!!
            val receiver = SDReceiver()
            val filter = IntentFilter()
            filter.addAction("com.calvatix.market.filemanager.mount")
            filter.addAction("com.calvatix.market.filemanager.unmount")
            // Registered on the fragment's context; onDestroy removes it.
            appCxt.registerReceiver(receiver, filter)
            mountReceiver = receiver
            receiver.listener = this
            bitmapCache = LinkedList<Bitmap>()
        }

        val sView = binding!!.media
        // The media view builds an image or a video manager from mediaType, and the branch below
        // keeps a handle to whichever one was built.
        sView.initWallpaperManager(mediaType, false)
        LogUtils.d("mFileType___".plus(this.mediaType))
        if (mediaType == 2) {
            wallpaperContainer = binding!!.media
        } else {
            imageView = (binding!!.media.wallpaperManager as WallpaperImageManager).imageView
        }
        // Runs on every change of the current wallpaper alias. It refreshes the title and decides
        // whether the shown file may be set as the wallpaper.
        val liveData = WallpaperService.instance.currentWallpaperAlias
        liveData.observe(viewLifecycleOwner) {
            binding?.apply {
                toolbar.setTitle(
                    if (mediaType == 2) {
                        "视频预览"
                    } else "图片预览"
                )
                val filePath = currentPath
                if (null == filePath) {
                    rootView.isEnabled = false
                    return@apply
                }
                val currentState = WallpaperService.instance.currentWallpaperAlias.value
                // The id is derived from the path, so the same file always maps to the same id; a
                // hash of 12345 gives "-12345".
                val wallpaperId = (-abs(filePath.hashCode())).toString()
                val token = FileUtils.getFileLength(filePath)
                val videoMax = 50 * 1024 * 1024.toLong()
                val imageMax = (10 * 1024 * 1024).toLong()
                // Files with a non-positive length, or of at least 50 MiB for video or 10 MiB for
                // images, get the actions disabled.
                if (token <= 0 ||
                    (if (mediaType == 2) token >= videoMax
                    else token >= imageMax)
                ) {
                    setActionsEnabled(false)
                } else {
                    setActionsEnabled(true)
                    // Each accepted tap on the root reshows the bar and schedules another hide ten
                    // seconds later; taps that ClickGuard.guard rejects are ignored.
                    rootView.setOnClickListener(View.OnClickListener {
                        if (ClickGuard.guard()) return@OnClickListener
                        binding!!.setWallpaperBottom.showView()
                        rootView.postDelayed(hideAction, 10 * 1000L)
                    })
                    rootView.postDelayed(hideAction, 10 * 1000L)
                    setWallpaperBottom.setOnTouchListener(wallpaperSetTouchEventLi)
                    setView.setCustomColorEnable(true)
                    // checkAble is passed on as the wallpaper's dark mode flag.
                    setView.setWallpaperButtonClick { _, checkAble ->
                        val bar = ProgressHelper(context)
                        bar.setMessage(getString(R.string.wallpaper_select_process))
                        bar.show()
                        AppLogService.instance.actionInfo.log(
                            "type_wallpaper_center", "开始设置壁纸"
                        )
                        WallpaperService.instance.selectWallpaper(
                            requireContext(),
                            Wallpapger.SFWallpaper.newBuilder().apply {
                                id = wallpaperId
                                image = Wallpapger.Image.newBuilder().apply {
                                    url = Uri.fromFile(File(filePath)).toString()
                                    // The thumbnail reuses the file URI just set as url.
                                    urlThumnail = url
                                }.build()
                                darkMode = checkAble
                            }.build()
                        ) { succes ->
                            bar.runCatching {
                                // runCatching keeps a failure while closing the progress dialog
                                // from skipping the result handling below.
                                dialog.dismiss()
                            }
                            if (succes) {
                                ToastUtils.showShort(R.string.wallpaper_select_success)
                                setWallpaperBottom.hideGone()
                                // After a success the bar is gone and the root is disabled, so
                                // further taps no longer bring the bar back.
                                rootView.isEnabled = false
                                AppLogService.instance.actionInfo.log(
                                    "type_wallpaper_center", "设置壁纸成功"
                                )
                                // Setting a wallpaper by hand switches off wallpaper looping. The
                                // stored switch, the service flag and bus listeners are all
                                // updated, and the stored loop type resets to 0.
                                if (WallpaperService.instance.loopEnabled) {
                                    SPUtils.getInstance()
                                        .put("key_switch_loop", false)
                                    WallpaperService.instance.loopEnabled = false
                                    BusUtils.post("key_switch_loop", false)
                                    SPUtils.getInstance()
                                        .put("key_loop_type", 0)
                                }
                            } else {
                                ToastUtils.showLong(R.string.wallpaper_select_fatal)
                                AppLogService.instance.actionInfo.log(
                                    "type_wallpaper_center", "设置壁纸失败"
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    // 决定当前的索引
    private fun findCurrentIndex() {
        // With a single file the index is 0 whatever its path. Otherwise the last entry whose
        // absolute path equals the opened file's path wins, and with no match the index stays -1.
        for (i in imageFiles!!.indices) {
            if (imageFiles!!.size == 1) {
                currentIndex = 0
            } else if ((this.myFile!!.file?.path ?: "") == imageFiles!![i].absolutePath) {
                currentIndex = i
            }
        }
    }

    override fun getLayoutId() = R.layout.layout_image_browser_down_float_frame

    // 收集有效的图片或视频文件
    private fun collectImageFiles(): ArrayList<File> {
        val fileList = ArrayList<File>()
        // Nothing is collected unless the opened file has content, so a missing or empty myFile
        // yields an empty list.
        if ((myFile?.file?.length() ?: 0L) > 0L) {
            for (child in files!!) {
                val item = child!!
                if (mediaType == 2) {
                    val b = try {
                        // The path is lowercased so that the video check ignores case.
                        GeoUtils.isVideoFile(
                            (item.file?.path ?: "").lowercase(
                                Locale.getDefault()
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (b) {
                        fileList.add(item.file)
                    }
                } else {
                    val b = try {
                        val lowName = (item.file?.path ?: "").lowercase(
                            (Locale.getDefault())
                        )
                        val a1 = lowName.endsWith(".jpg")
                        val a2 = lowName.endsWith(".gif")
                        val a3 = lowName.endsWith(".png")
                        val a4 = lowName.endsWith(".jpeg")
                        val a5 = lowName.endsWith(".bmp")
                        // The extension match is case-insensitive because the path was lowercased
                        // first.
                        a1 || a2 || a3 || a4 || a5 || lowName.endsWith(".webp")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (b) {
                        fileList.add(item.file)
                    }
                }
            }
        }

        return fileList
    }

    override fun onMountChanged() {
        try {
            val path = mountPath
            // Closes the viewer only when it was opened with a mount path that does not end with
            // FileManagerDefaults.DEFAULT_POTINT.
            if (path != null && !path.endsWith(FileManagerDefaults.DEFAULT_POTINT)) {
                activity?.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        val receiver = mountReceiver
        // Only the receiver registered in initViews is removed, and that happens only for file
        // sources.
        if (null != context && null != receiver) {
            context?.unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Releases the player or drops the shown image when the dialog stops; onStart reloads
            // it from currentIndex when the dialog returns.
            if (mediaType == 2) {
                wallpaperContainer?.wallpaperManager?.apply {
                    val videoManager = this as WallpaperVideoManager
                    videoManager.release()
                }
            } else {
                imageView?.setImageDrawable(null as Drawable?)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setActionsEnabled(b: Boolean) {
        // Root clicks and the bottom bar are toggled together, so a file unfit to be a wallpaper
        // gets neither.
        rootView.isEnabled = b
        binding?.let {
            if (b) it.setWallpaperBottom.showView()
            else it.setWallpaperBottom.hideGone()
        }
    }
}
