/*
 * Fragment that lists files of one category (images, videos, music, APKs, or every file under a
 * mount point) and lets the user select them, then delete them or copy or cut them and paste them
 * into the folder being shown. initViews reads the page arguments and wires the toolbar, back
 * handling and the operation bar; once storage permission is granted, loadFiles starts a search
 * whose results come back through onSearchFinished, which builds a new adapter and image loader.
 * Selection state lives in FileListRefresher (operations, operationType, selectMode), which is
 * shared with the adapter and other pages, and BusUtils events tell this page to redraw the bar
 * when that state changes. Paste hands each pending item to a background copy or move task, and
 * back presses in folder mode walk up toward the mount point.
 */
package com.drarotia.launcher.main.filemanager

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import listeners.ActivityClickListener
import androidx.recyclerview.widget.RecyclerView
import listeners.ActivityLongClickListener
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutPageFileManagerListBinding
import com.drarotia.launcher.main.filemanager.adapter.MediaListAdapter
import com.drarotia.launcher.main.filemanager.bean.FileOperationBean
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.helper.SearchTypeFileAsyncTask
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.main.filemanager.receiver.SDReceiver
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import app.common.FileListRefresher
import app.common.FileManagerDefaults
import app.common.StoragePermission
import app.model.FileItem
import image.ImageLoader
import java.io.File
import java.util.Stack
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.file.CompositeFileResolver
import scroll.ScrollState
import app.storage.StoragePaths
import app.util.ui.pxForView
import app.util.ui.hideGone
import app.util.ui.showView

/**
 * Implements FileSearchCallback so search tasks can deliver results to onSearchFinished, and
 * MountListener so storage mount changes reach onMountChanged.
 */
class FileManagerListAct : BaseFragment(), FileCategoryHelper.FileSearchCallback, SDReceiver.MountListener {

    lateinit var binding: LayoutPageFileManagerListBinding
    /**
     * Root folder taken from the arguments. Back navigation stops here, and when it is null a back
     * press leaves the page straight away.
     */
    private var mountPoint: String? = null
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Set when permission is refused during initViews; onResume then checks again once and loads.
     */
    private var pendingLoad = false

    /**
     * Folder shown in folder mode; copyOrMoveFile uses mountPoint as the paste target while this
     * is null.
     */
    var currentPath: String? = null
    private var fileCategory: FileCategoryHelper.FileCategory? = null

    var language: String? = null
    private var backText: String? = null
    lateinit var fileCategoryHelper: FileCategoryHelper
    var mediaAdapter: MediaListAdapter? = null
    /**
     * Same list instance the adapter was built with, so edits here must be followed by
     * notifyDataSetChanged.
     */
    var fileItems: ArrayList<FileItem>? = null

    /**
     * onSearchFinished pushes the list's scroll offset here when a search reports load true and
     * refresh false.
     */
    val backStack = Stack<ScrollState>()

    /**
     * Holds the per-category resolvers used by loadFiles and the folder searches.
     */
    lateinit var categoryStore: CompositeFileResolver

    private val itemClickListener = ActivityClickListener(this)

    private val itemLongClickListener = ActivityLongClickListener(this)
    /**
     * Takes every item out of select mode and hides its checkbox, but leaves
     * FileListRefresher.operations as it is.
     */
    private fun clearSelection(data: ArrayList<FileItem>) {
        for (item in data) {
            item.selected = false
            item.selectable = false
        }
        mediaAdapter?.notifyDataSetChanged()
    }

