/*
 * Room adapters that write DownloadTaskEntity and DownloadFileEntity rows: Room prepares a
 * statement from each createQuery and calls bind once per entity, so bind's indexes must follow
 * the order of the placeholders.
 */
package app.download.db

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity

/**
 * The statements DownloadTaskDaoImpl writes rows with: inserts replace a row with the same key,
 * deletes match on the primary key of the downloadTask and downloadFile tables.
 */
class TaskInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<DownloadTaskEntity>(database) {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `downloadTask` (`name`,`state`,`extra`) VALUES (?,?,?)"

    /**
     * Indexes 1 to 3 follow the column order of createQuery; changing either one without the other
     * writes values into the wrong columns.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: DownloadTaskEntity) {
        statement.bindString(1, entity.name)
        statement.bindString(2, entity.state)
        statement.bindString(3, entity.extra)
    }
}

/**
 * A file row points at its task through taskName, so inserting the same file again with a larger
 * currentProgress overwrites the stored progress instead of failing.
 */
class FileInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<DownloadFileEntity>(database) {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `downloadFile` (`fileName`,`taskName`,`url`,`fileSize`,`currentProgress`,`md5`,`extra`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: DownloadFileEntity) {
        statement.bindString(1, entity.fileName)
        statement.bindString(2, entity.taskName)
        statement.bindString(3, entity.url)
        // fileSize and currentProgress are bound as integers and every other column as text.
        statement.bindLong(4, entity.fileSize)
        statement.bindLong(5, entity.currentProgress)
        statement.bindString(6, entity.md5)
        statement.bindString(7, entity.extra)
    }
}

class TaskDeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<DownloadTaskEntity>(database) {
    override fun createQuery() = "DELETE FROM `downloadTask` WHERE `name` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: DownloadTaskEntity) {
        statement.bindString(1, entity.name)
    }
}

class FileDeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<DownloadFileEntity>(database) {
    override fun createQuery() = "DELETE FROM `downloadFile` WHERE `taskName` = ? AND `fileName` = ?"

    /**
     * The binding order, taskName then fileName, follows the WHERE clause, so the same fileName
     * under two tasks names two separate rows.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: DownloadFileEntity) {
        statement.bindString(1, entity.taskName)
        statement.bindString(2, entity.fileName)
    }
}
