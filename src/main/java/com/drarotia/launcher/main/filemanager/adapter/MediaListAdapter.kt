/*
 * Binds FileItem rows to a RecyclerView and picks each row's icon by category. Images go through
 * an ImageManager cache pipeline: a cached bitmap is shown at once, otherwise a placeholder is
 * shown and an ImageLoadTask is queued. Video rows get a thumbnail that is decoded and given
 * rounded corners on the binding thread. Apk rows get the icon read out of the archive file. Other
 * kinds get fixed drawables. The init block builds the shared cache and the 128 dp option sizes
 * that loadImage reads. Each bind attaches click and long-click listeners carrying the holder and
 * its position.
 */
package com.drarotia.launcher.main.filemanager.adapter

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import cache.DefaultBitmapCache
import image.cache.MemoryBitmapCache
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.click
import com.drarotia.launcher.base.extensions.longClick
import com.drarotia.launcher.databinding.LayoutListItemFileManagerBinding
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcherv4.R
import core.ImageCache
import core.ImageLoadTask
import image.ImageDisplayer
import image.ImageLoader
import image.ImageManager
import image.ImageRequest
import app.filemanager.listener.FileItemClickListener
import app.filemanager.listener.FileItemLongClickListener
import app.model.FileItem
import options.ImageOptions
import options.ImageOptionsBuilder
import screen.DensityUtils
import java.io.File
import java.lang.ref.WeakReference

/**
 * Shows FileItem rows for one category. A null entry becomes a blank row that keeps its space. The
 * icon is picked by the list category, or by item.category when the list category is All.
 */