    /**
     * Delete, copy and cut look enabled (filled background, the "_1" icons, white text) only while
     * at least one operation is pending. The paste label colour is also set here, using the same
     * operationType rule as updatePasteButton.
     */
    private fun updateOperationButtons() {
        binding.deleteLy.setBackgroundResource(
            if (FileListRefresher.operations.isEmpty()) R.drawable.sp_file_bg_c25d9d0_r20 else R.drawable.shape_rubbish_submit_bg
        )
        binding.imDelete.setBackgroundResource(
            if (FileListRefresher.operations.isEmpty()) R.drawable.ic_delete_2 else R.drawable.ic_delete_1
        )
        binding.copyLy.setBackgroundResource(
            if (FileListRefresher.operations.isEmpty()) R.drawable.sp_file_bg_c25d9d0_r20 else R.drawable.shape_rubbish_submit_bg
        )
        binding.imCopy.setBackgroundResource(
            if (FileListRefresher.operations.isEmpty()) R.drawable.ic_copy_2 else R.drawable.ic_copy_1
        )
        binding.shearLy.setBackgroundResource(
            if (FileListRefresher.operations.isEmpty()) R.drawable.sp_file_bg_c25d9d0_r20 else R.drawable.shape_rubbish_submit_bg
        )
        binding.imShear.setBackgroundResource(
            if (FileListRefresher.operations.isEmpty()) R.drawable.ic_shear_2 else R.drawable.ic_shear_1
        )
        // The text colours are skipped while the fragment has no context, for example when it is
        // detached.
        context?.let {
            binding.tvDelete.setTextColor(
                if (FileListRefresher.operations.isEmpty()) it.resources.getColor(R.color.Gradient01_start) else it.resources.getColor(
                    R.color.White01
                )
            )
            binding.tvCopy.setTextColor(
                if (FileListRefresher.operations.isEmpty()) it.resources.getColor(R.color.Gradient01_start) else it.resources.getColor(
                    R.color.White01
                )
            )
            binding.tvShear.setTextColor(
                if (FileListRefresher.operations.isEmpty()) it.resources.getColor(R.color.Gradient01_start) else it.resources.getColor(
                    R.color.White01
                )
            )
            binding.tvPaste.setTextColor(
                if (FileListRefresher.operationType == 0) it.resources.getColor(R.color.Gradient01_start) else it.resources.getColor(
                    R.color.White01
                )
            )
        }
    }

    /**
     * operationType 0 means neither copy nor cut has been chosen, so paste is drawn as disabled.
     */
    private fun updatePasteButton() {
        binding.pasteLy.setBackgroundResource(
            if (FileListRefresher.operationType == 0) R.drawable.sp_file_bg_c25d9d0_r20 else R.drawable.shape_rubbish_submit_bg
        )
        binding.imPaste.setBackgroundResource(
            if (FileListRefresher.operationType == 0) R.drawable.ic_paste_2 else R.drawable.ic_paste_1
        )
        context?.let {
            binding.tvPaste.setTextColor(if (FileListRefresher.operationType == 0) it.resources.getColor(R.color.Gradient01_start) else it.resources.getColor(
                R.color.White01))
        }
    }

    /**
     * The operation bar is visible only in select mode.
     */
    private fun updateSelectionBar() {
        binding.fileLy?.setVisibility(if (FileListRefresher.selectMode) View.VISIBLE else View.GONE)
        updateOperationButtons()
        updatePasteButton()
    }

    /**
     * Enters select mode: every item shows a checkbox, none is checked, and any pending operations
     * from an earlier selection are dropped.
     */
    fun selectAll() {
        FileListRefresher.operations.clear()
        fileItems?.let {
            for (item in it) {
                item.selectable = true
                item.selected = false
            }
        }
        mediaAdapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_page_file_manager_list
    }

