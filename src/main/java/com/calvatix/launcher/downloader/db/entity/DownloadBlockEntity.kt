/*
 * Stores one byte range of a downloading file, keyed by path and block index, with its download
 * position.
 */
package com.calvatix.launcher.downloader.db.entity

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = "downloadBlock", primaryKeys = ["filePath", "blockIndex"])
data class DownloadBlockEntity(
    val filePath :String,   //文件保存路径
    val blockIndex: Int,    //文件分块的index
    val rangeFrom: Long,    //文件分块的起始位置
    val rangeTo: Long,      //文件分块的结束位置
    val currentOffset :Long //下载位置
){
    /**
     * Ends are inclusive: 0..99 gives 100.
     */
    val blockSize get() = rangeTo.minus(rangeFrom).plus(1)
}
