/*
 * Queues and runs multi-file HTTP downloads with resume support. addTask puts a task on a channel
 * that workerCount poller coroutines read. Each poller launches startDownloadTask for the task and
 * waits for it, so at most workerCount tasks run at once. startDownloadTask starts the download
 * service, checks each file's size with HEAD and checks free space. It then hands files to two
 * coroutines that call downloadFile, while a loop saves and emits progress. Jobs are tracked by
 * task name in two maps, which cancelTask and the idle check that stops the pollers both read.
 */
package com.calvatix.launcher.downloader.core

import android.content.Intent
import android.os.Build
import android.os.StatFs

import com.calvatix.launcher.downloader.exception.DownloadError
import com.calvatix.launcher.downloader.exception.DownloadException
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo

import app.downloader.DownloadFilePath

import app.util.LauncherHelper

import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import app.download.model.DownloadOption
import app.download.model.DownloadProgress
import app.download.model.DownloadState

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Per-task jobs are keyed by task name, so two tasks with the same name are treated as one.
 */
class DownloadTaskManager(private val workerCount: Int) {
    /**
     * SupervisorJob keeps one failing task job from cancelling the pollers and the other downloads
     * launched in this scope.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Unbuffered channel: a send suspends until a poller takes the item, which is why each send
     * runs in its own job kept in startTaskJobMapping.
     */
    private val taskChannel = Channel<Triple<DownloadTaskImpl,Boolean,DownloadOption>>().apply {
        invokeOnClose {
            LauncherHelper.config.logger("on channel close", it)
        }
    }
    /**
     * Running startDownloadTask jobs by task name; an entry is replaced when the task is queued
     * again and removed by cancelTask.
     */
    private val downloadJobMapping = ConcurrentHashMap<String, Job>()
    /**
     * Jobs still waiting to hand a task to the channel; after the send completes the job stays
     * mapped as completed.
     */
    private val startTaskJobMapping = ConcurrentHashMap<String, Job>()
    /**
     * Set on the first addTask and replaced whenever it is no longer active, for example after the
     * idle check cancels it.
     */
    private lateinit var pollJob: Job
    private val httpClient: OkHttpClient = OkHttpClient.Builder().apply {
        val logging = HttpLoggingInterceptor { message ->
            LauncherHelper.config.logger(message, null)
        }
        // HEADERS level logs request and response lines and headers, not bodies, through the
        // configured logger.
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        addInterceptor(logging)
    }.build()

    /**
     * Writes one file at its local path, resuming from entity.currentProgress, and updates that
     * progress as bytes arrive so the progress loop can read it. Any error, including a
     * non-success status, leaves as DownloadException with GET_FILE_DATA_FAILED.
     */
    private suspend fun downloadFile(file: DownloadFilePath, option: DownloadOption, ) {
        try {
            // "rw" creates the file if it is missing and keeps existing bytes for resume.
            RandomAccessFile(File(file.filePath), "rw").use { urf ->
                val entity = file.entity
                val headers = okhttp3.Headers.Builder().apply {
                    option.httpHeaders.forEach { (name, values) ->
                        values.forEach { value ->
                            add(name, value)
                        }
                    }
                }.build()

                // A known size that is already reached needs no request; with fileSize 0 the file
                // is always fetched.
                if (entity.fileSize > 0 && entity.currentProgress >= entity.fileSize) {
                    return@use
                }
                // 从已下载的位置继续下载
                val request = okhttp3.Request.Builder()
                    .method(
                        "GET",
                        null
                    )
                    .headers(headers)
                    .apply { if (entity.currentProgress > 0) addHeader("Range", "bytes=${entity.currentProgress}-") }
                    .url(entity.url).build()
                val result = httpClient.newCall(request).execute()
                if (!result.isSuccessful) {
                    result.close()
                    throw DownloadException(DownloadError.GET_FILE_DATA_FAILED, IllegalStateException("Http status ${result.code}"))
                }
                // Success without 206 means the server ignored Range and sent the whole file, so
                // local data is dropped. Example: progress 4096 is sent as bytes=4096-; a 200
                // reply truncates to 0 and writes from the start, a 206 reply appends at offset
                // 4096.
                if (result.code != 206) {
                    entity.currentProgress = 0
                    urf.setLength(0)
                }
                urf.seek(entity.currentProgress)
                result.body?.use { responseBody ->
                    val byteArray = ByteArray(1024)
                    val inputStream = responseBody.byteStream()
                    // Checked once per 1024-byte chunk; on cancellation the partial data and
                    // progress stay, so a later run resumes from there.
                    while (currentCoroutineContext().isActive) {
                        val len = inputStream.read(byteArray)
                        if (len < 0) {
                            break
                        }
                        urf.write(byteArray, 0, len)
                        entity.currentProgress += len
                    }
                }
            }
            // Cancellation ends the loop without an error, so only this log line tells a cancelled
            // file from a finished one.
            if (currentCoroutineContext()[Job]?.isCancelled == true) {
                LauncherHelper.config.logger("${file.filePath} 已取消", null)
            } else {
                LauncherHelper.config.logger("${file.filePath} 下载成功", null)
            }
        } catch (e: Throwable) {
            throw DownloadException(DownloadError.GET_FILE_DATA_FAILED, e)
        }
    }


