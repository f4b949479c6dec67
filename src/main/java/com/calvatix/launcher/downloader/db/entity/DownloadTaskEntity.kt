/*
 * Stores a named download task with its state and extra text.
 */
package com.calvatix.launcher.downloader.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "downloadTask")
data class DownloadTaskEntity(
    @PrimaryKey val name :String,
    var state: String,
    val extra :String
){
    /**
     * Possible values written to state.
     */
    companion object{
        const val STATE_NOT_COMPLETED = "notCompleted"
        const val STATE_FAILED = "failed"
        const val STATE_SUCCEED = "succeed"
    }

    /**
     * Not saved by Room; starts empty on each loaded task.
     */
    @Ignore
    val files = ArrayList<DownloadFileEntity>()

}
