/*
 * Shows the user's own wallpapers, themes and lock screens in a single RecyclerView, swapping its
 * adapter when one of three tab views is picked. Each LiveData observer pushes data only when its
 * own adapter is the one attached, so the lists in other tabs stay unchanged until those tabs are
 * selected and re-requested. BusUtils handlers react to wallpaper add, delete and update events,
 * theme-apply and lock-screen notices, and loop cancellation; they read the lateinit `binding`, so
 * they rely on initViews having run. Deleting an item removes it from the adapter list at once,
 * posts the notify to the root view, and cleans up storage afterwards.
 */
package com.drarotia.launcher.main.themestore

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Theme.MineTheme
import com.sf.base.Wallpapger.SFWallpaper
import com.drarotia.launcher.base.page.BaseStateFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineBinding
import com.drarotia.launcher.main.themestore.adapter.LockScreenAdapter
import com.drarotia.launcher.main.themestore.viewmodel.TabMineViewModel
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalAdapter
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.SkinInfo
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.geo.GeoUtils
import app.resource.ResourceNames
import app.storage.StoragePaths
import app.util.ui.hideGone
import app.util.ui.pxForView
import app.util.ui.showView
import app.theme.notify.NotifyItemRemovedRunnable
import app.theme.notify.ScrollToWallpaperRunnable
import app.wallpaper.LocalAdapterRemoveItemTask
import app.wallpaper.LocalAdapterRemoveTask
import java.io.File
import kotlinx.coroutines.launch

class TabMineFragment : BaseStateFragment() {

    /**
     * Scoped to this fragment through viewModels, so it keeps paging state such as wallpaperPage
     * and loading across tab switches.
     */
    private val viewModel by viewModels<TabMineViewModel>()
    /**
     * Assigned in initViews; createCachedView checks isInitialized before it reads this field.
     */
    lateinit var binding: LayoutFragmentThemeTabMineBinding

    /**
     * Each adapter is created lazily, once per fragment instance, so the `adapter ==` checks
     * throughout compare against the same object.
     */
    private val wallpaperAdapter by lazy { WallpaperLocalAdapter() }
    private val themeAdapter by lazy { MineThemeAdapter() }
    private val lockScreenAdapter by lazy { LockScreenAdapter() }

    /**
     * The tab view currently marked selected; it is null until the first onTabSelected call, and
     * its flag is cleared before the next tab is marked.
     */
    var selectedTab: View? = null

    @BusUtils.Bus(tag = "key_cancel_loop")
    fun cancelLoop() {
        // A stored loop type of 1 turns off the service loop, posts a sticky event and resets the
        // selected wallpaper; any other value stores key_switch_loop as false and broadcasts that
        // false value.
        if (SPUtils.getInstance().getInt("key_loop_type", 0) == 1) {
           WallpaperService.instance.loopEnabled=false
            SPUtils.getInstance().put("key_loop_type", 0)
            BusUtils.postSticky("key_switch_video_loop")
            WallpaperService.instance.resetSelectWallpaper()
        } else {
            SPUtils.getInstance().put("key_switch_loop", false)
            WallpaperService.instance.loopEnabled=false
            BusUtils.post("key_switch_loop", false)
        }
        // Runs after either branch, so the stored loop type is 0 when the method returns.
        SPUtils.getInstance().put("key_loop_type", 0)
    }

    @BusUtils.Bus(tag = "key_notify_apply_state")
    fun onNotifyApplyState(state: String) {
        // Only "applyThemeOver" is acted on; any other state string is ignored.
        when (state) {
            "applyThemeOver" -> {
                // The selection is recomputed only while the theme list is on screen, because
                // updateThemeSelection writes to themeAdapter.
                if (binding.themeMineRlv.adapter == themeAdapter) {
                    updateThemeSelection(themeAdapter.items)
                }
            }
        }
    }

