package com.drarotia.launcher.main.filemanager

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView

import app.common.FileListRefresher
import app.common.FileManagerDefaults
import app.file.CompositeFileResolver
import app.util.ui.hideGone
import app.util.ui.pxForView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutPageFileManagerListBinding
import com.drarotia.launcher.main.filemanager.bean.FileOperationBean
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper

import app.model.FileItem

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment that lists one directory's files in a grid, starting from the "mount_point"/path
 * arguments and walking up on back press.
 */
class FileManagerListAct : ViewBindingFragment<LayoutPageFileManagerListBinding>(), IFileAdapterCallback {

    private var mountPoint: String? = null
    private var backCallback: OnBackPressedCallback? = null
    private var backPressAction: () -> Unit = BackPressAction()

    private var currentPath: String? = null
    private var fileItems: ArrayList<FileItem>? = null
    private var mediaAdapter: RecyclerView.Adapter<*>? = null
    private var categoryStore: CompositeFileResolver? = null
    private var fileCategoryHelper: FileCategoryHelper? = null

    override fun onCreateViewInner(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutPageFileManagerListBinding {
        return LayoutPageFileManagerListBinding.inflate(inflater, container, false)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        FileArgs.configure(arguments)

        currentPath = FileArgs.currentPath
        mountPoint = FileArgs.mountPoint
        val currentPath = currentPath

        fileCategoryHelper = FileCategoryHelper(binding.root.context)
        categoryStore = fileCategoryHelper!!.storageScanner()

        showLoadingView()

        if (currentPath != null) {
            // Opened directly at the mount point, the path bar is hidden.
            if (currentPath == mountPoint) {
                binding.pathView.visibility = View.GONE
            }
            fileCategoryHelper!!.searchAllFiles(
                currentPath,
                categoryStore,
                false,
                true,
                this
            )
        } else {
            fileCategoryHelper!!.searchAllFiles(
                FileManagerDefaults.defaultMountPoint,
                categoryStore,
                true,
                true,
                this
            )
        }
    }

    /**
     * Builds the adapter once and returns the cached one afterwards. The item list is read from
     * the storage repository only on that first build, and later refreshes just notify the same
     * adapter. A null currentPath falls back to the default mount point.
     */
    fun mediaAdapter(): RecyclerView.Adapter<*>? {
        if (mediaAdapter == null) {
            var tempPath = currentPath
            if (tempPath == null) {
                tempPath = FileManagerDefaults.defaultMountPoint
            }
            val clickListener = FileImageClickListener(tempPath, categoryStore)
            fileItems = fileCategoryHelper!!.storageRepository().find(tempPath, categoryStore)
            mediaAdapter =
                binding.recyclerView.setupMediaGrid(
                    fileItems,
                    this@FileManagerListAct,
                    clickListener,
                    FileCategoryHelper.IMAGE,
                    FileUtils.getDirName(tempPath) as String?,
                    true,
                    mountPoint
                )
            fileItems?.let { updateEmptyState(it) }
        }
        return mediaAdapter
    }

    private fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }

    override fun refreshData(
        searchRes: ArrayList<FileItem>,
        totalTime: Long,
        fromCache: Boolean,
        scanPath: String
    ) {
        // Exceptions are printed, not rethrown, so hideLoadingView is skipped when an earlier step
        // throws.
        try {
            FileListRefresher.getInstance().searchRes = searchRes
            // currentPath is set before mediaAdapter() so that a first-time adapter build reads
            // the scanned path rather than the starting one.
            currentPath = scanPath
            binding.pathView.text = scanPath
            mediaAdapter()
            mediaAdapter?.notifyDataSetChanged()
            fileItems?.let { updateEmptyState(it) }
            hideLoadingView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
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
        // The target is destPath plus "/" plus the item name, e.g. "/mnt/usb" and "a.jpg" give
        // "/mnt/usb/a.jpg". The move runs on the calling thread, and only the UI update is posted
        // to the main scope.
        val copyOrMoveRet = FileUtils.move(
            fileOperationPath, destPath.element + "/" + fileItem.name
        )
        CommonScope.scope().launch {
            if (copyOrMoveRet) {
                // The item keeps its object identity but points at the new location with both
                // selection flags cleared before it is re-added.
                fileItem.path = destPath.element + "/" + fileItem.name
                fileItem.selected = false
                fileItem.checkable = false
                fileItems?.add(fileItem)
                mediaAdapter?.notifyDataSetChanged()

                binding.loadingView.hideGone()
                fileItems?.let { updateEmptyState(it) }
            } else {
                // On failure the loading view is hidden only when a toast is requested.
                if (isShowToast) {
                    binding.loadingView.hideGone()
                    ToastUtils.showLong("剪切失败")
                }
            }
        }
    }

    private suspend fun deleteFileOperation(bean: FileOperationBean) {
        val deleteFile: Boolean = FileUtils.delete(bean.fileOperationPath)
        if (deleteFile) {
            // The list and adapter change only after a successful delete, and only on the main
            // thread. A failed delete leaves everything as it was.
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

    private inner class BackPressAction : () -> Unit {
        override fun invoke() {
            // At the mount point, or with no path, back goes to the outer callback. Otherwise it
            // moves one directory up and rescans.
            if (mountPoint == currentPath || currentPath == null) {
                backCallback?.handleOnBackPressed()
            } else {
                // 返回上一级目录
                currentPath = File(currentPath).parent
                binding.pathView.visibility = View.GONE
                fileCategoryHelper!!.searchAllFiles(
                    currentPath,
                    categoryStore,
                    false,
                    true,
                    this@FileManagerListAct
                )
            }
        }
    }

    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adds pxForView(8) above and below each item, so neighbouring items are two of these
            // apart.
            outRect.top = pxForView(8, view)
            outRect.bottom = pxForView(8, view)
        }
    }
}
