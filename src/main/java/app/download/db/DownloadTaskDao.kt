/*
 * Declares the Room data-access contract for download tasks and their file rows. Each task carries
 * a files list that the read methods fill, and the combined insert and delete methods act on that
 * list together with the task.
 */
package app.download.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Transaction
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity

@Dao
interface DownloadTaskDao {

    @Transaction
    fun getAllTasks(): ArrayList<DownloadTaskEntity>

    @Transaction
    fun getTaskByName(taskName: String): DownloadTaskEntity?

    @Delete
    fun deleteFiles(vararg files: DownloadFileEntity)

    @Delete
    fun deleteTasks(vararg tasks: DownloadTaskEntity)

    @Transaction
    fun deleteTasksAndFiles(vararg tasks: DownloadTaskEntity) {
        // Each task's files are removed before the task rows themselves.
        for (task in tasks) {
            val files = task.files
            deleteFiles(*files.toTypedArray())
        }
        deleteTasks(*tasks)
    }

    @Transaction
    fun insertTaskWithFiles(taskEntity: DownloadTaskEntity)
}
