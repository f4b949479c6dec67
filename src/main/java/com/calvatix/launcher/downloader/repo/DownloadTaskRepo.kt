/*
 * Persists download tasks in a lazily opened Room database and keeps an in-memory map of saved
 * tasks keyed by name. saveTask writes to both, while findTask reads only the database and wraps
 * each hit in a new DownloadTaskImpl.
 */
package com.calvatix.launcher.downloader.repo

import androidx.room.Room
import app.util.LauncherHelper
import com.calvatix.launcher.downloader.db.DownloadDatabase
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl

object DownloadTaskRepo {

    @get:JvmName("cacheLazy")
    private val cache by lazy { hashMapOf<String, DownloadTaskImpl>() }

    private val db by lazy {
        Room.databaseBuilder(
            LauncherHelper.config.application,
            DownloadDatabase::class.java,
            "BoosterDownloader"
        ).allowMainThreadQueries().build()
    }
    val downloadDao by lazy { db.getDao() }

    fun findTask(name: String): DownloadTaskImpl? {
        return downloadDao.getTaskByName(name)?.let { DownloadTaskImpl(it) }
    }

    fun saveTask(task: DownloadTaskImpl) {
        getCache()[task.name] = task
        downloadDao.insertTaskWithFiles(task.entity)
    }

    fun getCache(): HashMap<String, DownloadTaskImpl> {
        return cache
    }

}