    /**
     * 删除壁纸事件通知
     */
    @BusUtils.Bus(tag = "WallpaperDeleteEvent")
    fun onWallpaperChangeDeleteEvent(arg: SFWallpaper) {
        LogUtils.d("page change__onWallpaperChangeDeleteEvent__")

        // The view model's cached copy is dropped first, so a later reload does not bring the
        // wallpaper back.
        viewModel.removeCachedWallpaper(arg)

        wallpaperAdapter.apply {
            // Matches by id. The delete-button path in onTabSelected matches by equality through
            // indexOf instead. An unknown id gives -1, which fails the range check and leaves the
            // list untouched.
            val listPosition = wallpapers.indexOfFirst { it.id == arg.id }
            if (GeoUtils.isIndexInRange(wallpapers, listPosition)) {
                wallpapers.removeAt(listPosition)
                // The row is removed from the backing list immediately, but the adapter
                // notification is queued on the root view's message queue.
                binding.root.post(LocalAdapterRemoveTask(this, listPosition))
            }
        }
    }

    /**
     * 新增壁纸事件通知
     */
    @BusUtils.Bus(tag = "WallpaperAddEvent")
    fun onWallpaperChangeEvent(arg: SFWallpaper) {
        LogUtils.d("page change__onWallpaperChangeEvent__")
        // A null LiveData value is treated as an empty list, and the list is cast so it can be
        // appended to in place.
        val currentWallpapers = (viewModel.wallpaperLiveData.value ?: ArrayList()) as MutableList<SFWallpaper>
        // A wallpaper whose id is already present is ignored, so repeated add events do not create
        // duplicates.
        val isWallPaper = currentWallpapers.find { it.id == arg.id }
        if (null == isWallPaper) {//新增壁纸替换到默认位置前面依次往前
            LogUtils.d("wallper___" + arg.id + "_____wallpaper url__" + arg.image.url)

            // The new wallpaper goes in at index 1 (index 0 when the list is empty), so the entry
            // at index 0 stays first and later entries shift back by one.
            currentWallpapers.add(minOf(1, currentWallpapers.size), arg)
            // Reassigning the value notifies wallpaperLiveData observers even though the same list
            // instance was mutated.
            viewModel.wallpaperLiveData.value = currentWallpapers

        }

    }

    /**
     * 更新壁纸事件通知
     */
    @BusUtils.Bus(tag = "UpdateWallPaperMine")
    fun onWallpaperUpdateEvent() {
        LogUtils.d("更新壁纸---数据----")
        // Unlike the wallpaperData observer, this pushes data whether or not the wallpaper adapter
        // is attached.
        wallpaperAdapter.updateWallpapers(
            viewModel.wallpaperData.value,
            viewModel.hasMoreWallpapers
        )
    }


    override fun getLayoutId() = R.layout.layout_fragment_theme_tab_mine

    override fun createCachedView(): View? {

        // Returns the bound root once initViews has run, and null before that.
        return if (this::binding.isInitialized) binding.root else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
        LogUtils.d("onCreate__")

    }

