/*
 * Handles a tap on a row of the file manager list. It reaches FileManagerListAct through the
 * adapter's registered click listener and looks up the tapped item in the activity's fileItems by
 * position. For a selectable item, the tap toggles the item in the shared
 * FileListRefresher.operations list and posts a bus event. Otherwise a missing file shows a toast,
 * and a readable directory is searched by FileCategoryHelper.searchAllFiles and becomes the
 * activity's current path. A readable file is opened by its category: it is installed or launched
 * as an apk, passed to the activity's viewer, or sent out with an ACTION_VIEW intent.
 */
package app.filemanager.listener

import android.content.Intent
import android.view.View
import app.common.FileListRefresher
import app.launch.openApp
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.adapter.MediaListAdapter
import com.drarotia.launcher.main.filemanager.bean.FileOperationBean
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcherv4.R
import java.io.File
import listeners.ActivityClickListener

/**
 * position is fixed when the listener is built; it is used both as the index into
 * activity.fileItems and for notifyItemChanged.
 */
class FileItemClickListener(val holder: MediaListAdapter.FileViewHolder, val position: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the adapter has no click listener set, the tap does nothing.
        this.holder.outer.clickListener?.let {
            // The click listener is registered by FileManagerListAct and holds the activity
            val activity = (it as ActivityClickListener).activity as FileManagerListAct
            val fileItem = activity.fileItems!![position]
            val path = fileItem.path

            // A selectable item is never opened; the tap only updates FileListRefresher.operations and
            // redraws that row.
            if (fileItem.selectable) {
                fileItem.selected = !fileItem.selected
                if (fileItem.selected) {
                    FileListRefresher.operations.add(FileOperationBean(path, fileItem))
                } else {
                    FileListRefresher.operations.remove(FileOperationBean(path, fileItem))
                }
                activity.mediaAdapter?.notifyItemChanged(position)
                // This is posted after operations has been changed, so subscribers to this key see
                // the updated list.
                BusUtils.post("key_add_file_operation_to_list")
                LogUtils.d("FileOperationUtils list ${FileListRefresher.operations}")
                return
            }

            val file = File(path)
            // Existence is checked before readability, so a deleted file shows the not-exist toast
            // instead of the permission toast.
            if (!file.exists()) {
                ToastUtils.showShort(R.string.app_file_manager_not_exist)
                return
            }

            if (fileItem.canRead) {
                if (fileItem.isDirectory) {
                    var fileCategoryHelper = activity.fileCategoryHelper!!
                    // The tapped directory's contents go into activity.categoryStore; then the
                    // activity records it as the current path and shows its name in the toolbar.
                    FileCategoryHelper.searchAllFiles(
                        fileItem.path,
                        activity.categoryStore,
                        false,
                        false,
                        activity
                    )
                    activity.currentPath = fileItem.path
                    activity.language = fileItem.name
                    // language holds the folder name here; a null name gives an empty title.
                    activity.binding.toolbar.setTitle(activity.language ?: "")
                    LogUtils.d("FileManagerListAct  mCurrentPath ${activity.currentPath}  mCurrentName ${activity.language}")
                } else {
                    // Category codes: 3 is apk, 1 and 2 go to openImageWatcher with the same code,
                    // 4 is audio, and any other value uses a generic viewer.
                    val actionType = fileItem.category
                    // 3: apk file
                    if (actionType == 3) {
                        // 2: app is already installed, open it
                        if (fileItem.apkState == 2) {
                            // Usage is recorded before the launch; packageName must be non-null
                            // here, or !! throws.
                            AppHistoryService.getInstance().saveUsage(fileItem.packageName!!)
                            openApp(fileItem.packageName!!)
                        } else {
                            // Any apkState other than 2 starts installing from the file path.
                            AppUtils.installApp(path)
                        }
                    } else if (actionType == 2) {
                        activity.openImageWatcher(2, path)
                    } else if (actionType == 1) {
                        activity.openImageWatcher(1, path)
                    } else if (actionType == 4) {
                        // 4: audio file
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(UriUtils.file2Uri(File(path)), "audio/*")
                            // Gives the app that receives the intent read access to the URI built
                            // by file2Uri.
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            // If no app can handle the intent, startActivity throws and the catch
                            // below only prints the trace.
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }  else {
                        try {
                            val intent = Intent()
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = Intent.ACTION_VIEW
                            // The wildcard type lets any app that views files offer to open it.
                            intent.setDataAndType(UriUtils.file2Uri(file), "*/*")
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // Also reached for unreadable directories, since canRead is checked before
                // isDirectory.
                ToastUtils.showShort(R.string.app_file_manager_no_permission)
            }
        }
    }
}
