/*
 * Implements the download-task contract by hand against the Room database, reading rows with raw
 * cursors and writing through four adapters built from the same database. Reads load the task rows
 * first, then attach each task's file rows by task name, so a returned task carries its files.
 * Every public read and write opens a transaction. The combined methods open an outer transaction
 * and call the single-table methods, which nest inside it, so an exception in any step rolls back
 * the whole group.
 */
package app.download.db

import com.calvatix.launcher.downloader.db.DownloadDatabase
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity

class DownloadTaskDaoImpl(val database: DownloadDatabase) : DownloadTaskDao {


    /**
     * Loads all tasks and their files in one transaction, so both come from the same database
     * state; with three tasks it runs one task query and three file queries.
     */
    override fun getAllTasks(): ArrayList<DownloadTaskEntity> {
        database.beginTransaction()
        try {
            val _result = queryAllTasks()
            val _iterator = _result.iterator()
            while (_iterator.hasNext()) {
                val item = _iterator.next()
                val entity = item.files
                // Files are appended to the entity's existing list rather than replacing it.
                entity.addAll(queryFilesByTask(item.name))
            }
            val entity = _result
            database.setTransactionSuccessful()
            return entity
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Reads every task row and turns a NULL name, state or extra into an empty string. The cursor
     * and pooled query are released in finally even when a column lookup throws.
     */
    fun queryAllTasks(): ArrayList<DownloadTaskEntity> {
        val sql = "SELECT * FROM downloadTask"
        database.assertNotSuspendingTransaction()
        val query = androidx.room.RoomSQLiteQuery.acquire(sql, 0)
        val cursor = androidx.room.util.DBUtil.query(database, query, false, null)
        try {
            val name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val state = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state")
            val extra = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra")

            val result = ArrayList<DownloadTaskEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val name = if (cursor.isNull(name)) "" else cursor.getString(name)
                val state = if (cursor.isNull(state)) "" else cursor.getString(state)
                val extra = if (cursor.isNull(extra)) "" else cursor.getString(extra)
                val entity = DownloadTaskEntity(name, state, extra)
                result.add(entity)
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns the file rows whose taskName equals the argument. A null argument is bound as SQL
     * NULL, and since taskName = NULL is never true in SQL, that case yields an empty list.
     */
    fun queryFilesByTask(taskName: String?): ArrayList<DownloadFileEntity> {
        val sql = "SELECT * FROM downloadFile WHERE taskName = ?"
        database.assertNotSuspendingTransaction()
        val query = androidx.room.RoomSQLiteQuery.acquire(sql, 1)
        if (taskName == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, taskName)
        }
        val cursor = androidx.room.util.DBUtil.query(database, query, false, null)
        try {
            val fileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileName")
            val taskName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "taskName")
            val url = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url")
            val fileSize = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileSize")
            val currentProgress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "currentProgress")
            val md5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "md5")
            val extra = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra")

            val result = ArrayList<DownloadFileEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val entity = DownloadFileEntity()
                entity.fileName = if (cursor.isNull(fileName)) "" else cursor.getString(fileName)
                entity.taskName = if (cursor.isNull(taskName)) "" else cursor.getString(taskName)
                entity.url = if (cursor.isNull(url)) "" else cursor.getString(url)
                // Size and progress are read straight as longs, while every text column maps NULL
                // to an empty string.
                entity.fileSize = cursor.getLong(fileSize)
                entity.currentProgress = cursor.getLong(currentProgress)
                entity.md5 = if (cursor.isNull(md5)) "" else cursor.getString(md5)
                entity.extra = if (cursor.isNull(extra)) "" else cursor.getString(extra)
                result.add(entity)
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Returns null when no task has this name. Files are queried only when the task exists, and
     * both reads share one transaction.
     */
    override fun getTaskByName(taskName: String): DownloadTaskEntity? {
        database.beginTransaction()
        try {
            val entity = queryTaskByName(taskName)
            if (entity != null) {
                entity.files.addAll(queryFilesByTask(taskName))
            }
            database.setTransactionSuccessful()
            return entity
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Looks up one task by name; if several rows match, only the first cursor row is returned.
     */
    fun queryTaskByName(name: String): DownloadTaskEntity? {
        val sql = "SELECT * FROM downloadTask WHERE name = ?"
        var value: DownloadTaskEntity? = null
        database.assertNotSuspendingTransaction()
        val query = androidx.room.RoomSQLiteQuery.acquire(sql, 1)
        if (name == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, name)
        }
        val cursor = androidx.room.util.DBUtil.query(database, query, false, null)
        try {
            // Inside the try, name, state and extra first hold column indexes, and the vals in the
            // row block shadow them with the row's values.
            val name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val state = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state")
            val extra = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extra")
            if (cursor.moveToFirst()) {
                val name = if (cursor.isNull(name)) "" else cursor.getString(name)
                val state = if (cursor.isNull(state)) "" else cursor.getString(state)
                val extra = if (!cursor.isNull(extra)) {
                    cursor.getString(extra)
                } else {
                    ""
                }
                value = DownloadTaskEntity(name, state, extra)
            }
            return value
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Deletes the given task rows through the delete adapter in their own transaction, which nests
     * inside a caller's transaction when one is open.
     */
    override fun deleteTasks(vararg tasks: DownloadTaskEntity) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            taskDeleteAdapter.handleMultiple(tasks)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteFiles(vararg files: DownloadFileEntity) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            fileDeleteAdapter.handleMultiple(files)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // Runs the interface's default deletion of files and tasks inside one transaction
    override fun deleteTasksAndFiles(vararg tasks: DownloadTaskEntity) {
        this.database.beginTransaction()
        try {
            // An exception from either delete skips setTransactionSuccessful, so endTransaction
            // rolls back both the file and task deletions.
            super.deleteTasksAndFiles(*tasks)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * Inserts all given file rows in one adapter call, inside its own transaction.
     */
    fun insertFiles(files: ArrayList<DownloadFileEntity>) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            fileInsertAdapter.insert(files)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    fun insertTask(task: DownloadTaskEntity) {
        this.database.assertNotSuspendingTransaction()
        this.database.beginTransaction()
        try {
            this.taskInsertAdapter.insert(task)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }

    /**
     * The adapters are created during construction, so they exist before any method can use them.
     */
    val taskInsertAdapter = TaskInsertAdapter(database)
    val fileInsertAdapter = FileInsertAdapter(database)
    val taskDeleteAdapter = TaskDeleteAdapter(database)
    val fileDeleteAdapter = FileDeleteAdapter(database)


    /**
     * Inserts the task before its files. If either insert throws, the outer transaction ends
     * without being marked successful and neither row set is kept.
     */
    override fun insertTaskWithFiles(taskEntity: DownloadTaskEntity) {
        this.database.beginTransaction()
        try {
            insertTask(taskEntity)
            insertFiles(taskEntity.files)
            this.database.setTransactionSuccessful()
        } finally {
            this.database.endTransaction()
        }
    }
}
