package app.common

import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.main.filemanager.bean.FileOperationBean

/**
 * State the file manager shares between its list page and the row listeners: the items picked for
 * an operation, whether selection mode is on, and the pending operation (0 none, 1 copy, 2 move).
 */
object FileListRefresher {
    val operations: ArrayList<FileOperationBean> = ArrayList()

    var selectMode: Boolean = false

    var operationType: Int = 0

    fun getInstance(): FileListRefresher = this

    /** Drops the picked items; with nothing picked no operation is pending. */
    fun clearOperations() {
        operations.clear()
        operationType = 0
    }

    /** Tells the open list page (its "file_operation" bus handler) to re-check its contents. */
    fun refresh() {
        BusUtils.post("file_operation")
    }
}
