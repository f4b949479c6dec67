/*
 * Handles a long press on a file manager row. It reaches FileManagerListAct through the adapter's
 * registered long click listener and calls selectAll. It then turns on the shared
 * FileListRefresher.selectMode flag and posts key_show_file_operation_ly. If no long click
 * listener is set, it does nothing.
 */
package app.filemanager.listener

import android.view.View
import app.common.FileListRefresher
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.adapter.MediaListAdapter
import listeners.ActivityLongClickListener

class FileItemLongClickListener(val holder: MediaListAdapter.FileViewHolder, position: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        this.holder.outer.longClickListener?.let {
            // The long click listener is registered by FileManagerListAct and holds the activity
            val activity = (it as ActivityLongClickListener).activity as FileManagerListAct
            LogUtils.d("itemLongClickListener")
            activity.selectAll()
            FileListRefresher.selectMode = true
            BusUtils.post("key_show_file_operation_ly")
        }
    }
}