open class MediaListAdapter(
    var context: Context,
    var items: ArrayList<FileItem?>,
    var category: FileCategoryHelper.FileCategory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owns the ImageCache built in init; loadImage reaches the displayer and bitmap cache through
     * it.
     */
    var imageManager: ImageManager
    /**
     * Passed into every ImageRequest; a load task runs only when the request's loader has both an
     * executor and a handler.
     */
    var imageLoader: ImageLoader? = null
    /**
     * Holds the target width and height set in init; loadImage throws if either is zero.
     */
    var imageOptions: ImageOptionsBuilder

    var clickListener: ItemClickListener? = null
    var longClickListener: ItemLongClickListener? = null

    init {

        // A memory-backed bitmap cache that becomes the first cache loadImage looks a key up in.
        val imageCache = ImageCache().apply {
            @Suppress("DEPRECATION")
            this.bitmapCache = MemoryBitmapCache(context)

        }

        // Prepare the image cache directory and keep media scanners out of it
        val appContext = context.applicationContext
        // When the storage state equals "mounted", the directory is external storage plus
        // /Android/data/<package>/cache/images; otherwise it is the app's internal cache
        // directory.
        val cacheDir: File
        if (Environment.getExternalStorageState() == "mounted") {
            cacheDir = File(
                Environment.getExternalStorageDirectory(),
                "/Android/data/" + appContext.packageName + "/cache/images"
            )
            if (!cacheDir.isDirectory) {
                // The result of mkdirs is ignored; if the directory cannot be made, the
                // createNewFile below throws and the catch swallows it.
                cacheDir.mkdirs()
            }
        } else {
            cacheDir = appContext.cacheDir
        }
        try {
            // createNewFile just returns false when the marker already exists, so building several
            // adapters does no harm; any exception is dropped.
            File(cacheDir, ".nomedia").createNewFile()
        } catch (e: Exception) {
        }
        val sdk = Build.VERSION.SDK

        imageManager = ImageManager(context.applicationContext, imageCache)
        imageOptions = ImageOptionsBuilder().apply {
            // Width and height are both 64 * 2 = 128 dp, converted to pixels against App.instance.
            height = DensityUtils.dpToPx(64 * 2, App.instance)
            width = DensityUtils.dpToPx(64 * 2, App.instance)
        }

    }

    interface ItemClickListener

    interface ItemLongClickListener


    /**
     * There is only one view type, so every holder is a FileViewHolder; false leaves attaching the
     * row to the RecyclerView.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FileViewHolder(
            LayoutListItemFileManagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because the final onCreateViewHolder only ever returns FileViewHolder.
        val viewHolder = holder as FileViewHolder
        val item = items[position]

        if (item != null) {
            viewHolder.binding.icon.visibility = View.VISIBLE
            viewHolder.binding.title.visibility = View.VISIBLE

            viewHolder.binding.title.text = item.name
            // Code 2 is also the code the All branch sends to loadVideoThumbnail, so the play
            // overlay goes with video rows.
            viewHolder.binding.imagePlay.visibility =
                if (item.category == 2) View.VISIBLE else View.GONE
            viewHolder.binding.imSelect.visibility =
                if (item.selectable) View.VISIBLE else View.GONE
            // Both states set a background, so a recycled row never keeps the previous item's
            // marker.
            viewHolder.binding.imSelect.setBackgroundResource(
                if (item.selected) R.drawable.ic_file_select_2 else R.drawable.ic_file_select_1
            )

            // For a fixed list category every row gets that category's icon; only All reads the
            // per-item code. Categories not listed leave the icon as it was.
            when (category) {
                FileCategoryHelper.FileCategory.Image -> {
                    viewHolder.loadImage(viewHolder.binding.icon, item)
                }

                FileCategoryHelper.FileCategory.Music -> {
                    viewHolder.binding.icon.setImageDrawable(
                        context.resources.getDrawable(
                            R.drawable.icon_file_item_music_default
                        )
                    )
                }

                FileCategoryHelper.FileCategory.Video -> {
                    viewHolder.loadVideoThumbnail(viewHolder.binding.icon, item.path)
                }

                FileCategoryHelper.FileCategory.Apk -> {
                    viewHolder.loadApkIcon(viewHolder.binding.icon, item)
                }

                FileCategoryHelper.FileCategory.All -> {
                    val path = item.path

                    // Codes: 0 unknown default, 1 image load, 2 video thumbnail, 3 apk icon, 4
                    // music default, 5 folder default; any other code leaves the icon untouched.
                    when (item.category) {
                        0 -> {
                            viewHolder.binding.icon.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.icon_file_item_unkown_default
                                )
                            )
                        }

                        1 -> {
                            viewHolder.loadImage(viewHolder.binding.icon, item)
                        }

                        2 -> {
                            viewHolder.loadVideoThumbnail(viewHolder.binding.icon, path)
                        }

                        3 -> {
                            viewHolder.loadApkIcon(viewHolder.binding.icon, item)
                        }

                        4 -> {
                            viewHolder.binding.icon.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.icon_file_item_music_default
                                )
                            )
                        }

                        5 -> {
                            viewHolder.binding.icon.setImageDrawable(
                                context.resources.getDrawable(
                                    R.drawable.icon_file_item_dir_default
                                )
                            )
                        }
                    }
                }

                else -> {
                }
            }
        } else {
            // INVISIBLE keeps the icon and title space so the row keeps its height; the overlays
            // are GONE.
            viewHolder.binding.icon.visibility = View.INVISIBLE
            viewHolder.binding.title.visibility = View.INVISIBLE
            viewHolder.binding.imagePlay.visibility = View.GONE
            viewHolder.binding.imSelect.visibility = View.GONE
        }

        // The listeners hold the position from this bind, and each rebind replaces them.
        viewHolder.binding.root.click(FileItemClickListener(viewHolder, position))
        viewHolder.binding.root.longClick(FileItemLongClickListener(viewHolder, position))
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    /** The rows as the list page checks them; blank (null) rows are left out. */
    val date: ArrayList<FileItem>
        get() = ArrayList(items.filterNotNull())

    /**
     * Declared inner so the loaders can use the adapter's context, imageOptions, imageManager and
     * imageLoader.
     */
    inner class FileViewHolder(val binding: LayoutListItemFileManagerBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /** The adapter this row belongs to, as the row listeners read it. */
        val outer: MediaListAdapter
            get() = this@MediaListAdapter

        /**
         * Reads the icon straight from the archive file. If there is no package info or no icon,
         * the apk default is shown. Any exception is printed, and the apk default is shown as
         * well.
         */
        fun loadApkIcon(view: AppCompatImageView, obj: FileItem) {
            try {

                // Shadows the adapter's context with a local copy for the calls below.
                val context = context
                val apkPath: String = obj.path
                val pm: PackageManager = context.packageManager
                // Parses the archive at the path without installing it; this returns null when the
                // file cannot be read as a package.
                val info: PackageInfo? = pm.getPackageArchiveInfo(
                    apkPath,
                    PackageManager.GET_ACTIVITIES
                )
                var appInfo: ApplicationInfo? = null
                if (info != null) {
                    // If the package info has no applicationInfo, the forced unwrap throws and the
                    // catch shows the apk default.
                    appInfo = info.applicationInfo!!
                }
                // 必须加这两句，不然下面icon获取是default icon而不是应用包的icon
                if (appInfo != null) {
                    appInfo.sourceDir = apkPath
                    appInfo.publicSourceDir = apkPath
                }
                val icon: Drawable? = appInfo?.loadIcon(pm)
                if (icon != null) {
                    view.setImageDrawable(icon)
                } else {
                    view.setImageDrawable(
                        context.resources.getDrawable(
                            R.drawable.icon_file_item_apk_default
                        )
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                view.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.icon_file_item_apk_default
                    )
                )
            }
        }

        // Sets a fresh ImageOptions as the view tag on every call, then shows a cached bitmap or
        // queues an asynchronous load.
        fun loadImage(view: AppCompatImageView, obj: FileItem) {

            val builder = imageOptions
            val defaultResId: Int = R.drawable.icon_file_item_unkown_default
            val errorResId: Int = R.drawable.icon_file_item_unkown_default
            val url: String = obj.path

            val width: Int = builder.width
            val height: Int = builder.height
            // Both resource ids are fixed and non-zero, so only an unset width or height from
            // imageOptions can trigger this.
            if (defaultResId == 0 || width == 0 || height == 0) {
                throw RuntimeException("defaultImageResId, width or height was not set before calling build()");
            }
            val options =
                ImageOptions(
                    url,
                    defaultResId,
                    errorResId,
                    width,
                    height
                )
            options.useCache = true
            // The tag carries the options and, later, a weak reference to the running task, both
            // read back below.
            view.tag = options

            // The displayer of the shared image cache is created on first use
            val imageCache = imageManager.imageCache
            // The displayer is only created when displayerEnabled is true; if it stays null, the
            // forced unwrap below throws.
            if (imageCache.displayer == null && imageCache.displayerEnabled) {
                imageCache.displayer = ImageDisplayer(imageCache)
            }
            val displayer = imageCache.displayer!!
            if (view.tag == null) {
                Log.w("ImageLoader", "You should never call load if you don't set a ImageTag on the view")
            } else {
                val request = ImageRequest(view, imageLoader)
                val reference = (view.tag as ImageOptions).taskReference
                // The reference is weak, so a task that has been collected reads as null and
                // counts as not running.
                val runningTask = reference?.get() as ImageLoadTask?
                // Nothing is started while a different image is still loading into this view
                if (runningTask == null || request.key == runningTask.key) {
                    val lookupCache = displayer.imageCache
                    // If no bitmap cache is set, a DefaultBitmapCache is put in before the lookup.
                    if (lookupCache.bitmapCache == null) {
                        lookupCache.bitmapCache = DefaultBitmapCache()
                    }
                    val bitmap = lookupCache.bitmapCache!!.get(request.key)
                    // A recycled bitmap can no longer be drawn, so it is treated as a cache miss.
                    if (bitmap != null && !bitmap.isRecycled) {
                        val memoryCache = displayer.imageCache
                        if (memoryCache.bitmapCache == null) {
                            memoryCache.bitmapCache = DefaultBitmapCache()
                        }
                        request.display(memoryCache.bitmapCache!!.get(request.key))
                    } else {
                        // The placeholder stays visible until the task delivers a bitmap.
                        view.setImageBitmap(displayer.getPlaceholder(request, request.defaultResId))
                        try {
                            val task = ImageLoadTask(request, displayer.imageCache)
                            val loader = request.loader
                            if (loader != null) {
                                val executor = loader.executor
                                if (executor != null && loader.handler != null) {
                                    // Without a loader, executor or handler the task is built but
                                    // never run, so the placeholder stays.
                                    executor.execute(loader.LoadRunnable(task))
                                }
                            }
                            val tag = view.tag as ImageOptions
                            // Recording the task lets a later call for a different key see it as
                            // still running; the weak reference keeps the tag from holding on to
                            // it.
                            tag.taskReference = WeakReference(task)
                        } catch (e: Throwable) {
                            // Any failure while setting up the task shows the error placeholder
                            // instead.
                            val errorBitmap = displayer.getPlaceholder(request, request.errorResId)
                            request.imageView.setImageBitmap(errorBitmap)
                        }
                    }
                }
            }

        }

        // Decodes a frame from the file on the calling thread, which during binding is the UI
        // thread, and rounds its corners.
        fun loadVideoThumbnail(view: AppCompatImageView, videoPath: String) {

            // An empty path skips decoding and shows the video default.
            if (!StringUtils.isEmpty(videoPath)) {

                var bitmap: Bitmap? = ThumbnailUtils.createVideoThumbnail(
                    videoPath,
                    MediaStore.Images.Thumbnails.MINI_KIND
                )

                // If no thumbnail could be made, the forced unwrap below throws and is caught. The
                // video default icon is then shown.
                try {
                    // 创建一个带圆角的 bitmap
                    val output = Bitmap.createBitmap(
                        bitmap!!.width, bitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(output)
                    val paint = Paint()
                    val rect1 = Rect(0, 0, bitmap.width, bitmap.height)
                    val rect2 = Rect(0, 0, bitmap.width, bitmap.height)
                    val rectF = RectF(rect2)
                    val roundPx = 15f
                    paint.isAntiAlias = true
                    // Clears the new bitmap to fully transparent before the mask is drawn.
                    canvas.drawARGB(0, 0, 0, 0)
                    paint.color = Color.BLACK
                    // The black rounded rectangle with a 15 px radius is the mask; with SRC_IN the
                    // frame is drawn only where the mask is opaque, so the four corners stay
                    // transparent.
                    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
                    paint.xfermode =
                        PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(bitmap, rect1, rect2, paint)
                    // If anything above throws first, this line is skipped and bitmap keeps the
                    // plain thumbnail or null.
                    bitmap = output
                } catch (e: Exception) {

                }
                // Null here means no thumbnail could be made, so the video default is shown.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap)
                } else {
                    view.setImageDrawable(
                        context.resources.getDrawable(
                            R.drawable.icon_file_item_video_default
                        )
                    )
                }
            } else {
                view.setImageDrawable(
                    context.resources.getDrawable(
                        R.drawable.icon_file_item_video_default
                    )
                )
            }

        }

    }


}