    override fun initViews() {
        // Registration happens here and is undone in onDestroyView, so bus handlers are active
        // only between those two calls.
        BusUtils.register(this)
        binding = LayoutFragmentThemeTabMineBinding.bind(rootView)
        binding.themeMineRlv.apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Orientation is read once when the decoration is created, so offsets follow the
                // orientation at view creation.
                private val isLandscape = ScreenUtils.isLandscape()

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // In landscape each item gets 16 right and 14 bottom; in portrait it gets 9
                    // right and 16 bottom. pxForView converts both values using the RecyclerView.
                    val right = if (isLandscape) 16 else 9
                    val bottom = if (isLandscape) 14 else 16
                    outRect.right = pxForView(right, this@apply)
                    outRect.bottom = pxForView(bottom, this@apply)
                }
            })
        }

        binding.wallpaperLoop.setOnClickListener {
            // Every navigation and tab button drops a click when ClickGuard reports it as too
            // fast, so a double tap does not navigate twice.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.navigateToIdFromView(R.id.wallpaperLoopSetFragment, null, it)
        }
        binding.wallpaperUpload.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.navigateToIdFromView(R.id.wallpaperUploadFragment, null, it)
        }
        binding.themeOrder.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.navigateToIdFromView(R.id.themeOrderFragment, null, it)
        }
        wallpaperAdapter.loadMoreListener = {
            viewModel.apply {
                // Paging is skipped while a request is in flight. Otherwise the page number is
                // advanced before the request, which passes false where tab selection passes true.
                if (!loading) {
                    wallpaperPage++
                    requestMineWallpaper(false)
                }
            }
        }
        // Data that arrives while another tab is shown is not applied here. Returning to the
        // wallpaper tab issues a fresh request that fills it.
        viewModel.wallpaperData.observe(this) {
            //只有此页面展示才更新
            if (binding.themeMineRlv.adapter == wallpaperAdapter) {
                wallpaperAdapter.updateWallpapers(it, viewModel.hasMoreWallpapers)
            }
        }
        themeAdapter.loadMoreListener = {
            viewModel.requestMineTheme(false)
        }
        viewModel.themeData.observe(this) {
            if (binding.themeMineRlv.adapter == themeAdapter) {
                themeAdapter.apply {
                    // The items are replaced wholesale, loadMoreEnabled is taken from
                    // themeFirstLoad, and the selection is then recomputed against the new list.
                    val firstLoad = viewModel.themeFirstLoad
                    items.clear()
                    items.addAll(it)
                    loadMoreEnabled = firstLoad
                    notifyDataSetChanged()
                }
                updateThemeSelection(it)
            }
        }
        viewModel.lockScreenData.observe(this) {
            if (binding.themeMineRlv.adapter == lockScreenAdapter) {
                // Lock-screen data is applied only while the lock-screen adapter is attached.
                lockScreenAdapter.replaceItems(it)
            }
        }
        // init tab
        binding.tabMineWallpaper.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            onTabSelected(it)
        }
        binding.tabMineTheme.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            onTabSelected(it)
        }
        binding.tabMineLockscreen.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            onTabSelected(it)
        }
        // Tied to viewLifecycleOwner. Each non-null login value posts a scroll runnable to the
        // root view.
        AccountService.getInstance().loginInfo.observe(viewLifecycleOwner) {
            if (it != null) binding.root.post(ScrollToWallpaperRunnable(this))
        }


        // The loop list is split by file type. Image files go to the static list and video files
        // to the dynamic list; each is copied with toList before being passed to the view model.
        val wallpaperlist =
            WallpaperService.instance.loopWallpaperList.filter { GeoUtils.isImageFile(it.image.url) }
        val cpWallpaperlist = wallpaperlist.toList()
        viewModel.fillStaticWallpapers(cpWallpaperlist)


        // Same split as above, keeping only entries that GeoUtils identifies as video files.
        val wallpaperDynamicList =
            WallpaperService.instance.loopWallpaperList.filter { GeoUtils.isVideoFile(it.image.url) }
        val cpWallpaperDynamicList = wallpaperDynamicList.toList()
        viewModel.fillDynamicWallpapers(cpWallpaperDynamicList)
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("onStop__")

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in initViews so handlers stop touching a binding whose view
        // is gone.
        BusUtils.unregister(this);
    }

    fun onTabSelected(tab: View) {
        // Tapping the already selected tab does nothing, so no duplicate request is issued.
        if (tab.isSelected) return
        selectedTab?.isSelected = false
        tab.isSelected = true
        selectedTab = tab

        binding.apply {
            when (tab) {
                tabMineWallpaper -> {
                    // Only the wallpaper tab shows the upload and loop buttons; the theme and
                    // lock-screen tabs hide them with hideGone.
                    showView(wallpaperUpload)
                    showView(wallpaperLoop)
                    themeMineRlv.adapter = wallpaperAdapter
                    // The click listener is installed only on the first visit, so switching tabs
                    // does not replace it.
                    if (null == wallpaperAdapter.itemClickListener) {
                        wallpaperAdapter.itemClickListener = { sfWallpaper ->
                            viewModel.deleteWallpaper(sfWallpaper) { isDeleteSuccess ->
                                //删除成功UI更新
                                wallpaperAdapter.apply {
                                    // Looks up by equality in the adapter's current list. A
                                    // wallpaper that is already gone yields -1 and is skipped.
                                    val listPosition = wallpapers.indexOf(sfWallpaper)
                                    if (GeoUtils.isIndexInRange(wallpapers, listPosition)) {
                                        wallpapers.removeAt(listPosition)
                                        binding.root.post(
                                            LocalAdapterRemoveItemTask(
                                                this,
                                                listPosition
                                            )
                                        )
                                    }
                                }

                                // Database and file cleanup run on the IO scope, as the local wallpaper
                                // page's delete does, only after the row has left the list.
                                CommonScope.ioScope()
                                    .launch {
                                        //壁纸数据库删除
                                        if (GeoUtils.isVideoFile(sfWallpaper.image.url)) {
                                            // Video wallpapers are deleted from videoDao and all
                                            // others from mineDao. Each entity is rebuilt from the
                                            // wallpaper's fields plus the current orientation.
                                            WallpaperService.instance.videoDao.delete(
                                                WallpaperVideoEntity(
                                                    sfWallpaper.id,
                                                    sfWallpaper.image.url,
                                                    sfWallpaper.darkMode,
                                                    ScreenUtils.isLandscape()
                                                )
                                            )
                                        } else {
                                            WallpaperService.instance.mineDao.delete(
                                                WallpaperMineEntity(
                                                    sfWallpaper.id,
                                                    sfWallpaper.image.url,
                                                    sfWallpaper.image.urlBlur,
                                                    sfWallpaper.darkMode,
                                                    ScreenUtils.isLandscape()
                                                )
                                            )
                                        }
                                        //本地资源文件删除
                                        if (sfWallpaper.image.url.isNotEmpty()) {
                                            // Storage cleanup is skipped when the url is empty,
                                            // because no file name can be resolved from it.
                                            val wallpaperFileName =
                                                ResourceNames.resolveResourceName(sfWallpaper.image.url)
                                            val wallpaperStaticFile: String
                                            if (GeoUtils.isVideoFile(sfWallpaper.image.url)) {
                                                // A video's file is expected at
                                                // currentWallpaperDir/<resolved name>.
                                                wallpaperStaticFile =
                                                    StoragePaths.currentWallpaperDir + "/" + wallpaperFileName
                                                with(FileOps) {
                                                    if (isFileExists(wallpaperStaticFile)) {
                                                        delete(wallpaperStaticFile)
                                                    }
                                                }
                                            } else {
                                                // For images the blurred copy is targeted. For
                                                // example, id 42 gives
                                                // wallpaperDir/default_blur42.png. Each path is
                                                // checked for existence before it is deleted.
                                                wallpaperStaticFile =
                                                    StoragePaths.wallpaperDir + File.separator + "default_blur" + sfWallpaper.id + ".png"
                                                with(FileOps) {
                                                    if (isFileExists(wallpaperStaticFile)) {
                                                        delete(wallpaperStaticFile)
                                                    }
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    }


                    viewModel.requestMineWallpaper(true)
                }

                tabMineTheme -> {
                    hideGone(wallpaperUpload)
                    hideGone(wallpaperLoop)
                    // The theme tab attaches themeAdapter and installs its delete listener once,
                    // as the wallpaper tab does.
                    themeMineRlv.adapter = themeAdapter
                    if (null == themeAdapter.deleteListener) {
                        themeAdapter.deleteListener = { theme ->
                            viewModel.deleteTheme(theme) { isDeleteSuccess ->
                                if (!isDeleteSuccess) return@deleteTheme
                                //删除成功UI改变
                                themeAdapter.apply {
                                    // Any failed delete returns earlier, so only successful
                                    // deletes reach this point. The theme is located by equality,
                                    // and an index of -1 is skipped.
                                    val listPosition = items.indexOf(theme)
                                    if (GeoUtils.isIndexInRange(items, listPosition)) {
                                        items.removeAt(listPosition)
                                        binding.root.post(
                                            NotifyItemRemovedRunnable(
                                                this,
                                                listPosition,
                                                0
                                            )
                                        )
                                    }
                                }
                                // Removing a row shifts later positions, so the selection is
                                // recomputed. For example, if the selected theme was at 3 and the
                                // theme at 1 is deleted, the selection moves to 2.
                                updateThemeSelection(themeAdapter.items)
                                // Skin-side cleanup uses the theme's id and layoutName, and runs
                                // after the list is updated.
                                CommonScope.scope()
                                    .launch {
                                        SkinService.instance.deleteExpiredTheme(
                                            theme.id,
                                            theme.layoutName
                                        )
                                    }
                            }
                        }
                    }


                    //数据缓存使用
                    viewModel.themeLiveData.value = if (ScreenUtils.isLandscape()) {
                        // The cached list for the current orientation is published first, so the
                        // list has content before requestMineTheme(true) returns fresh data.
                        LogUtils.i("requestMineThemeCache landMineThemeList=" + SkinService.instance.landMineThemeList)
                        SkinService.instance.landMineThemeList
                    } else {
                        LogUtils.i("requestMineThemeCache portMineThemeList=" + SkinService.instance.portMineThemeList)
                        SkinService.instance.portMineThemeList
                    }
                    viewModel.requestMineTheme(true)
                }

                tabMineLockscreen -> {
                    hideGone(wallpaperUpload)
                    hideGone(wallpaperLoop)
                    // The lock-screen tab hides both buttons, attaches its adapter and requests
                    // its data; it installs no delete listener.
                    themeMineRlv.adapter = lockScreenAdapter
                    viewModel.requestMineLockScreen()
                }
            }
        }
    }

    @BusUtils.Bus(tag = "key_lock_screen_update")
    fun updateLockScreenList() {
        // Lock-screen update events redraw the whole list, but only while that list is displayed.
        if (binding.themeMineRlv.adapter == lockScreenAdapter) {
            lockScreenAdapter.notifyDataSetChanged()
        }
    }

    private fun updateThemeSelection(list: List<MineTheme>) {
        // Both lookup keys are gathered here. The theme name is used only when the skin for the
        // current orientation is null.
        val currentTheme = HomeThemeService.instance.getThemeName()

        // Landscape reads landSkin and portrait reads portSkin, matching the cached lists chosen
        // in onTabSelected.
        val home =
            if (ScreenUtils.isLandscape()) SkinService.instance.landSkin else SkinService.instance.portSkin

        // 1. Find the UI theme corresponding to the current skin
        val foundTheme = findThemeIndex(list, home, currentTheme)

        // 2. Update selection state
        themeAdapter.selectedPosition = foundTheme
        // A full redraw is used, so both the previous and the new selection rows refresh; a
        // position of -1 leaves no row matched.
        themeAdapter.notifyDataSetChanged()
    }

    companion object {

        /**
         * With a skin, a theme matches when its id as a string equals skin.skin (skin "7" matches
         * the theme with id 7). Without a skin, it matches by layoutName. The first match's index
         * is returned, and -1 when nothing matches.
         */
        private fun findThemeIndex(
            list: List<MineTheme>,
            currentSkin: SkinInfo?,
            currentThemeName: String
        ): Int {
            if (null != currentSkin) {
                val curThem: MineTheme? = list.find {
                    it.id.toString() == currentSkin.skin
                }
                if (null == curThem) return -1
                return list.indexOf(curThem)
            } else {
                val curThem: MineTheme? = list.find {
                    it.layoutName == currentThemeName
                }
                if (null == curThem) return -1
                return list.indexOf(curThem)
            }
        }

    }
}