    /**
     * Runs one task end to end inside its own job; the file workers and progress loop are children
     * of that job, so cancelling it cancels them too. Throws DownloadException for metadata,
     * storage or file errors.
     */
    private suspend fun CoroutineScope.startDownloadTask(task: DownloadTaskImpl, option: DownloadOption) {
        fun getTaskDir(): File {
            return File(LauncherHelper.config.saveDir, task.name)
        }
        LauncherHelper.config.logger("startDownloadTask ${coroutineContext.job}", null)
        // The directory must exist before StatFs reads its file system below.
        getTaskDir().apply { mkdirs() }
        val application = LauncherHelper.config.application
        val intent = Intent(application, DownloadService::class.java)
        intent.action = "action.showNotification"
        intent.putExtra("extra.taskName", task.name)
        if (Build.VERSION.SDK_INT >= 26) {
            application.startForegroundService(intent)
        } else {
            application.startService(intent)
        }
        // The first Downloading state shows stored progress with rate 0 before any network call.
        task.state.emit(
            DownloadState.Downloading().apply {
                progress = DownloadProgress(task.currentProgress, task.totalSize, 0)
            }
        )
        // 获取文件大小，大小有变化时从头下载
        try {
            task.getFileItems().forEach { file ->
                if (coroutineContext.isActive) {
                    // A copy of the shared client with a 10-second limit on the whole HEAD call.
                    val headClient = httpClient.newBuilder().callTimeout(10, TimeUnit.SECONDS).build()
                    val headers = okhttp3.Headers.Builder().apply {
                        option.httpHeaders.forEach { (name, values) ->
                            values.forEach { value ->
                                add(name, value)
                            }
                        }
                    }.build()
                    val request = okhttp3.Request.Builder().method("HEAD", null)
                        .headers(headers)
                        .url(file.entity.url).build()
                    val result = headClient.newCall(request).execute()
                    if (result.isSuccessful) {
                        // A missing or non-numeric Content-Length counts as size 0. Example:
                        // stored size 0 and header 1048576 differ, so size becomes 1048576,
                        // progress 0 and the partial file is deleted.
                        val fileSize = result.header("Content-Length")?.toLongOrNull() ?: 0L
                        if (file.entity.fileSize != fileSize) {
                            file.entity.fileSize = fileSize
                            file.entity.currentProgress = 0
                            File(file.filePath).delete()
                        }
                    } else {
                        throw DownloadException(DownloadError.GET_META_DATA_FAILED, IllegalStateException("Http status ${result.code}"))
                    }
                } else {
                    // return@forEach only skips this file, so a cancelled task passes over the
                    // remaining files instead of leaving the loop.
                    return@forEach
                }
            }
        } catch (e: Throwable) {
            // Errors from the loop, including the DownloadException thrown above, are wrapped
            // again with the same error code.
            throw DownloadException(DownloadError.GET_META_DATA_FAILED, e)
        }

        //检查剩余存储空间
        val requireSize = task.getFileItems().sumOf { it.entity.fileSize }
        val statFs = StatFs(getTaskDir().absolutePath)
        val blockSize = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            statFs.blockSizeLong
        } else {
            statFs.blockSize.toLong()
        }
        val availableBlocks = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            statFs.availableBlocksLong
        } else {
            statFs.availableBlocks.toLong()
        }
        // Free bytes, e.g. 4096-byte blocks times 250000 available blocks gives 1024000000. The
        // required size counts each file's full size, including bytes already on disk.
        val freeMemory = blockSize * availableBlocks
        if (requireSize > freeMemory) {
            throw DownloadException(DownloadError.STORAGE_NOT_ENOUGH)
        }

        // 两个协程同时下载任务中的文件
        val fileJobs = mutableListOf<Job>()
        // Rendezvous channel: each send waits until one of the two workers is free, so at most two
        // files of a task download at once.
        val fileChannel = Channel<DownloadFilePath>().apply {
            repeat(2) {
                fileJobs += launch {
                    consumeEach { file ->
                        downloadFile(file, option)
                    }
                }
            }
        }
        // Files go out in list order; this loop suspends until the last file is taken by a worker.
        task.getFileItems().forEach { entity ->
            fileChannel.send(entity)
        }
        // Closing ends consumeEach in both workers once the queue is drained, which lets their
        // jobs complete.
        fileChannel.close()

        // Starts only after every file has been handed out, so it runs while the last files
        // finish.
        val notifyProgressJob = launch {
            var lastNotifyProcess = task.currentProgress
            // Leaves the loop once both file workers have finished.
            while(true) {
                val currentProcess = task.currentProgress
                // Bytes per second when notifyRate is in milliseconds, as delay below uses it:
                // 300000 new bytes with notifyRate 500 gives 600000. notifyRate must be non-zero.
                val rate =
                    (currentProcess - lastNotifyProcess) * 1000 / LauncherHelper.config.notifyRate
                val notifyProgress = DownloadProgress(task.currentProgress, task.totalSize, rate)
                // Saved on each tick so the repo keeps recent progress if the task stops.
                DownloadTaskRepo.saveTask(task)
                task.state.emit(
                    DownloadState.Downloading().apply {
                        progress = notifyProgress
                    }
                )
                lastNotifyProcess = currentProcess
                // Checked after the emit so the last tick reports the final byte count before
                // leaving.
                if (fileJobs.all { it.isCompleted }) {
                    break
                }
                delay(LauncherHelper.config.notifyRate)
            }
        }
        // Completion follows the progress loop, which ends once the workers return.
        notifyProgressJob.join()
        // Reached only if no file worker failed, since a failed child cancels this task's job
        // before it gets here.
        task.entity.state = "succeed"
        DownloadTaskRepo.saveTask(task)
        task.state.emit(
            DownloadState.Completed().apply {
                progress = DownloadProgress(task.currentProgress, task.totalSize)
            }
        )
    }

    /**
     * 下载失败：更新状态，没有下载进度的任务直接删除
     */
    internal suspend fun handleDownloadFailure(failedTask: DownloadTaskImpl, throwable: Throwable) {
        // The Failed state keeps the sizes from the current state and sets the rate to 0.
        failedTask.state.update { state ->
            if (throwable is DownloadException) {
                throwable.error
            }
            DownloadState.Failed().apply {
                progress = DownloadProgress(
                    state.progress.currentSize,
                    state.progress.totalSize,
                    0
                )
            }
        }
        failedTask.entity.state = "failed"
        if (failedTask.currentProgress > 0) {
            DownloadTaskRepo.saveTask(failedTask)
        } else {
            failedTask.delete(true)
        }
    }

    /**
     * Shares this instance's monitor with the idle check, so a task cannot be registered while
     * that check decides to stop the pollers.
     */
    @Synchronized
    fun addTask(task: DownloadTaskImpl, restart: Boolean, option: DownloadOption) {
        fun ensurePollJobStart() {
            LauncherHelper.config.logger("ensurePollJobStart closeForSend[${taskChannel.isClosedForSend}] ${if (::pollJob.isInitialized) pollJob.toString() else ""}", null)
            // Pollers restart after the idle check has cancelled them, so a later addTask works
            // again.
            if (!::pollJob.isInitialized || !pollJob.isActive) {
                pollJob = scope.launch {
                    LauncherHelper.config.logger(
                        "ensurePollJobStart ${coroutineContext.job}",
                        null
                    )
                    //消费队列的coroutine
                    repeat(workerCount) {
                        launch {
                            taskChannel.receiveAsFlow().collect {
                                // The task job runs in scope, not under the poller, so cancelling
                                // pollJob does not stop a running download.
                                downloadJobMapping[it.first.name] = scope.launch(
                                    DownloadExceptionHandler(CoroutineExceptionHandler, this@DownloadTaskManager, it.first)
                                ) {
                                    startDownloadTask(it.first, it.third)
                                }
                                // Waiting keeps this poller from taking another task until the
                                // current one ends, whether finished, failed or cancelled.
                                downloadJobMapping[it.first.name]?.join()
                            }
                        }
                    }
                }
                // 所有任务结束后停止消费队列
                scope.launch {
                    // The first check waits 10 seconds so pending sends can register; after that
                    // it checks every 10 seconds and stops once it has cancelled pollJob.
                    delay(10000)
                    while (true) {
                        // Completed jobs count as finished whether they succeeded, failed or were
                        // cancelled.
                        if (synchronized(this@DownloadTaskManager) {
                                (downloadJobMapping.values.all { it.isCompleted } && startTaskJobMapping.values.all { it.isCompleted })
                                    .also { if (it) pollJob.cancel() }
                            }) {
                            break
                        } else {
                            delay(10000)
                        }
                    }
                }
            }
        }
        ensurePollJobStart()
        LauncherHelper.config.logger(
            "add ${startTaskJobMapping[task.name]?.isActive} ${
                downloadJobMapping.contains(
                    task.name
                )
            }", null
        )
        // A task still waiting to be queued or already running in downloadJobMapping is not added
        // twice.
        if (
            startTaskJobMapping[task.name]?.isActive != true &&
            downloadJobMapping[task.name]?.isActive != true
        ) {
            // Queued is assigned directly, replacing any earlier Failed or Completed state at
            // once.
            task.state.value = DownloadState
                .Queued()
                .apply {
                    progress = DownloadProgress(task.currentProgress, task.totalSize)
                }
            if (restart) {
                // Restart drops every downloaded byte: the task directory is removed and each
                // file's progress becomes 0 before saving.
                File(LauncherHelper.config.saveDir, task.name).deleteRecursively()
                task.entity.files.forEach {
                    it.currentProgress = 0
                }
                DownloadTaskRepo.saveTask(task)
            } else {
                // Resume trusts the bytes on disk: progress becomes each file's current length,
                // which is 0 when the file is missing.
                task.getFileItems().forEach { item ->
                    item.entity.currentProgress = File(item.filePath).length()
                }
            }
            // The send runs in its own job because it suspends until a poller is free; cancelTask
            // can cancel it before the task starts.
            startTaskJobMapping[task.name] = scope.launch {
                taskChannel.send(Triple(task, restart, option))
            }
        }
    }

    /**
     * Stops a task whether it is still waiting to be queued or downloading, and returns its
     * download job, or null if none was mapped. The cancel runs in a new coroutine, so the
     * returned job may still be active when this returns.
     */
    fun cancelTask(task: DownloadTaskImpl): Job? {
        startTaskJobMapping.remove(task.name)?.cancel()
        val job = downloadJobMapping.remove(task.name)
        scope.launch {
            job?.cancelAndJoin()
        }
        return job
    }
}