    override fun initViews() {
        binding = LayoutPageFileManagerListBinding.bind(getRootView2())
        BusUtils.register(this)
        // Throws if the fragment was created without arguments; openFileManager always supplies
        // them.
        val args = arguments!!
        fileCategory = args.getSerializable("file_category") as FileCategoryHelper.FileCategory?
        mountPoint = args.getString("mount_point")
        backText = args.getString("com.calvatix.market.extra.back_text")
        language = args.getString("language")
        categoryStore = CompositeFileResolver(context)
        fileCategoryHelper = FileCategoryHelper()
        binding.content.addItemDecoration(ItemSpacingDecoration())
        binding.toolbar.setClick(FileManagerToolBarClick(this))
        // The category title set here is overwritten with backText a few lines below. In All mode
        // the list stays hidden until the first search result arrives.
        when (fileCategory) {
            FileCategoryHelper.FileCategory.Image -> {
                binding.toolbar.setTitle(getString(R.string.utilities_item_file_image))
            }
            FileCategoryHelper.FileCategory.Video -> {
                binding.toolbar.setTitle(getString(R.string.utilities_item_file_video))
            }
            FileCategoryHelper.FileCategory.Music -> {
                binding.toolbar.setTitle(getString(R.string.utilities_item_file_music))
            }
            FileCategoryHelper.FileCategory.Apk -> {
                binding.toolbar.setTitle(resources.getString(R.string.utilities_item_file_apk))
            }
            FileCategoryHelper.FileCategory.All -> {
                binding.toolbar.setTitle(getString(R.string.utilities_item_file_local))
                binding.content.setVisibility(View.GONE)
            }
            else ->{}
        }
        // Throws if no back text was passed; openFileManager fills in a default when its caller
        // gives none.
        binding.toolbar.setTitle(backText!!)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Back walks up to the parent folder until the mount point is reached, then leaves the page
        backCallback = dispatcher.addCallback(this) {
            // The callback disables itself before calling activity.onBackPressed, so the
            // dispatcher moves on to the next handler instead of calling this one again.
            if (!isResumed || mountPoint == null || mountPoint == currentPath || currentPath == null) {
                isEnabled = false
                activity?.onBackPressed()
                return@addCallback
            } else {
                // Steps up one level, for example from "/storage/usb0/Music" to "/storage/usb0".
                // When that equals mountPoint, the next back press leaves the page.
                currentPath = File(currentPath).parent
                // The list is hidden while the search runs; updateEmptyState in onSearchFinished
                // shows it again.
                binding.content.setVisibility(View.GONE)
                categoryStore.let {
                    FileCategoryHelper.searchAllFiles(
                        currentPath,
                        it, false, true, this@FileManagerListAct
                    )
                }

            }
        }
        StoragePermission.check(binding.root.context, true) { granted ->
            if (granted) {
                loadFiles(this)
            } else {
                pendingLoad = true
            }
        }
        // A long press toggles select mode. Leaving select mode clears the item flags but keeps
        // the pending operations.
        binding.root.setOnLongClickListener {
            if (ClickGuard.isFastClick()) return@setOnLongClickListener true
            FileListRefresher.selectMode = !FileListRefresher.selectMode
            if (FileListRefresher.selectMode) {
                selectAll()
            } else {
                fileItems?.let { clearSelection(it) }
            }
            updateSelectionBar()
            true
        }
        // Same toggle as on the root view, so a long press on the operation bar also leaves select
        // mode.
        binding.fileLy?.setOnLongClickListener {
            if (ClickGuard.isFastClick()) return@setOnLongClickListener true
            FileListRefresher.selectMode = !FileListRefresher.selectMode
            if (FileListRefresher.selectMode) {
                selectAll()
            } else {
                fileItems?.let { clearSelection(it) }
            }
            updateSelectionBar()
            true
        }
        // Each pending item is deleted in its own IO coroutine. The current wallpaper folder is
        // skipped while looping is on (see isLoopPath).
        binding.deleteLy?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            try {
                for (data in FileListRefresher.operations) {
                    val filePath = data.fileOperationPath
                    if (!isLoopPath(filePath)) {
                        CommonScope.ioScope().launch {
                            deleteFileOperation(data)
                        }
                    }
                }
            } catch (_: Throwable) {
            }
        }
        // Copy only records operationType 1 and reveals paste; the files are handled when paste is
        // pressed. The bus post reaches setFileOperationType so the paste button is redrawn.
        binding.copyLy?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showView(binding.pasteLy)
            FileListRefresher.operationType = 1
            BusUtils.post("key_set_file_operation_type")
        }
        // Cut records operationType 2; the files are moved when paste is pressed.
        binding.shearLy?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showView(binding.pasteLy)
            FileListRefresher.operationType = 2
            BusUtils.post("key_set_file_operation_type")
        }
        // A single item goes straight to copyOrMoveFile with finalIndex true, so its task does the
        // final cleanup and feedback. Several items go through operateFiles, which passes false
        // for each and does the cleanup itself at the end.
        binding.pasteLy?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            LogUtils.d("getFileOperationList   ${FileListRefresher.operations.isEmpty()}")
            if (!FileListRefresher.operations.isEmpty()) {
                // Loading stays visible and paste stays hidden until a task or an error path hides
                // loading again.
                showView(binding.loadingView)
                hideGone(binding.pasteLy)
                if (FileListRefresher.operations.size == 1){
                    try {
                        val data = FileListRefresher.operations[0]
                        val fileOperationPath: String = data.fileOperationPath
                        var baseFile = data.mBaseFile
                        this.copyOrMoveFile(baseFile,fileOperationPath,true)
                    } catch (_: Throwable) {

                    }
                }else{
                    operateFiles(0, FileListRefresher.operations)
                }
            }
        }
    }

    fun updateEmptyState(items: ArrayList<FileItem>) {
        val empty = items.isEmpty()
        if (!empty) {
            hideGone(binding.empty)
            showView(binding.content)
        } else {
            showView(binding.empty)
            hideGone(binding.content)
        }
    }

    /**
     * Walks the list by recursion, one call per index. For a list of 2 it handles index 0, then
     * index 1, and index 2 runs the completion branch. copyOrMoveFile only launches tasks, so the
     * completion branch runs as soon as every task has been started. If an item throws, the catch
     * ends the walk there: later items are not started and the completion step does not run.
     */
    fun operateFiles(index: Int, list: ArrayList<FileOperationBean>) {
        if (index >= list.size) {
            FileListRefresher.clearOperations()
            CommonScope.scope().launch(Dispatchers.Main) {
                OperationFileTask(this@FileManagerListAct)
            }
            ToastUtils.showShort("文件操作完成")
        } else {
            try {
                val data = list[index]
                val filePath = data.fileOperationPath
                val baseFile = data.mBaseFile
                this.copyOrMoveFile(baseFile, filePath, false)
                operateFiles(index + 1, list)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Bus event "file_operation" recomputes the empty state from the adapter's current data.
     */
    @BusUtils.Bus(tag = "file_operation")
    fun upDateType() {
        mediaAdapter?.let { updateEmptyState(it.date) }
    }

    /**
     * Pastes one source into currentPath, or into mountPoint when currentPath is null, and returns
     * silently when both are null. The source must exist as a file or directory. operationType 1
     * copies and 2 moves. finalIndex decides whether a failure clears the pending operations,
     * hides loading and shows a toast, or is only logged.
     */
    private fun copyOrMoveFile(baseFile: FileItem?, filePath: String, finalIndex: Boolean) {
        val currentPath = currentPath ?: mountPoint ?: return

        if (filePath.isNotEmpty() && (FileUtils.isFile(filePath) || FileUtils.isDir(filePath))) {
            if (baseFile != null) {
                if (FileUtils.isDir(baseFile.path)) {
                    // Creates the same-named folder in the destination first; createOrExistsDir
                    // also succeeds when the folder is already there. For example, "Trip" pasted
                    // into "/storage/usb0/Pics" creates "/storage/usb0/Pics/Trip".
                    if (!FileUtils.createOrExistsDir(currentPath + "/" + baseFile.name)) {
                        if (finalIndex) {
                            FileListRefresher.clearOperations()
                            hideGone(binding.loadingView)
                            ToastUtils.showShort("文件操作失败")
                        } else {
                            LogUtils.d("文件操作失败")
                        }
                        return
                    } else {
                        when (FileListRefresher.operationType) {
                            1 -> {
                                CommonScope.ioScope().launch {
                                    CopyDirectoryTask(filePath, currentPath, baseFile, finalIndex, this@FileManagerListAct)
                                }
                            }

                            2 -> {
                                // Moving the wallpaper folder while it loops is refused. For a
                                // non-final item this returns without any log or toast.
                                if (isLoopPath(filePath)) {
                                    if (finalIndex) {
                                        FileListRefresher.clearOperations()
                                        hideGone(binding.loadingView)
                                        ToastUtils.showShort("文件正在使用，无法操作")
                                    }
                                    return
                                } else{
                                    CommonScope.ioScope().launch {
                                        MoveDirectoryTask(filePath, currentPath, baseFile, finalIndex, this@FileManagerListAct)
                                    }
                                }

                            }

                            else -> return
                        }
                        return
                    }
                }
                // Reached only when baseFile.path is not a directory, because the directory branch
                // above always returns.
                if (FileUtils.isFile(baseFile.path)) {
                    when (FileListRefresher.operationType) {
                        1 -> {
                            CommonScope.ioScope().launch {
                                FileCopyTask(filePath, currentPath, baseFile, this@FileManagerListAct, finalIndex).execute()
                            }

                        }

                        2 -> {
                            if (isLoopPath(filePath)) {
                                if (finalIndex) {
                                    FileListRefresher.clearOperations()
                                    hideGone(binding.loadingView)
                                    ToastUtils.showShort("文件正在使用，无法操作")
                                }
                                return
                            } else {
                                CommonScope.ioScope().launch {
                                    FileMoveTask(filePath, currentPath, baseFile, this@FileManagerListAct, finalIndex).execute()
                                }
                            }


                        }

                        else -> {
                            if (finalIndex) {
                                FileListRefresher.clearOperations()
                                hideGone(binding.loadingView)
                                ToastUtils.showShort("文件操作失败")
                            } else {
                                LogUtils.d("文件操作失败")
                            }
                        }
                    }
                    return
                }
                // Reached when baseFile.path is neither an existing file nor a directory, even
                // though filePath passed the existence check above.
                hideGone(binding.loadingView)
                LogUtils.d("fileCopyOrMove  baseFile 3  ${baseFile.path}")
            }
        }
    }

    private fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * 移动文件后刷新UI
     *
     * @param isShowToast 移动失败时是否提示
     */
    private fun fileCopyOrMoveDone(
        fileOperationPath: String,
        destPath: Ref.ObjectRef<String>,
        fileItem: FileItem,
        isShowToast: Boolean
    ) {
        // Despite the name, this always moves the file, to destPath/name, for example
        // "/storage/usb0/Docs" plus "a.txt". The move runs on the calling thread; only the list
        // update is launched in CommonScope.scope().
        val copyOrMoveRet = FileUtils.move(
            fileOperationPath, destPath.element + "/" + fileItem.name
        )
        CommonScope.scope().launch {
            if (copyOrMoveRet) {
                // The moved item is appended to the visible list under its new path, with its
                // selection flags cleared.
                fileItem.path = destPath.element + "/" + fileItem.name
                fileItem.selected = false
                fileItem.selectable = false
                fileItems?.add(fileItem)
                mediaAdapter?.notifyDataSetChanged()

                hideGone(binding.loadingView)
                fileItems?.let { updateEmptyState(it) }
            } else {
                // When isShowToast is false a failure changes nothing here, and loading stays
                // visible.
                if (isShowToast) {
                    hideGone(binding.loadingView)
                    ToastUtils.showLong("剪切失败")
                }
            }
        }
    }

    /**
     * Runs on an IO coroutine. Only a successful delete switches to Main to remove the matching
     * item and reset every item's selection. The bean itself stays in
     * FileListRefresher.operations.
     */
    private suspend fun deleteFileOperation(bean: FileOperationBean) {
        val deleteFile: Boolean = FileUtils.delete(bean.fileOperationPath)
        if (deleteFile) {
            withContext(Dispatchers.Main) {
                bean.mBaseFile?.let {
                    fileItems?.remove(it)
                }
                mediaAdapter?.notifyDataSetChanged()
                fileItems?.let {
                    clearSelection(it)
                    updateEmptyState(it)
                }
                FileListRefresher.getInstance()
            }
        }
    }

    /**
     * Opens the image viewer at index. For images and videos the static mediaFiles is filled with
     * every listed path first, so the viewer can page through them. If fileItems is null the
     * resulting exception is caught and printed, and no navigation happens.
     */
    fun openImageWatcher(index: Int, path: String) {
        try {
            context?.let {
                val extras = Bundle()
                extras.putParcelable("my_file", MyFile(path))
                extras.putString("mount_path", mountPoint)
                extras.putInt("file_type", index)
                when (fileCategory) {
                    FileCategoryHelper.FileCategory.Image,
                    FileCategoryHelper.FileCategory.Video -> {
                        extras.putInt("scan_file_way", 1)
                        val fileList = ArrayList<MyFile>()
                        for (data in fileItems!!) {
                            fileList.add(MyFile(data.path))
                        }
                        // Shared through the companion object with the viewer page; onDestroy sets
                        // it back to null.
                        mediaFiles = fileList
                    }

                    else -> {
                        extras.putInt("scan_file_way", 0)
                    }
                }
                Router.navigateToId(it, R.id.imageWatcherFragment, extras)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the adapter for every result. load with refresh false records the old scroll offset
     * before the swap. load with refresh true restores the scroll before the next draw and sets
     * the title to the folder name, for example "Music" for "/storage/usb0/Music" below mount
     * point "/storage/usb0", or to backText at the mount point itself.
     */
    override fun onSearchFinished(fileList: ArrayList<FileItem>, refresh: Boolean, load: Boolean) {
        updateEmptyState(fileList)
        hideGone(binding.process)
        fileItems = fileList
        // Release the image loader held by the previous adapter
        mediaAdapter?.let { adapter ->
            adapter.imageLoader?.let { loader ->
                loader.executor?.let {
                    it.shutdownNow()
                    loader.executor = null
                }
                // Clearing the singleton makes the block below build a fresh loader with a new
                // thread pool.
                if (ImageLoader.instance != null) {
                    ImageLoader.instance = null
                }
                if (loader.handler != null) {
                    loader.handler = null
                }
                adapter.imageLoader = null
            }
        }
        // Throws if no category was passed. The cast keeps the same list instance as fileItems.
        mediaAdapter = MediaListAdapter(binding.content.context, fileList as ArrayList<FileItem?>, fileCategory!!)
        val adapter = mediaAdapter!!
        // Attach the shared image loader, creating it on first use
        if (adapter.imageLoader == null) {
            // Double-checked creation under a class lock so concurrent calls create only one
            // loader. It gets a pool of 5 threads, and Handler() binds to the looper of the thread
            // calling onSearchFinished.
            synchronized(ImageLoader::class.java) {
                if (ImageLoader.instance == null) {
                    val loader = ImageLoader()
                    ImageLoader.instance = loader
                    if (loader.executor == null) {
                        loader.executor = Executors.newFixedThreadPool(5)
                    }
                    if (loader.handler == null) {
                        loader.handler = Handler()
                    }
                }
            }
            adapter.imageLoader = ImageLoader.instance
        }
        if (load && !refresh) {
            val state = ScrollState()
            // Measured before setAdapter, so this is the offset in the list that is being
            // replaced.
            state.y = binding.content.computeVerticalScrollOffset()
            backStack.push(state)
        }
        binding.content.setAdapter(mediaAdapter)
        if (load && refresh) {
            binding.content.getViewTreeObserver().addOnPreDrawListener(ScrollRestoreOnPreDraw(this))
            val name = if (mountPoint != null && mountPoint != currentPath) {
                File(currentPath).name
            } else {
                backText!!
            }
            binding.toolbar.setTitle(name)
        }
        // Listeners must be attached again because each result gets a new adapter.
        mediaAdapter!!.clickListener = itemClickListener
        mediaAdapter!!.longClickListener = itemLongClickListener
    }

    /**
     * True only for the current wallpaper folder while the saved "key_loop_type" is 1. It blocks
     * delete and move of that folder, but not copy.
     */
    private fun isLoopPath(path: String) : Boolean {
        if (path == StoragePaths.currentWallpaperDir
            && SPUtils.getInstance().getInt("key_loop_type", 0) == 1) {
            return true
        }
        return false
    }

    /**
     * When the mount point no longer contains the default point, the back callback runs directly.
     * It walks one folder up, or leaves the page when the fragment is not resumed or is already at
     * the mount point.
     */
    override fun onMountChanged() {
        try {
            mountPoint?.let {
                if (!it.contains(FileManagerDefaults.DEFAULT_POTINT)) {
                    backCallback?.handleOnBackPressed()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        updateSelectionBar()
        updatePasteButton()
        updateOperationButtons()
        if (pendingLoad) {
            pendingLoad = false
            // The retry after a refused permission passes false as the second argument, unlike the
            // first check in initViews.
            StoragePermission.check(binding.root.context, false) {
                loadFiles(this)
            }
        }
    }

    @BusUtils.Bus(tag = "key_show_file_operation_ly")
    fun fileOperationShow() {
        CommonScope.scope().launch(Dispatchers.Main) {
            updateSelectionBar()
        }

    }

    /**
     * Clears the static list shared with the viewer and stops this page from receiving bus events.
     */
    override fun onDestroy() {
        mediaFiles = null
        BusUtils.unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmField
        var mediaFiles: ArrayList<MyFile>? = null

        /**
         * Starts the search for the page's category, with frag as the callback so the results
         * arrive in onSearchFinished. Image uses nameResolver, Video otherResolver, Music
         * mp3Resolver and Apk apkResolver. All searches from the mount point. With no category
         * nothing starts and the progress view stays visible.
         */
        fun loadFiles(frag: FileManagerListAct) {
            showView(frag.binding.process)
            when (frag.fileCategory) {
                FileCategoryHelper.FileCategory.Image -> SearchTypeFileAsyncTask(
                    frag.categoryStore.nameResolver, frag
                ).execute(frag.mountPoint)

                FileCategoryHelper.FileCategory.Video -> SearchTypeFileAsyncTask(
                    frag.categoryStore.otherResolver, frag
                ).execute(frag.mountPoint)

                FileCategoryHelper.FileCategory.Music -> SearchTypeFileAsyncTask(
                    frag.categoryStore.mp3Resolver, frag
                ).execute(frag.mountPoint)

                FileCategoryHelper.FileCategory.Apk -> SearchTypeFileAsyncTask(
                    frag.categoryStore.apkResolver, frag
                ).execute(frag.mountPoint)

                FileCategoryHelper.FileCategory.All -> FileCategoryHelper.searchAllFiles(
                    frag.mountPoint,
                    frag.categoryStore, true, false, frag
                )

                else -> {}
            }
        }
    }

    @BusUtils.Bus(tag = "key_add_file_operation_to_list")
    fun setFileOperationBg() {
        CommonScope.scope().launch(Dispatchers.Main) {
            updateOperationButtons()
        }

    }

    @BusUtils.Bus(tag = "key_set_file_operation_type")
    fun setFileOperationType() {
        CommonScope.scope().launch(Dispatchers.Main) {
            updatePasteButton()
        }

    }

    /**
     * Adds pxForView(8, view) above and below every item, so two neighbouring items are 16 of
     * those units apart.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = pxForView(8, view)
            outRect.bottom = pxForView(8, view)
        }
    }
}
