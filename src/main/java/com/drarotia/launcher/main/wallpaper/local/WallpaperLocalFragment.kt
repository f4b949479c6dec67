/*
 * Shows the signed-in user's wallpapers in a RecyclerView and keeps that list in step with bus
 * events, the network state and the current wallpaper. Rows come from
 * WallpaperLocalAdapter.updateData in this order: an upload tile (landscape only), a
 * default-wallpaper tile, the service's loop wallpapers, then the view model's paged list. A long
 * press opens a confirm dialog. Confirming calls onItemClick, which asks the view model to delete
 * the item, then removes the row, deletes the database entry and removes any local video file.
 * While attached, each wallpaper holder observes currentWallpaperAlias so its label follows the
 * wallpaper in use.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalBinding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperUploadItemBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.storage.StoragePaths
import app.util.ui.hideGone
import app.util.ui.loadImage
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.showView
import urls.isNetFile
import util.isImageFile
import util.isValidIndex
import util.isVideoFile
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList

class WallpaperLocalFragment : BaseFragment() {

    companion object {
        const val PLACEHOLDER_INDEX = 0
    }
    /**
     * Assigned at the top of initViews. The bus handlers use binding.root, and they are registered
     * only at the end of initViews, after this is set.
     */
    private lateinit var binding: LayoutFragmentWallpaperLocalBinding
    private val viewModel by viewModels<WallpaperLocalViewModel>()
    private val localAdapter by lazy { WallpaperLocalAdapter() }

    // 网络状态
    private var isNetConnected = false

    @BusUtils.Bus(tag = "WallpaperDeleteEvent")
    fun onWallpaperChangeDeleteEvent(item: SFWallpaper) {
        LogUtils.d("page change__onWallpaperChangeDeleteEvent__")
        ((viewModel.wallpapers.value ?: ArrayList()) as MutableList<SFWallpaper>).removeAll { it.id == item.id }
        localAdapter.delete(binding.root, item)
    }

    @BusUtils.Bus(tag = "WallpaperAddEvent")
    fun onWallpaperChangeEvent(item: SFWallpaper) {
        LogUtils.d("page change__onWallpaperChangeEvent__")
        // When the value is non-null this is the view model's own list, so the add mutates it. A
        // null value gives a new list, which becomes the value at the assignment below.
        val list = (viewModel.wallpapers.value ?: ArrayList()) as MutableList<SFWallpaper>
        // An item whose id is already in the list is ignored, so repeated add events do not create
        // duplicate rows.
        if (list.firstOrNull { it.id == item.id } == null) {
            LogUtils.d("wallper___" + item.id + "_____wallpaper url__" + item.image.url)
            // Index 1 keeps the entry at index 0 in place. An empty list takes the item at index
            // 0. Reassigning the same list afterwards is what makes
            // the observers fire.
            list.add(minOf(1, list.size), item)
            viewModel.wallpapers.value = list
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @BusUtils.Bus(tag = "UpdateWallPaperMine")
    fun onWallpaperUpdateEvent() {
        LogUtils.d("更新壁纸---数据----")
        // Rebuilds every row from wallpapersLive and the current hasMore, so the loop wallpapers
        // and the default tile are refreshed as well.
        localAdapter.updateData(
            binding.root, viewModel.wallpapersLive.value, viewModel.hasMore
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding = LayoutFragmentWallpaperLocalBinding.bind(this.rootView)
        // A signed-out user gets no adapter, no observers and no bus registration, so the list
        // stays empty and bus events never reach this fragment.
        if (!AccountService.getInstance().isLoggedIn()) {
            return
        }
        binding.recyclerView.adapter = localAdapter
        binding.recyclerView.apply {
            // The 9-unit horizontal padding adds to each item's 9-unit left and right offsets.
            // Outer items sit 18 from the edge, and neighbouring items are 9 + 9 = 18 apart.
            setPadding(
                9.pxForView(this), paddingTop, 9.pxForView(this), paddingBottom
            )
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(
                        outRect, view, parent, state
                    )
                    outRect.left = 9.pxForView(this@apply)
                    outRect.right = 9.pxForView(this@apply)
                    outRect.bottom = 15.pxForView(this@apply)
                }
            })
        }
        // Runs only after the delete dialog is confirmed. The row, database and file cleanup
        // happen inside the callback passed to viewModel.delete, not before it.
        localAdapter.onItemClick = { item ->
            viewModel.delete(item) {
                localAdapter.remove(binding.root, item)
                CommonScope.ioScope().launch {
                    // The entity is rebuilt from the item's fields plus the orientation at the
                    // time of deletion, and that entity is what the DAO is asked to delete.
                    WallpaperService.instance.mineDao.delete(
                        WallpaperMineEntity(
                            item.id,
                            item.image.url,
                            item.image.urlBlur,
                            item.darkMode,
                            ScreenUtils.isLandscape()
                        )
                    )
                    if (item.image.url.isNotEmpty()) {
                        // Takes the text after the last slash, for example "a/b/clip.mp4" gives
                        // "clip.mp4". With no slash, lastIndexOf gives -1 and the whole URL is
                        // used.
                        val fileName = item.image.url.substring(item.image.url.lastIndexOf("/") + 1)
                        // 动态壁纸的本地文件一并删除
                        if (item.image.url.isVideoFile() &&
                            FileUtils.isFileExists(StoragePaths.wallpaperDir + "/" + fileName)
                        ) {
                            FileUtils.delete(StoragePaths.wallpaperDir + "/" + fileName)
                        }
                    }
                }
            }
        }
        viewModel.wallpapersLive.observe(viewLifecycleOwner) {
            localAdapter.updateData(binding.root, it, viewModel.hasMore)
        }

        // The last row triggers this every time it is bound. The loading check stops a second page
        // request while one is still running, and the page number is advanced before the request
        // is made.
        localAdapter.onLoadMore = {
            if (!viewModel.loading) {
                viewModel.page++
                viewModel.request(false)
            }
        }
        // Every emission of the static list is passed to the service to be saved.
        viewModel.staticWallpapersLive.observe(viewLifecycleOwner) { wallpapers ->
            WallpaperService.instance.saveMineStaticWallpaper(null, wallpapers)
        }
        // Loads data before registering on the bus, so any handler called during register finds
        // the adapter and observers already set up.
        loadStaticWallpapers()
        BusUtils.register(this)
    }

    /**
     * A disconnect clears the flag, so the next connect reloads again. A connect that arrives
     * while the flag is already set does nothing.
     */
    @BusUtils.Bus(sticky = true, tag = "net_state_enable")
    fun refreshNet() {
        if (!NetworkUtils.isConnected()) {
            isNetConnected = false
        }
        if (NetworkUtils.isConnected() && !isNetConnected) {
            isNetConnected = true
            // Cleared before the delayed reload, so load-more stays off until hasMore is set
            // again.
            viewModel.hasMore = false
            CommonScope.scope().launch {
                // Waits 2000 ms after the connection comes up before asking for the first page
                // again.
                delay(2000)
                loadStaticWallpapers()
            }
        }
    }

    /**
     * Always requests the first page (true). In landscape only, the loop wallpapers whose URL
     * isImageFile are also passed as the static wallpaper request.
     */
    private fun loadStaticWallpapers() {
        viewModel.request(true)
        if (ScreenUtils.isLandscape()) {
            val imageWallpapers =
                WallpaperService.instance.loopWallpaperList
                    .filter { it.image.url.isImageFile() }.toList()
            viewModel.requestStaticWallpaper(imageWallpapers)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun getLayoutId() = R.layout.layout_fragment_wallpaper_local

    /**
     * Owns the visible row list. It is replaced whole by updateData and shrunk one row at a time
     * by delete or remove, and every notify call is posted to the root view.
     */
    class WallpaperLocalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var loadMoreEnabled: Boolean = false
        /**
         * Read once when the adapter is created, so this adapter keeps the orientation it started
         * with.
         */
        var isPortrait = App.instance.resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT
        val wallpapers = mutableListOf<SFWallpaper>()
        /**
         * Negative, so it cannot clash with the position-based view types returned by
         * getItemViewType.
         */
        private val uploadViewType = -1

        var onLoadMore: (() -> Unit)? = null
        var onItemClick: ((SFWallpaper) -> Unit)? = null

        /**
         * Each type except the upload type equals its position, so RecyclerView reuses a holder
         * only for the same position. In landscape, position 0 gives the upload holder and
         * position 3 gives a wallpaper holder of type 3.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == uploadViewType) {
                // 上传占位视图，返回上传视图持有者
                val uploadBinding =
                    LayoutFragmentWallpaperUploadItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                WallpaperUploadViewHolder(uploadBinding)
            } else {
                // 正常壁纸视图
                val binding =
                    LayoutFragmentWallpaperLocalItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                WallpaperLocalViewHolder(binding)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateData(root: ConstraintLayout, data: List<SFWallpaper>?, hasMore: Boolean) {
            this.loadMoreEnabled = hasMore
            val combinedList = ArrayList<SFWallpaper>()

            if (!isPortrait) {
                // 在开始位置添加上传占位
                combinedList.add(SFWallpaper.newBuilder().setId("").build())
            }
            combinedList.add(SFWallpaper.newBuilder()
                .setId(WallpaperService.defaultWallpaperId).build())
            WallpaperService.instance.loopWallpaperList.size
            combinedList.addAll(WallpaperService.instance.loopWallpaperList)

            data?.let { combinedList.addAll(it) }
            root.post {
                wallpapers.clear()
                wallpapers.addAll(combinedList)
                notifyDataSetChanged()
            }
        }

        fun delete(root: ConstraintLayout, data: SFWallpaper) {
            // Matches by id, so any instance with the same id is removed. An id that is not found
            // gives -1, which isValidIndex rejects.
            val index = wallpapers.indexOfFirst { it.id == data.id }
            if (wallpapers.isValidIndex(index)) {
                wallpapers.removeAt(index)
                // The list shrinks at once, but the notify is posted. The removal index is
                // captured now.
                root.post { notifyItemRemoved(index) }
            }
        }

        fun remove(root: ConstraintLayout, data: SFWallpaper) {
            // Unlike delete, this matches with indexOf, which uses equals, so it needs an item
            // that equals one in the list.
            val index = wallpapers.indexOf(data)
            if (wallpapers.isValidIndex(index)) {
                wallpapers.removeAt(index)
                root.post { notifyItemRemoved(index) }
            }
        }

        // 在视图绑定到窗口时开始观察wallpaperAlias
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder is WallpaperLocalViewHolder) {
                // observeForever is not tied to a lifecycle, so the removeObserver call on detach
                // is what stops this holder from being notified.
                WallpaperService.instance.currentWallpaperAlias.observeForever(
                    holder.walletObserver
                )
            }
        }

        // 在视图从窗口分离时取消观察wallpaperAlias
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder is WallpaperLocalViewHolder) {
                WallpaperService
                    .instance.currentWallpaperAlias.removeObserver(holder.walletObserver)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Upload holders need no binding work; their click handler is set in their own init
            // block.
            if (holder !is WallpaperLocalViewHolder) return
            LogUtils.d("bindViewholder-----$position")
            val wallpaper = wallpapers[position]
            holder.currentWallpaper = wallpaper
            val binding = holder.binding

            // The default tile takes the current theme's background for the current orientation.
            // If that is not an existing file, it falls back to a bundled drawable picked by theme
            // name.
            if (wallpaper.id == WallpaperService.defaultWallpaperId) {
                val theme = SkinService.instance.currentThemeBean
                // For theme types other than the two checked here this keeps its initial value,
                // and the isFile check below decides what is shown.
                var defaultThumbnail: String? = ""
                when (theme) {
                    is Theme1Bean -> {
                        if (ScreenUtils.isLandscape()) {
                            defaultThumbnail = theme.landBean?.bg
                        } else {
                            defaultThumbnail = theme.portBean?.bg
                        }
                    }

                    is Theme2Bean -> {
                        if (ScreenUtils.isLandscape()) {
                            defaultThumbnail = theme.landBean?.bg
                        } else {
                            defaultThumbnail = theme.portBean?.bg
                        }
                    }
                }

                val homeTheme =
                    HomeThemeService.instance.getThemeName()
                // Only "theme_1" and "theme_0" have a fallback drawable; any other theme name
                // leaves the image as it was.
                if (!FileUtils.isFile(defaultThumbnail)) {
                    if (homeTheme == "theme_1") {
                        binding.image.loadResourceId(R.drawable.theme1_wallpaper_default_bg, 4)
                    } else if (homeTheme == "theme_0") {
                        binding.image.loadResourceId(R.drawable.wallpaper_default_bg, 4)
                    }
                } else {
                    binding.image.loadImage(defaultThumbnail, 4)
                }
            } else {
                val fileUrl = wallpaper.image.url
                // Image wallpapers load urlThumnail. The average colour, for example "0xFF8800",
                // becomes "#FF8800" for parseColor, and a value that does not parse gives a
                // transparent placeholder.
                if (!fileUrl.isVideoFile()) {
                    binding.image.loadImage(wallpaper.image.urlThumnail, 4) {
                        val avgColor = runCatching {
                            Color.parseColor(wallpaper.image.avgColor.replace("0x", "#"))
                        }.getOrNull()
                        placeholder(ColorDrawable(avgColor ?: Color.TRANSPARENT))
                    }
                } else {
                    // A network video is given to Glide directly, sized to the holder's thumbnail
                    // size. A colour that does not parse gives 0, which is fully transparent.
                    if (fileUrl.isNetFile()) {
                        val thumbnailRequest =
                            Glide.with(binding.image.context).load(fileUrl)
                                .override(holder.thumbnailWidth, holder.thumbnailHeight)
                        val avgColor =
                            runCatching { Color.parseColor(wallpaper.image.avgColor.replace(
                                "0x", "#"
                            )) }.getOrDefault(
                                0
                            )
                        thumbnailRequest.placeholder(ColorDrawable(avgColor)).into(binding.image)
                    } else {
                        // A local video uses a sibling .jpg with the same base name, for example
                        // "/d/clip.mp4" gives "/d/clip.jpg".
                        val pngPath = (fileUrl.substringBeforeLast(".") + ".jpg")
                        binding.image.loadImage(pngPath, 4) {
                            val avgColor = runCatching {
                                Color.parseColor(wallpaper.image.avgColor.replace("0x", "#"))
                            }.getOrNull()
                            placeholder(ColorDrawable(avgColor ?: Color.TRANSPARENT))
                        }
                    }
                }
            }
            // Set here on every bind. walletObserver refreshes the label later when the wallpaper
            // in use changes.
            holder.updateLabel(wallpaper)
            binding.image.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                val bundle = Bundle()
                // The preview screen receives the whole wallpaper object, serialized under
                // "key_wallpaper".
                bundle.putSerializable("key_wallpaper", wallpaper)
                Router.navigate(R.id.wallpaperPreviewFragment, bundle, it)
            }
            // Always returns true, which consumes the long press. The default tile cannot be
            // deleted, and the delete overlay stays visible only while the dialog is open.
            binding.image.setOnLongClickListener {
                if (ClickGuard.isFastClick()) return@setOnLongClickListener true
                if (wallpaper.id != WallpaperService.defaultWallpaperId) {
                    holder.binding.delete.showView()
                    try {
                        val dialog = CommonDialog(it.context)
                        dialog.title =
                            dialog.context.getString(R.string.app_file_manager_delete_title)
                        dialog.content =
                            dialog.context.getString(R.string.wallpaper_delete_content)
                        dialog.confirmText = dialog.context.getString(R.string.confirm)
                        dialog.cancelText = dialog.context.getString(R.string.cancel)
                        dialog.onDismiss = {
                            holder.binding.delete.hideGone()
                        }
                        dialog.onConfirm = {
                            holder.binding.delete.hideGone()
                            onItemClick?.invoke(wallpaper)
                        }
                        dialog.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                true
            }
            // Fires when the last row is bound while load-more is on. With 10 rows, binding
            // position 9 requests the next page.
            if (loadMoreEnabled && position >= wallpapers.size - 1) {
                onLoadMore?.invoke()
            }
        }

        override fun getItemViewType(position: Int): Int {
            if (isPortrait) {
                return position
            }
            return if (position == 0) {
                uploadViewType // 在开始位置添加上传占位
            } else position
        }

        override fun getItemCount() = wallpapers.size
    }


    class WallpaperLocalViewHolder(val binding: LayoutFragmentWallpaperLocalItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Pixel size passed to Glide's override for network video thumbnails.
         */
        var thumbnailWidth = SizeUtils.dp2px(218f)
        var thumbnailHeight = SizeUtils.dp2px(112f)
        /**
         * Set in onBindViewHolder and read by walletObserver, so the label always refers to the
         * row bound last.
         */
        var currentWallpaper: SFWallpaper? = null

        companion object {
            @SuppressLint("UseCompatLoadingForDrawables")
            fun showLabel(view: GraphicZoomTextView, label: String?, @DrawableRes bg: Int) {
                if (StringUtils.isEmpty(label)) {
                    view.hideGone()
                    return
                }
                view.text = label
                view.setBackgroundResource(bg)
                view.showView()
            }
        }

        // 当前使用的壁纸变化时刷新标签
        val walletObserver = Observer<Any?> {
            // The emitted value is ignored; the label is recomputed from currentWallpaper against
            // the service's current alias.
            updateLabel(currentWallpaper)
        }

        /**
         * 支持特殊壁纸预览。
         * 1. 当它是正在使用的壁纸时显示"使用中"
         * 2. 当它是默认壁纸时显示"默认壁纸"
         * 3. 当它是动态壁纸时显示"动态壁纸"
         * 4. 不显示
         */
        fun updateLabel(currentWallpaper: SFWallpaper?) {
            val binding = binding
            // "In use" is checked first, so a default tile that is in use shows that label rather
            // than "default". An empty id never counts as in use.
            if (currentWallpaper != null && currentWallpaper.id.isNotEmpty() && WallpaperService.instance.currentWallpaperAlias.value?.item?.id == currentWallpaper.id
            ) {
                showLabel(
                    binding.label,
                    binding.label.resources.getString(R.string.used),
                    R.drawable.label_wallpaper_item_yellow
                )
                //当前壁纸
            } else if (currentWallpaper?.id == WallpaperService.defaultWallpaperId) {
                showLabel(
                    binding.label,
                    binding.label.resources.getString(R.string.default_wallpaper),
                    R.drawable.label_wallpaper_item_green
                )
                //默认壁纸
            } else if (currentWallpaper?.image?.url.isVideoFile()) {
                showLabel(
                    binding.label,
                    binding.label.resources.getString(R.string.dynamic_wallpaper),
                    R.drawable.label_wallpaper_item_blue
                )
                //动态壁纸
            } else {
                // A null label hides the view, so the -1 background is never set.
                showLabel(binding.label, null, -1)
            }
        }
    }

    /**
     * Holder for the landscape upload tile. A tap that passes the fast-click guard opens the
     * upload screen with no arguments.
     */
    class WallpaperUploadViewHolder(binding: LayoutFragmentWallpaperUploadItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                Router.navigate(R.id.wallpaperUploadFragment, null, it)
            }
        }
    }
}
